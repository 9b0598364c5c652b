/*
 * Converts server body-fat entries into local BodyFat rows, stores new measurements and uploads
 * them. Local saves set flag 0 and insert through BodyFatDao2. When the user is logged in,
 * uploadBodyFatList2 sends the records as JSON, and on a response code of 200 it sets each
 * record's flag to 1 and updates it. Records built by toBodyFat already carry flag 1. Only
 * saveBodyFat assigns a fresh id and measurement time and skips near-identical recent readings;
 * measureBodyFat computes a record from a bare weight and then saves it through saveBodyFat.
 */
package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.device.BodyFatHelper;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.entity.BodyFatEntity;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.SoofacyeResultBean;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class BodyFatDataHelper {
    /**
     * Copies a server list entry field by field into a new BodyFat. The scale type fills both
     * scaleType and scaleName, and the timestamp falls back to createTime when timeStamp is zero
     * or negative.
     */
    public static BodyFat toBodyFat(BodyFatEntity.ObjBean.ListBean listBean) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setAge(listBean.getAge());
        bodyFat.setBodyAge(listBean.getBodyAge());
        bodyFat.setBodyType(listBean.getBodyType());
        bodyFat.setBodyScore(listBean.getBodyScore());
        bodyFat.setBoneKg(listBean.getBoneKg());
        bodyFat.setBmi(listBean.getBmi());
        bodyFat.setFat(listBean.getFat());
        // Flag 1 is the value a confirmed upload sets, so records built from server data start
        // with that same flag.
        bodyFat.setFlag(1);
        bodyFat.setHeight(listBean.getHeight());
        bodyFat.setImpedance(listBean.getImpedance());
        bodyFat.setObsLevel(listBean.getObsLevel());
        bodyFat.setProtein(listBean.getProtein());
        bodyFat.setSex(listBean.getSex());
        // A value above the current epoch milliseconds is divided once by 1000. For example,
        // 1,700,000,000,000,000 becomes 1,700,000,000,000, while a value at or below the current
        // time is kept unchanged. The same rule applies to createTime in the else branch.
        if (listBean.getTimeStamp() > 0) {
            long timeStamp = listBean.getTimeStamp();
            if (timeStamp > System.currentTimeMillis()) {
                timeStamp /= 1000;
            }
            bodyFat.setTimeStamp(timeStamp);
        } else {
            long createTime = listBean.getCreateTime();
            if (createTime > System.currentTimeMillis()) {
                createTime /= 1000;
            }
            bodyFat.setTimeStamp(createTime);
        }
        bodyFat.setUid(listBean.getUid());
        bodyFat.setMetabolize(listBean.getMetabolize());
        bodyFat.setMuscleKg(listBean.getMuscleKg());
        bodyFat.setVisceralfat(listBean.getVisceralfat());
        bodyFat.setWatercontent(listBean.getWatercontent());
        bodyFat.setNofatWeightKg(listBean.getNofatWeightKg());
        bodyFat.setSubFat(listBean.getSubFat());
        bodyFat.setStandardWeightKg(listBean.getStandardWeightKg());
        bodyFat.setWeightKg(listBean.getWeightKg());
        bodyFat.setScaleType(listBean.getScaleType());
        bodyFat.setScaleName(listBean.getScaleType());
        bodyFat.setInfoId(listBean.getInfoId());
        bodyFat.setStandTime(listBean.getStandTime());
        bodyFat.setDataType(listBean.getDataType());
        bodyFat.setHeartRate(listBean.getHeartRate());
        bodyFat.setAccuracyType(listBean.getAccuracyType());
        bodyFat.setMusclePercentage(listBean.getMusclePercentage());
        return bodyFat;
    }

    /**
     * Needs a non-null record with a positive weight; otherwise it returns without calling the
     * listener. It overwrites the record's flag, timestamp and infoId, so any values the caller
     * put there are lost.
     */
    public static void saveBodyFat(final BodyFat bodyFat, String time, final OnBodyFatSavedListener listener) {
        if (bodyFat == null || bodyFat.getWeightKg() <= 0.0d) {
            return;
        }
        String string = UUID.randomUUID().toString();
        long measureTime = DateUtils.now();
        // A null or empty time means now. Otherwise the text must match yyyy-MM-dd HH:mm:ss, and
        // the parse result's getTime() becomes the timestamp.
        if (time != null && time.length() != 0) {
            measureTime = DateUtils.parse(time, "yyyy-MM-dd HH:mm:ss").getTime();
        }
        bodyFat.setFlag(0);
        bodyFat.setTimeStamp(measureTime);
        bodyFat.setInfoId(string);
        boolean duplicate = false;
        // Both timestamps are divided by 1000 with truncation before comparing, and only the
        // latest 10 records for the same uid are checked. Example: 100,999 and 108,000 give 100
        // and 108, a gap of 8, so equal weights count as a repeat. 100,999 and 109,000 give a gap
        // of 9, so they do not.
        long timeStamp = bodyFat.getTimeStamp() / 1000;
        List recentList = BodyFatDao2.queryLatest(bodyFat.getUid(), 10);
        if (recentList != null && !recentList.isEmpty()) {
            for (int i = 0; i < recentList.size(); i++) {
                BodyFat existing = (BodyFat) recentList.get(i);
                if (existing != null) {
                    long existingTimeStamp = existing.getTimeStamp() / 1000;
                    // Weights must be exactly equal as doubles, so 60.0 and 60.05 are not a
                    // repeat.
                    double weightKg = existing.getWeightKg();
                    // Same weight within 8 seconds is treated as a repeated measurement
                    if (Math.abs(timeStamp - existingTimeStamp) <= 8 && weightKg == bodyFat.getWeightKg()) {
                        Logger2.info("jdoe_ BodyDataHelper saveBodyDataFat 重复数据");
                        duplicate = true;
                    }
                }
            }
        }
        // A repeat is neither stored nor uploaded.
        if (!duplicate) {
            BodyFatDao2.insert(bodyFat);
            if (UserPrefs.getInstance().getLoginStatus()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(bodyFat);
                uploadBodyFatList2(arrayList, MyApplication.getAppContext());
            }
        }
        // The listener also runs for a repeat, receiving the record with its new flag, timestamp
        // and id even though it was not stored.
        if (listener != null) {
            listener.onSaved(bodyFat);
        }
    }

    /**
     * Stores the record under the given uid with no repeat check and no change to its timestamp or
     * infoId. Whether it uploads depends on the passed prefs, not the shared UserPrefs instance.
     */
    public static void saveBodyFatForUser(Context context, final BodyFat bodyFat, final UserPrefs userPrefs, String uid, final OnBodyFatSavedListener listener) {
        if (bodyFat == null || bodyFat.getWeightKg() <= 0.0d) {
            return;
        }
        bodyFat.setUid(uid);
        bodyFat.setFlag(0);
        BodyFatDao2.insert(bodyFat);
        if (userPrefs.getLoginStatus()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(bodyFat);
            uploadBodyFatList2(arrayList, context);
        }
        if (listener != null) {
            listener.onSaved(bodyFat);
        }
    }

    /**
     * Converts each server entry with toBodyFat and inserts them in one insertAll call, skipping
     * the call for an empty list. The list must not be null, and every element must be a ListBean
     * or the cast throws.
     */
    public static void saveBodyFatBatch(List list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(toBodyFat((BodyFatEntity.ObjBean.ListBean) list.get(i)));
        }
        if (arrayList.isEmpty()) {
            return;
        }
        BodyFatDao2.insertAll(arrayList);
    }

    /**
     * Like saveBodyFatBatch, but inserts each converted record separately, so an empty list simply
     * inserts nothing.
     */
    public static void saveBodyFatListLocally(List list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            BodyFat bodyFat = toBodyFat((BodyFatEntity.ObjBean.ListBean) list.get(i));
            arrayList.add(bodyFat);
            BodyFatDao2.insert(bodyFat);
        }
    }

    /**
     * Builds a body-fat result from a bare weight plus the user's sex, age, height and
     * athlete-mode switch. Height is cast to int, which drops any fraction. The mac fills both
     * device fields, and the unit is kilograms.
     */
    public static void measureBodyFat(final Context context, String mac, UserPrefs userPrefs, double weightKg) {
        BodyFat bodyFat = BodyFatHelper.getBodyFat(new PPBodyFatModel(weightKg, 0, new PPUserModel.Builder().setSex(UserUtil.getEnumSexType(userPrefs.getSex())).setAge(userPrefs.getAge()).setHeight((int) userPrefs.getHeight()).setAthleteMode(UserPrefs.getInstance().getAthleteModeSwitch()).build(), new PPDeviceModel(mac, mac), PPUnitType.Unit_KG), 0);
        bodyFat.setUid(userPrefs.getUid());
        // An empty time makes saveBodyFat use the current time. The callback sets the upScale
        // preference and posts the record and two event strings, and it fires for a detected
        // repeat as well.
        saveBodyFat(bodyFat, "", new OnBodyFatSavedListener() {
            @Override
            public void onSaved(BodyFat savedBodyFat) {
                PrefsUtils.put(context, "upScale", Boolean.TRUE);
                EventBusManager.getDefault().post(savedBodyFat);
                EventBusManager.getDefault().post("REFRESH_CURVE_DATA");
                EventBusManager.getDefault().post("EVENT_STRING_START_RING_TONE");
            }
        });
    }

    /**
     * Stores a result built from a zero-weight model with the bean's timestamp, a new random id
     * and the given uid, and puts getiResult() into standTime. It inserts directly, so
     * saveBodyFat's positive-weight guard and repeat check do not apply here.
     */
    public static void saveSoofacyeResult(Context context, String mac, UserPrefs userPrefs, SoofacyeResultBean soofacyeResultBean, String uid) {
        PPDeviceModel deviceModel = new PPDeviceModel(mac, mac);
        PPBodyFatModel bodyFatModel = new PPBodyFatModel(0.0d, null, deviceModel, PPUnitType.Unit_KG);
        String string = UUID.randomUUID().toString();
        BodyFat bodyFat = BodyFatHelper.getBodyFat(bodyFatModel, soofacyeResultBean.getTimeStamp(), string, uid, 0, 1);
        bodyFat.setStandTime(soofacyeResultBean.getiResult());
        bodyFat.setFlag(0);
        BodyFatDao2.insert(bodyFat);
        if (userPrefs.getLoginStatus()) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(bodyFat);
            uploadBodyFatList2(arrayList2, context);
        }
    }

    /**
     * Sends the whole list as one Gson JSON payload; a null list or null context only logs.
     * Serialization and callback errors are caught and printed, so nothing is thrown to the
     * caller.
     */
    public static void uploadBodyFatList2(final List list, Context context) {
        if (list == null || context == null) {
            Logger2.debug("uploadBodyFatList(): bodyFatList == null || context == null");
            return;
        }
        String json = null;
        try {
            json = MyApplication.getGson().toJson(list);
            if (json == null) {
                Logger2.debug("uploadBodyFatList(): json == null");
            } else {
                Logger2.debug("uploadBodyFatList(): json == " + json);
                ApiClient.getInstance().uploadBodyFatList(json, context, new BaseStringFormatter() {
                    @Override
                    public void onFailure(HttpResponse httpResponse) {
                        super.onFailure(httpResponse);
                        Logger2.debug("****response-->" + httpResponse.getError().getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResponse httpResponse) {
                        try {
                            ComMsgCode comMsgCode = (ComMsgCode) MyApplication.getGson().fromJson(httpResponse.getBody().toString(), ComMsgCode.class);
                            Logger2.debug("****comMsgCode-->" + comMsgCode);
                            // Only a parsed body with code 200 marks the records. The same objects
                            // that were sent get flag 1 and are updated, and any other response
                            // leaves their flags as they were.
                            if (comMsgCode != null && comMsgCode.getCode() == 200) {
                                for (BodyFat bodyFat : (List<BodyFat>) list) {
                                    bodyFat.setFlag(1);
                                    BodyFatDao2.update(bodyFat);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
