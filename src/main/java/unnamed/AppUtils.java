/*
 * Static helpers for a body-scale app. They copy the server's login reply and device list into
 * local stores (UserPrefs, UserCache, DeviceInfoStore), map a stored language name to a Locale,
 * build share and dial intents, format a kilogram value in the user's chosen weight unit, and
 * answer yes/no questions about the stored devices by checking them against name lists. A
 * successful login response in fetchLoginUser goes through handleLoginResult to syncUserLogin,
 * which uses toUserInfo, toUserInfoList and applyUserInfo. fetchDeviceList rewrites the device
 * store, and every has*Device check reads that store again on each call, so the checks reflect the
 * last sync. The static forceWifiScale flag is the answer hasWifiDevice falls back to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.JsonSyntaxException;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.entity.DeviceEntity;
import com.dornenex.healthu.entity.DeviceInfoEntity;
import com.dornenex.healthu.entity.UserLoginBean;
import com.dornenex.theme.R;
import com.norveto.ppscale.util.PPUtil;
import com.norveto.ppscale.util.UnitUtil;
import com.norveto.ppscale.vo.PPScaleDefine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, and the class is abstract, so it cannot be instantiated directly.
 */
public abstract class AppUtils {

    public static boolean wifiFlag;
    /**
     * Fallback result of hasWifiDevice when no stored device matches or the store is empty;
     * changed only through setForceWifiScale in the code here.
     */
    public static boolean forceWifiScale;

    /**
     * Walks the stored devices and returns true at the first one that passes any of the four tests
     * below. When the list is null or empty, or no device passes, it returns forceWifiScale
     * instead of false.
     */
    public static boolean hasWifiDevice() {
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        if (deviceInfoList == null || deviceInfoList.size() <= 0) {
            return forceWifiScale;
        }
        for (int i = 0; i < deviceInfoList.size(); i++) {
            Logger2.log("deviceInfoList = " + deviceInfoList.get(i).toString());
            DeviceInfo deviceInfo = deviceInfoList.get(i);
            // The scale type must match one of the two strings exactly (case-sensitive), or the
            // device type must equal the CC type code. A non-empty serial number alone is also
            // enough.
            if (deviceInfoList.get(i).getScaleType().equals("XHWifi Scale")
                    || deviceInfoList.get(i).getScaleType().equals("HFWifi Scale")
                    || deviceInfoList.get(i).getDeviceType() == PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType()
                    || !TextUtils.isEmpty(deviceInfo.getSn())) {
                return true;
            }
        }
        return forceWifiScale;
    }
    /**
     * Copies one UserInfo into the preference store and does nothing for null. syncUserLogin calls
     * it only for the user whose uid matches the current preference uid.
     */
    public static void applyUserInfo(UserPrefs p, UserInfo info) {
        if (info == null) return;
        p.setUid(info.getUid());
        p.setUserType(info.getUserType());
        p.setUsername(info.getUserName());
        p.setAge(info.getAge());
        // A missing or non-positive height is replaced by 168 on the passed object itself, so the
        // caller's UserInfo is changed too, not just the stored preference.
        if (info.getHeightCm() <= 0) info.setHeightCm(168);
        // The cast drops the fraction, e.g. 170.9 cm is stored as 170.
        p.setHeight((int) info.getHeightCm());
        // The millisecond timestamp is stored as its decimal text, e.g. 946684800000 becomes
        // "946684800000".
        p.setBirthTimestamp(info.getBirthdayTimeStampMs() + "");
        p.setEmail(info.getEmail());
        p.setSex(info.getSex());
        p.setImgUrl(info.getUserHeadImage());
        p.setUsername(info.getUserName());
        p.setUserType(info.getUserType());
        p.setTargetWeight(info.getTargetWeightKg());

    }
    /**
     * Matches the language display name saved in UserPrefs (not the context) against the same
     * names setAppLanguage accepts, so a name added there must be added here too.
     */
    public static Locale getLocaleForLanguage(Context context) {
        String currentLanguage = UserPrefs.getInstance().getDefaultLanguageName();
        switch (currentLanguage) { // 直接匹配语言名称
            case "中文(简体)":
                return Locale.SIMPLIFIED_CHINESE;
            case "中文(繁體)":
                return Locale.TAIWAN;
            case "English":
                return Locale.ENGLISH;
            case "Deutsch":
                return Locale.GERMAN;
            case "Français":
                return Locale.FRENCH;
            case "日本語":
                return Locale.JAPANESE;
            case "한국어":
                return Locale.KOREAN;
            case "Italiano":
                return Locale.ITALY;
            case "Português":
                return new Locale("pt");
            case "Русский":
                return new Locale("ru");
            case "Español":
                return new Locale("es");
            case "Magyar":
                return new Locale("hu");
            case "عربى":
                return new Locale("ar");
            case "Polskie":
                return new Locale("pl");
            case "Vietnamese":
                return new Locale("vi");
            case "čeština":
                return new Locale("cs");
            default:
                // Any name not listed, including a spelling that differs by one character, falls
                // back to the device's default locale.
                return Locale.getDefault();
        }
    }
    /**
     * Brings local user data in line with a login reply. The father record becomes the main user,
     * the profile of whichever returned user matches the current uid is copied into p, and cached
     * users not in the reply are dropped. A null reply or a reply without obj returns before
     * anything is changed. p.getUid() must be non-null here, because it is compared with equals.
     */
    public static void syncUserLogin(UserPrefs p, UserLoginBean resp) {
        if (resp == null) return;
        UserLoginBean.ObjBean obj = resp.getObj();
        if (obj == null) return;
        UserInfo user = AppUtils.toUserInfo(obj.getFather());
        // The main user id is taken from the father record every time, whether or not the current
        // user is the father.
        p.setMainUserId(obj.getFather().getUid());

        // Only when the signed-in user is the father does the father's profile overwrite the
        // preferences. Otherwise a matching son below does it.
        if(p.getUid().equals(obj.getFather().getUid())){
            applyUserInfo(p, user);
        }

        // The father is saved before the pruning loop, and the loop skips the main id, so the
        // father record survives pruning.
        UserCache.getInstance().save(user);
        List<UserLoginBean.ObjBean.SonBean> sonsObj = obj.getSon();
        // toUserInfoList returns null, not an empty list, when there are no sons, hence the null
        // check.
        List<UserInfo> users = AppUtils.toUserInfoList(sonsObj);
        if (users != null && !users.isEmpty()) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getUid().equals(p.getUid())) {
                    applyUserInfo(p, users.get(i));
                    break;
                }
            }
        }
        // Removes each cached user that is neither the main user nor present among the returned
        // sons, so sub-users deleted on the server also disappear locally.
        List<UserInfo> storedInfoList = UserCache.getInstance().getAll();
        for (UserInfo info : storedInfoList) {
            // The main id is read from the UserPrefs singleton rather than from p. When p is that
            // singleton, this is the id set a few lines above.
            if (info.getUid().equals(UserPrefs.getInstance().getMainUserId())) {
                continue;
            }
            boolean found = false;
            // A null son list is treated as empty. In that case every cached user except the main
            // one is removed.
            for (UserLoginBean.ObjBean.SonBean bean : sonsObj != null ? sonsObj : new ArrayList<UserLoginBean.ObjBean.SonBean>()) {
                if (info.getUid().equals(bean.getUid())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                UserCache.getInstance().remove(info);
            }
        }
        // The current sons are written back after pruning, which may be null when the reply had
        // none.
        UserCache.getInstance().saveAll(users);
    }
    /**
     * Re-sends the stored email and password and, on a successful reply, runs the same sync as a
     * fresh login. The work happens later in the callback, so the method returns before any data
     * changes.
     */
    public static void fetchLoginUser(Context context, UserPrefs prefs) {
        // With no cached users there is nothing to refresh, so no request is sent.
        if (UserCache.getInstance().isEmpty()) return;
        ApiClient.getInstance().login(
                prefs.getEmail(),
                prefs.getPassword(), context,
                new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        UserLoginBean resp = JsonUtils.parse((String) response.getBody(), UserLoginBean.class);
                        // A reply that fails to parse or has a code other than 200 is ignored,
                        // leaving the login status as it was.
                        if (resp != null && resp.getCode() == 200) {
                            AppUtils.handleLoginResult(prefs, resp);
                            prefs.setLoginStatus(true);
                        }
                    }
                });
    }
    /**
     * Replaces the local device list with the server's list for this email. It keeps device-side
     * details (battery, firmware, type, protocol, Wi-Fi name, serial, accuracy, unit, function
     * flags) from any local record with the same address, because these are taken from the old
     * local record, not from the server entity.
     */
    public static void fetchDeviceList(Context context, UserPrefs prefs) {
        ApiClient.getInstance().getDeviceList(
                prefs.getEmail(),
                context,
                new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        try {
                            DeviceEntity resp = MyApplication.getGson().fromJson(((String) response.getBody()).toString(), DeviceEntity.class);
                            if (resp != null && resp.getCode() == 200) {
                                List<DeviceInfoEntity> jsonList = resp.getObj();
                                // The local list is read before deleteAll, since the merge below
                                // needs the old records after the store is emptied.
                                List<DeviceInfo> deviceMapList = DeviceInfoStore.getAllDevices();
                                // The store is cleared on every successful reply, so an empty
                                // server list leaves no devices locally.
                                DeviceInfoStore.deleteAll();
                                if (jsonList != null && !jsonList.isEmpty()) {
                                    for (int i = 0; i < jsonList.size(); i++) {
                                        DeviceInfoEntity jsonDevice = jsonList.get(i);
                                        DeviceInfo deviceInfo = new DeviceInfo();
                                        deviceInfo.setFlag(1);
                                        DeviceInfoConverter.fromEntity(deviceInfo, jsonDevice);
                                        if (deviceMapList != null && !deviceMapList.isEmpty()) {
                                            for (DeviceInfo mapDevice : deviceMapList) {
                                                // When several old records share the address, the
                                                // last one in the list wins. getAddress() must be
                                                // non-null on the new record for equals to work.
                                                if (deviceInfo.getAddress().equals(mapDevice.getAddress())) {
                                                    deviceInfo.setPower(mapDevice.getPower());
                                                    deviceInfo.setFirmwareVersion(mapDevice.getFirmwareVersion());
                                                    deviceInfo.setDeviceType(mapDevice.getDeviceType());
                                                    deviceInfo.setProtocolType(mapDevice.getProtocolType());
                                                    deviceInfo.setSsid(mapDevice.getSsid());
                                                    deviceInfo.setSn(mapDevice.getSn());
                                                    deviceInfo.setAccuracyType(mapDevice.getAccuracyType());
                                                    deviceInfo.setUnitType(mapDevice.getUnitType());
                                                    deviceInfo.setFuncType(mapDevice.getFuncType());
                                                }
                                            }
                                        }
                                        DeviceInfoStore.saveDevice(deviceInfo);
                                    }
                                    // Default home items are added only when the server returned
                                    // at least one device.
                                    HomeOrderManager.addDefaultItems();
                                }
                                // This event is posted for every code-200 reply, including one
                                // with an empty list.
                                EventBusManager.getInstance().post("EVENT_STRING_BIND_WIFI_SCALE_SUCCESS");

                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public static void setForceWifiScale(boolean forceWifiScale) {
        AppUtils.forceWifiScale = forceWifiScale;
    }
    /**
     * Sets the app's locale from a language display name by updating the Configuration of the
     * context's Resources. Only code that reads resources after this call sees the new language.
     */
    public static void setAppLanguage(Context context, String language) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger2.log("语言：" + language);
        switch (language) {
            case "中文(简体)":
                // For these first cases and Italiano the layout direction is set from the same
                // locale as the text.
                config.setLocale(Locale.SIMPLIFIED_CHINESE);
                config.setLayoutDirection(Locale.SIMPLIFIED_CHINESE);
                break;
            case "中文(繁體)":
                config.setLocale(Locale.TAIWAN);
                config.setLayoutDirection(Locale.TAIWAN);
                break;
            case "English":
                config.setLocale(Locale.ENGLISH);
                config.setLayoutDirection(Locale.ENGLISH);
                break;
            case "Deutsch":
                config.setLocale(Locale.GERMAN);
                config.setLayoutDirection(Locale.GERMAN);
                break;
            case "Français":
                config.setLocale(Locale.FRENCH);
                config.setLayoutDirection(Locale.FRENCH);
                break;
            case "日本語":
                config.setLocale(Locale.JAPANESE);
                config.setLayoutDirection(Locale.JAPANESE);
                break;
            case "한국어":
                // From here on, each case sets only the locale and leaves the layout direction as
                // it was.
                config.setLocale(Locale.KOREAN);
                break;
            case "Italiano":
                config.setLocale(Locale.ITALY);
                config.setLayoutDirection(Locale.ITALY);
                break;
            case "Português":
                config.setLocale(new Locale("pt"));
                break;
            case "Русский":
                config.setLocale(new Locale("ru"));
                break;
            case "Español":
                config.setLocale(new Locale("es"));
                break;
            case "Magyar":
                config.setLocale(new Locale("hu"));
                break;
            case "عربى":
                config.setLocale(new Locale("ar"));
                break;
            case "Polskie":
                config.setLocale(new Locale("pl"));
                break;
            case "Vietnamese":
                config.setLocale(new Locale("vi"));
                break;
            case "čeština":
                config.setLocale(new Locale("cs"));
                break;
            default:
                // An unknown name falls back to the device default, the same rule
                // getLocaleForLanguage uses.
                config.setLocale(Locale.getDefault());
                break;
        }
        // The changed Configuration takes effect only once it is pushed back into the Resources
        // together with the current display metrics.
        resources.updateConfiguration(config, metrics);
    }

    /**
     * Sends plain text straight to the share target resolution without a chooser. Android throws
     * ActivityNotFoundException from startActivity when no app accepts text/plain.
     */
    public static void shareText(Context context, String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT,text);
        share_intent.setType("text/plain");
        context.startActivity(share_intent);
    }
    /**
     * Builds a plain-text report of the current user's most recent body-fat record and shares it
     * with shareText. Labels come from string resources and the rating text from
     * BodyMetricsEvaluator.
     */
    public static void shareBodyFatReport(Activity activity,  UserPrefs prefs) {
        BodyFat latest = BodyFatDao2.findLatest(prefs.getUid());
        // With no stored record for this uid, nothing is shared and no feedback is shown.
        if (latest == null) return;

        String deviceName = TextUtils.isEmpty(latest.getScaleName()) ?
                latest.getScaleType() : latest.getScaleName();
        // The main weight uses the record's own accuracy type via getWeightText. The other masses
        // below use formatWeightWithUnit in the user's unit.
        String formatWeight = AppUtils.getWeightText(prefs,latest.getWeightKg(),latest.getAccuracyType());
        StringBuffer shareString = new StringBuffer();
        shareString.append(activity.getString(R.string.export_name)+prefs.getUsername()+"\n");
        String time = TimeUtils.formatDateTime(latest.getTimeStamp(),activity);
        shareString.append(activity.getString(R.string.export_time)+time+"\n");
        shareString.append(activity.getString(R.string.export_weight)+formatWeight).append("  "+BodyMetricsEvaluator.bodyWaterText(activity,latest.getSex(),(float) latest.getHeight(), latest.getWeightKg())+"\n");
        // The heart-rate line appears only for a positive reading, so 0 means no line.
        if(latest.getHeartRate()>0){
            shareString.append(activity.getString(R.string.heart_name)+":"+latest.getHeartRate()+activity.getString(R.string.heart_unit)+"  " +BodyMetricsEvaluator.heartRateLevelText(activity,latest.getHeartRate())+"\n");

        }
        // The BMI line has no trailing newline. The fat block below starts by adding one, so a
        // report without fat data ends on the BMI line.
        shareString.append(activity.getString(R.string.export_bmi)+ UnitConverter.formatFixed(latest.getBmi())+"  "+BodyMetricsEvaluator.bmiText(activity,latest.getBmi()));

        // All composition lines depend on a positive fat value. A weight-only measurement ends the
        // report at BMI.
        if(latest.getFat()>0.0){
            shareString.append("\n");
            shareString.append(activity.getString(R.string.export_body_Fat)+ UnitConverter.formatFixed(latest.getFat())+"%   "+BodyMetricsEvaluator.metabolicAgeText(activity,latest.getSex(),latest.getAge(),latest.getFat())+"\n");

            // With unit 0 this prints whole kilograms via wholeKg, e.g. "32kg".
            String muscleMass = formatWeightWithUnit(prefs, latest.getMuscleKg());
            shareString.append(activity.getString(R.string.export_muscle_mass)+muscleMass+"  "+BodyMetricsEvaluator.ratioStatusText(activity,latest.getSex(),latest.getHeight(), latest.getMuscleKg())+"\n");

            shareString.append(activity.getString(R.string.export_body_Water)+ UnitConverter.formatFixed(latest.getWatercontent())+"%   "+BodyMetricsEvaluator.muscleMassText(activity,latest.getSex(),latest.getWatercontent())+"\n");
            shareString.append(activity.getString(R.string.export_visceral_fat)+ UnitConverter.formatFixed(latest.getVisceralfat())+"  "+BodyMetricsEvaluator.fatRateText(activity,latest.getVisceralfat())+"\n");

            String boneMass = formatWeightWithUnit(prefs, latest.getBoneKg());
            shareString.append(activity.getString(R.string.export_bone)+boneMass+"  "+BodyMetricsEvaluator.boneMassText(activity,latest.getSex(),latest.getWeightKg(), latest.getBoneKg())+"\n");

            shareString.append(activity.getString(R.string.export_bmr)+UnitConverter.formatFixed(latest.getMetabolize())+"  "+BodyMetricsEvaluator.idealWeightText(activity,latest.getSex(),latest.getAge(),latest.getWeightKg(), latest.getMetabolize()));
            // Scale types not in listedNames get the extended block. A listed scale type gets only
            // the body-age line, and only when that age is positive.
            if(!DeviceNameLists.listedNames.contains(latest.getScaleType())){
                if(!TextUtils.isEmpty(latest.getScaleType())){
                    int z = DeviceNameLists.specialNames.indexOf(latest.getScaleType());
                }

                shareString.append("\n");
                shareString.append(activity.getString(R.string.export_protein_mass)+UnitConverter.formatFixed(latest.getProtein())+"  "+BodyMetricsEvaluator.ratioText(activity, latest.getProtein())+"\n");

                String standardWeight = formatWeightWithUnit(prefs, latest.getStandardWeightKg());
                shareString.append(activity.getString(R.string.export_standardWeight) + standardWeight + "\n");

                String lbmWeight = formatWeightWithUnit(prefs, latest.getNofatWeightKg());
                shareString.append(activity.getString(R.string.export_leanBody) + lbmWeight + "\n");

                // A body type of -1 skips the line, while any other value, including 0, is
                // printed.
                if (latest.getBodyType() != -1) {
                    shareString.append(activity.getString(R.string.export_bodyType) + BodyMetricsEvaluator.bodyTypeText(activity, latest.getBodyType()));
                    shareString.append("\n");
                }

                double subFat = latest.getSubFat();
                shareString.append(activity.getString(R.string.export_subFat) + UnitConverter.formatFixed( subFat) + "%   " + BodyMetricsEvaluator.bodyFatLevelText(activity, latest.getSex(), subFat) + "\n");
                shareString.append(activity.getString(R.string.export_obsLevel) + UnitConverter.formatFixed(latest.getBmi()) + "  " + BodyMetricsEvaluator.bmiDetailText(activity, latest.getBmi()) + "\n");
            } else if (latest.getBodyAge()>0){
                shareString.append("\n");
                shareString.append(activity.getString(R.string.export_bodyAge)+latest.getBodyAge()+activity.getString(R.string.yearsOld));
            }
        }
        // The report is shared as text through the activity.
        AppUtils.shareText(activity,shareString.toString());
    }
    /**
     * Shares an image URI through a chooser, and only when some app can handle the send intent.
     * Otherwise it returns silently.
     */
    public static void shareImage(Context context, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // From Android 7.0 the stream must be a content URI, and the receiving app needs read
        // permission, so the grant flag is added to the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.setType("image/*");
        // The chooser is given an empty title.
        Intent chooserIntent = Intent.createChooser(shareIntent, "");
        // The check resolves the inner send intent, not the chooser, to see whether any app
        // accepts an image.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooserIntent);
        }
    }
    /**
     * Opens the web address in the phone's browser (a share link a web page hands over).
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void handleLoginResult(UserPrefs p,UserLoginBean resp) {
        AppUtils.syncUserLogin(p,resp);
    }
    /**
     * Offers the support line by phone only when the UI language code is exactly "zh". Any other
     * code, including "zh-TW" from getLanguageCode, posts the email-service event instead.
     */
    public static void callServicePhone(Context context){
        if(getLanguageCode(context).equals("zh")){
            // The number appears both in the prompt and in the tel: URI below, so both must be
            // changed together.
            String msg=context.getResources().getString(R.string.call_service_phone_promt)+"4001234567 ?";
            String cancel = context.getResources().getString(R.string.family_cancel);
            String confirm=context.getResources().getString(R.string.confirm);
            // Cancel does nothing beyond closing the dialog.
            ConfirmDialog.create(context, msg, cancel, new DialogCancelListener() {
                @Override
                public void onCancel(String tag) {

                }
            }, confirm, new DialogConfirmListener() {
                @Override
                public void onConfirm(String tag) {
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:"+"4001234567");
                    intent.setData(data);
                    // The dialer is started from the application context, which is not an
                    // Activity, so NEW_TASK is required.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(intent);
                }
            }).show();
        }else {

            EventBusManager.getInstance().post("EVENTBUS_MSG_WIFI_EMAIL_SERVICE");
        }



    }
    /**
     * Converts the record's height from centimeters to meters before computing, e.g. 170 cm
     * becomes 1.7, then rounds with roundBmi.
     */
    public static double calcBmi(BodyFat info) {
        double height = info.getHeight() / 100.0;
        double raw = UnitConverter.computeBmi(info.getWeightKg(), height);
        return UnitConverter.roundBmi(raw);
    }

    /**
     * Performs the same conversion and rounding as calcBmi, so both return the same value for the
     * same record.
     */
    public static double calcBmiSecondary(BodyFat info) {
        double heightCm = info.getHeight();
        double heightM = heightCm / 100.0;

        // 直接计算BMI值并四舍五入
        double bmiValue = UnitConverter.computeBmi(info.getWeightKg(), heightM);
        return UnitConverter.roundBmi(bmiValue);
    }
    /**
     * Returns the primary UI language code, adding "-TW" for Chinese in Taiwan or Hong Kong. For
     * example zh_CN gives "zh", zh_HK gives "zh-TW", and en_US gives "en".
     */
    public static String getLanguageCode(Context context) {
        Locale locale;
        // Android 7.0 added a locale list. The first entry is the preferred one, while older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上系统
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            // Android 7.0 以下系统
            locale = context.getResources().getConfiguration().locale;
        }
        String result = locale.getLanguage();
        if("zh".equals(result)){
            // Only TW and HK are mapped to "-TW". Other Chinese regions keep plain "zh".
            if( locale.getCountry().equals("TW") || locale.getCountry().equals("HK")){
                result = result+"-TW";
            }
            Logger2.info("===="+result);
        }

        return result;
    }
    /**
     * Builds a UserInfo from the father record of a login reply. The bean must be non-null.
     */
    public static UserInfo toUserInfo(UserLoginBean.ObjBean.FatherBean fatherBean) {
        UserInfo userInfo = new UserInfo();
        
        // 将FatherBean的属性赋值给UserInfo的属性
        userInfo.setUid(fatherBean.getUid());
        userInfo.setEmail(fatherBean.getEmail());
        userInfo.setUserName(fatherBean.getUserName());
        userInfo.setSex(fatherBean.getSex());
        // A missing height is replaced by 168 on the bean itself, so the reply object is changed
        // as well.
        if (fatherBean.getHeightCm() <= 0.0) {
            fatherBean.setHeightCm(168);
        }
        userInfo.setHeightCm(fatherBean.getHeightCm());
        userInfo.setTargetWeightKg(fatherBean.getTargetWeightKg());
        userInfo.setAge(fatherBean.getAge());
        userInfo.setCreateTime(fatherBean.getCreateTime());
        userInfo.setBirthdayTimeStampMs(fatherBean.getCreateTimeStampMs());
        userInfo.setUserHeadImage(fatherBean.getHeadImage());
        userInfo.setUserType(fatherBean.getUserType());
        userInfo.setDeviceHeaderIndex(fatherBean.getDeviceHeaderIndex());
        // Flag 1 is the same value fetchDeviceList gives the device records it creates.
        userInfo.setFlag(1);
        return userInfo;
    }

    /**
     * Builds the device details appended to feedback. They start with three blank lines, use CR LF
     * between entries, and report a fixed app version string.
     */
    public static String getPhoneInfo(Context context){
        return "\n\n\n"+ context.getResources().getString(R.string.phoneModel)
                + android.os.Build.MODEL+ "\r\n"+ context.getResources().getString(R.string.systemVersion)
                + android.os.Build.VERSION.RELEASE+ "\r\nAndroid Ver:"
                + android.os.Build.VERSION.SDK_INT+ "\r\nApp Ver:2.4.0";
    }


    /**
     * Converts the son records of a login reply field by field, in list order, using the same
     * rules as toUserInfo.
     */
    public static List<UserInfo> toUserInfoList(List<UserLoginBean.ObjBean.SonBean> sons) {
        List<UserInfo> userInfoList = new ArrayList<>();
        
        if (sons != null && !sons.isEmpty()) {
            for (int i = 0; i < sons.size(); i++) {
                UserInfo userInfo = new UserInfo();
                UserLoginBean.ObjBean.SonBean son = sons.get(i);
                
                // 将SonBean的属性赋值给UserInfo的属性
                userInfo.setUid(son.getUid());
                userInfo.setEmail(son.getEmail());
                userInfo.setUserName(son.getUserName());
                userInfo.setSex(son.getSex());
                if (son.getHeightCm() <= 0) {
                    son.setHeightCm(168);
                }
                userInfo.setHeightCm(son.getHeightCm());
                userInfo.setTargetWeightKg(son.getTargetWeightKg());
                userInfo.setAge(son.getAge());
                userInfo.setCreateTime(son.getCreateTime());
                userInfo.setBirthdayTimeStampMs(son.getCreateTimeStampMs());
                userInfo.setUserHeadImage(son.getHeadImage());
                userInfo.setUserType(son.getUserType());
                userInfo.setDeviceHeaderIndex(son.getDeviceHeaderIndex());
                userInfo.setFlag(1);
                
                userInfoList.add(userInfo);
            }
            return userInfoList;
        } else {
            // A null or empty input yields null, not an empty list, so callers must check for null
            // before iterating.
            return null;
        }
    }
    /**
     * Maps the user's unit setting (0 kg, 1 lb, 2 斤, 3 st) to the code the scale library expects.
     */
    public static int getWeightUnitType(UserPrefs prefs){
        // 将用户设置的单位映射为秤的单位类型
        int bleWeightUnit;
        int weightUnitType = prefs.getWeightUnit();
        // For example, setting 3 becomes 11 and setting 2 becomes 3, while 0, 1 and any other
        // value pass through unchanged.
        if (weightUnitType == 3) {
            bleWeightUnit = 11;
        } else if (weightUnitType == 2) {
            bleWeightUnit = 3;
        } else {
            bleWeightUnit = weightUnitType;
        }
        return bleWeightUnit;
    }
    /**
     * Returns the elements of list1 that also occur in list2, in list1's order. Each occurrence in
     * list1 is checked separately, so duplicates in list1 are kept.
     */
    public static List<String> intersectStrings(List<String> list1, List<String> list2) {
        List<String> result = new ArrayList<>();
        
        if (list1 != null && !list1.isEmpty()) {
            // 找出同时存在于两个列表中的元素
            for (int i=0;i< list1.size();i++) {
                String element = list1.get(i);
                // list2 must be non-null whenever list1 has elements.
                for (int y = 0; y<list2.size(); y++) {
                    if(element.equals(list2.get(y))){
                        result.add(element);
                        break;
                    }
                }
            }
        }

        // No common element, or an empty list1, gives null rather than an empty list.
        if (result.size() > 0) {
            return result;
        } else {
            return null;
        }
    }
    /**
     * Formats a weight with its unit, showing kilograms as a whole number.
     */
    public static String formatWeightWhole(UserPrefs prefs, double htWeightKg) {
        // 单位：0 kg，1 lb，2 斤，3 st
        int weightUnitType = prefs.getWeightUnit();
        String result = "";
        if (weightUnitType == 0) {
            // wholeKg's result is also cast to int, so the text has no decimal part, e.g. "65kg".
            result = (int) UnitConverter.wholeKg(htWeightKg) + "kg";
        } else if (weightUnitType == 1) {
            result = UnitConverter.lbString(htWeightKg) + "lb";
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            result = entity.toString();
        } else {
            // Setting 2 and any value outside 0, 1 and 3 are all shown in 斤.
            result = UnitConverter.formatCatty(htWeightKg) + "斤";
        }
        return result;
    }
    /**
     * Like formatWeightWhole, except the kg branch prints wholeKg's value as returned, without the
     * int cast.
     */
    public static String formatWeightWithUnit(UserPrefs prefs, double htWeightKg) {
        int weightUnitType = prefs.getWeightUnit();
        String result = "";
        if (weightUnitType == 0) {
            result = UnitConverter.wholeKg(htWeightKg) + "kg";
        } else if (weightUnitType == 1) {
            result = UnitConverter.lbString(htWeightKg) + "lb";
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            result = entity.toString();
        } else {
            result = UnitConverter.formatCatty(htWeightKg) + "斤";
        }
        return result;
    }
    /**
     * Formats a weight with the scale library, honoring the record's accuracy type. Both the
     * number and the unit label come from the library, after the setting is mapped by
     * getWeightUnitType.
     */
    public static String getWeightText(UserPrefs prefs, double htWeightKg, int accuracyType) {
        Logger2.log("jdoe_ htWeightKg = " + htWeightKg+" accuracyType = "+accuracyType);
        int weightUnitType = getWeightUnitType(prefs);
        String result = PPUtil.getWeightValue_(UnitUtil.getUnitType(weightUnitType), htWeightKg, accuracyType) + PPUtil.getWeightUnit(UnitUtil.getUnitType(weightUnitType));
        return result;
    }
    /**
     * Same branching as formatWeightWithUnit, but kilograms go through kgString.
     */
    public static String formatWeightDecimal(UserPrefs prefs, double htWeightKg) {
        int weightUnitType = prefs.getWeightUnit();
        String result = "";
        if (weightUnitType == 0) {
            result = UnitConverter.kgString(htWeightKg) + "kg";
        } else if (weightUnitType == 1) {
            result = UnitConverter.lbString(htWeightKg) + "lb";
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            result = entity.toString();
        } else {
            result = UnitConverter.formatCatty(htWeightKg) + "斤";
        }
        return result;
    }
    /**
     * Formats a weight with its unit. Stone takes the numeric value of WeightValue and appends
     * "st", instead of using the WeightValue's own text.
     */
    public static String formatWeightDetailed(UserPrefs prefs, double htWeightKg) {
        int weightUnitType = prefs.getWeightUnit();
        String result = "";
        if (weightUnitType == 0) {
            result = UnitConverter.kgString(htWeightKg) + "kg";
        } else if (weightUnitType == 1) {
            double lbValue = UnitConverter.floatRound((Double.valueOf(htWeightKg)).floatValue());
            result = UnitConverter.kgString(lbValue) + "lb";
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            double value = entity.getValue();
            result = UnitConverter.toFloat(value) + "st";
        } else {
            result = UnitConverter.formatCatty(htWeightKg) + "斤";
        }
        return result;
    }
    /**
     * Gives the same numbers as formatWeightDetailed but without a unit, for pairing with
     * getWeightUnitLabel.
     */
    public static String formatWeightValue(UserPrefs prefs, double htWeightKg) {
        int weightUnitType = prefs.getWeightUnit();
        String result = "";
        if (weightUnitType == 0) {
            result = "" + UnitConverter.kgString(htWeightKg);
        } else if (weightUnitType == 1) {
            double lbValue = UnitConverter.floatRound((Double.valueOf(htWeightKg)).floatValue());
            result = "" + UnitConverter.kgString(lbValue);
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            double value = entity.getValue();
            result = "" + UnitConverter.toFloat(value);
        } else {
            result = "" + UnitConverter.formatCatty(htWeightKg);
        }
        return result;
    }
    /**
     * Unit label for the user's setting. Any value outside 0 to 3 yields "kg".
     */
    public static String getWeightUnitLabel(UserPrefs prefs) {
        int weightUnitType = prefs.getWeightUnit();
        String unit = "kg";
        if (weightUnitType == 0) {
            unit = "kg";
        } else if (weightUnitType == 1) {
            unit = "lb";
        } else if (weightUnitType == 2) {
            unit = "斤";
        } else if (weightUnitType == 3) {
            unit = "st";
        }
        return unit;
    }
    /**
     * Returns the displayed weight as a number in the user's unit.
     */
    public static float getWeightFloat(UserPrefs prefs, double htWeightKg) {
        int weightUnitType = prefs.getWeightUnit();
        float result = 0.0f;
        if (weightUnitType == 0) {
            result = UnitConverter.toFloat(htWeightKg);
        } else if (weightUnitType == 1) {
            // The lb and 斤 values are parsed back from their formatted text, so that text must be
            // a plain decimal number or parseFloat throws NumberFormatException.
            result = Float.parseFloat(UnitConverter.lbString(htWeightKg));
        } else if (weightUnitType == 3) {
            WeightValue entity = new WeightValue(htWeightKg);
            double value = entity.getValue();
            result = UnitConverter.stoneToFloat(value);
        } else {
            result = Float.parseFloat(UnitConverter.formatCatty(htWeightKg));
        }
        return result;
    }
    /**
     * Synchronized on the AppUtils class, so calls to this method and getWeightValueText run one
     * at a time.
     */
    public static synchronized float getWeightValue(UserPrefs prefs, double htWeightKg, int accuracyType) {
        int weightUnitType = getWeightUnitType(prefs);
        return PPUtil.getWeightValue(UnitUtil.getUnitType(weightUnitType), htWeightKg, accuracyType);
    }
    /**
     * Returns only the number text from the library, with no unit appended.
     */
    public static synchronized String getWeightValueText(UserPrefs prefs, double htWeightKg, int accuracyType) {
        int weightUnitType = getWeightUnitType(prefs);
        return PPUtil.getWeightValue_(UnitUtil.getUnitType(weightUnitType), htWeightKg, accuracyType);
    }
    
    /**
     * 检查是否有特殊设备
     */
    public static boolean hasSpecialDevice() {
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                // Matches on the device name, and the list lookup uses equals, so case and spacing
                // must match exactly.
                if (DeviceNameLists.specialNames.indexOf(deviceInfoList.get(i).getName()) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 检查是否有列表设备
     */
    public static boolean hasListedDevice() {
        // Returns true as soon as one stored device name is in listedNames. An empty or missing
        // store gives false.
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            int count = 0;
            for (int i = 0; i < deviceInfoList.size(); i++) {
                Logger2.log("deviceInfoList = " + deviceInfoList.get(i).toString());
                String deviceName = deviceInfoList.get(i).getName();
                
                if (DeviceNameLists.listedNames.contains(deviceName)) {
                    count++;
                }
            }
            
            if (count > 0) {
                return true;
            }
        }
        
        return false;
    }
    

    
    /**
     * 检查是否有特殊WiFi设备
     */
    public static boolean hasSpecialWifiDevice() {
        // True when any stored device name is in specialWifiNames, and false when there are no
        // devices.
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                if (DeviceGroups.NameSets.specialWifiNames.contains(deviceInfoList.get(i).getName())) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 检查是否有CC或列表设备
     */
    public static boolean hasCcOrListedDevice() {
        // True when any device name is in ccNames or any device has the CC type code.
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                Logger2.log("deviceInfoList = " + deviceInfoList.get(i).toString());
                DeviceInfo  deviceInfo =  deviceInfoList.get(i);
                if (DeviceGroups.NameSets.ccNames.contains(deviceInfo.getName())  || deviceInfo.getDeviceType() ==PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType()) {
                    return true;
                }
            }
        } else {
            // Unlike the other checks, an empty or missing device store returns true here.
            return true;
        }
        
        return false;
    }
    
    /**
     * 检查是否有心率设备
     */
    public static boolean hasHeartRateDevice() {
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                DeviceInfo deviceInfoEntity = deviceInfoList.get(i);
                Logger2.log("deviceInfoList = " + deviceInfoList.get(i).toString());
                
                if (DeviceGroups.NameSets.heartRateNames.contains(deviceInfoEntity.getName())) {
                    return true;
                }
                int funcType = deviceInfoEntity.getFuncType();
                // The function flags are a bit mask, and the test requires every bit of the
                // heart-rate flag. For example, with a flag of 4, funcType 6 passes and funcType 2
                // does not.
                if ((funcType & PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType()) == PPScaleDefine.PPDeviceFuncType.PPDeviceFuncTypeHeartRate.getType()) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * 检查是否所有设备都在名单中
     */
    public static boolean hasOnlyBleDevices() {

        // True only when at least one device is stored and every device name is in listedNames or
        // secondaryNames. A single unlisted device makes it false, and so does an empty store.
        List<DeviceInfo> deviceInfoList = DeviceInfoStore.getAllDevices();
        
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            int inCount = 0;
            int notInCount = 0;
            
            for (int i = 0; i < deviceInfoList.size(); i++) {
                Logger2.log("deviceInfoList = " + deviceInfoList.get(i).toString());
                String deviceName = deviceInfoList.get(i).getName();
                
                if (DeviceNameLists.listedNames.contains(deviceName) || DeviceNameLists.secondaryNames.contains(deviceName)) {
                    inCount++;
                } else {
                    notInCount++;
                }
            }
            
            if (inCount > 0 && notInCount <= 0) {
                return true;
            }
        }
        
        return false;
    }

    /*
     * The names below are the ones the screens call for the helpers above.
     */

    public static String getLanguage(Context context) {
        // The following methods only forward to the helpers above under other names, so any change
        // in behavior belongs in those helpers.
        return getLanguageCode(context);
    }

    public static String getFeedbackContent(Context context) {
        return getPhoneInfo(context);
    }

    public static String getWeightUnit(UserPrefs prefs) {
        return getWeightUnitLabel(prefs);
    }

    public static String getWeightUnitText(UserPrefs prefs) {
        return getWeightUnitLabel(prefs);
    }

    public static String formatWeight(UserPrefs prefs, double htWeightKg) {
        return formatWeightWithUnit(prefs, htWeightKg);
    }

    /**
     * This overload keeps the accuracy type and uses the library formatting, whereas the
     * two-argument formatWeight uses formatWeightWithUnit.
     */
    public static String formatWeight(UserPrefs prefs, double htWeightKg, int accuracyType) {
        return getWeightText(prefs, htWeightKg, accuracyType);
    }

    public static String formatWeightByAccuracy(UserPrefs prefs, double htWeightKg, int accuracyType) {
        return getWeightText(prefs, htWeightKg, accuracyType);
    }

    public static float getDisplayWeight(UserPrefs prefs, double htWeightKg, int accuracyType) {
        return getWeightValue(prefs, htWeightKg, accuracyType);
    }

    public static String formatMass(UserPrefs prefs, double massKg) {
        return formatWeightDetailed(prefs, massKg);
    }

    public static float getMassValue(UserPrefs prefs, double massKg) {
        return getWeightFloat(prefs, massKg);
    }

    public static float getDisplayMass(UserPrefs prefs, double massKg) {
        return getWeightFloat(prefs, massKg);
    }

    /** The home shows the body item 11 (see HomeOrderManager). */
    public static boolean isBodyConditionMet() {
        // Same result as hasOnlyBleDevices, so it is false with no stored devices.
        return hasOnlyBleDevices();
    }

    /** The home leaves out the health item 19 (see HomeOrderManager). */
    public static boolean isHealthConditionMet() {
        // Same result as hasCcOrListedDevice, so it is also true when no devices are stored.
        return hasCcOrListedDevice();
    }

    /** A bound scale with the special body values, which keeps the home order as it is. */
    public static boolean isNameConditionMet() {
        // Same result as hasSpecialDevice, so it is true only when a stored device name is in
        // specialNames.
        return hasSpecialDevice();
    }
}
