package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.business.device.vo.JudgeVersionVo;
import com.dornenex.healthu.network.BaseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Server work of the device settings screen: the firmware check, the unbinding of a scale and the
 * records a Torre scale hands over from its history.
 */
public class DeviceSettingPresenter extends BasePresenter<DeviceSettingView> {

    /**
     * Asks the server whether a newer firmware than the scale's is out for the model; its answer
     * is a JudgeVersionVo. The view hears true only when the server says so; no answer counts as no
     * update.
     */
    public void checkVersion(final String firmwareVersion, String model) {
        ApiClient.getInstance().checkFirmwareVersion(model, firmwareVersion, new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                boolean isUpgrade = false;
                try {
                    JudgeVersionVo vo = JSON.parseObject((String) response.getBody(), JudgeVersionVo.class);
                    isUpgrade = vo != null && vo.getCode() == 200 && vo.getObj() != null && vo.getObj().isUpgrade();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeviceSettingView view = getView();
                if (view != null) {
                    view.judgeVersion(isUpgrade);
                }
            }
        });
    }

    /**
     * Stores the history records not stored yet, has the curves reloaded, and sends the records
     * not uploaded when the user is logged in.
     */
    public void saveHistory(List<BodyFat> list) {
        BodyFatDao2.saveAllIfNew(list);
        EventBusManager.getInstance().post("REFRESH_CURVE_DATA");
        if (!UserPrefs.getInstance().getLoginStatus()) {
            return;
        }
        List<BodyFat> pending = new ArrayList<>();
        for (BodyFat bodyFat : list) {
            if (bodyFat.getFlag() == 0) {
                pending.add(bodyFat);
            }
        }
        if (!pending.isEmpty()) {
            BodyFatDataHelper.uploadBodyFatList2(pending, MyApplication.getAppContext());
        }
    }

    /**
     * The local record is already deleted by the caller. A logged-in user's binding is removed on
     * the server too, and the view hears the server's answer; offline the unbinding succeeds at
     * once.
     */
    public void unbindDevice(DeviceInfo deviceInfo, UserPrefs settingManager, Context context) {
        if (!settingManager.getLoginStatus()) {
            DeviceSettingView view = getView();
            if (view != null) {
                view.unbindSuccess();
            }
            return;
        }
        ApiClient.getInstance().unbindDevice(settingManager.getEmail(), deviceInfo.getAddress(), deviceInfo.getSn(),
                new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        BaseVo vo = null;
                        try {
                            vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DeviceSettingView view = getView();
                        if (view == null) {
                            return;
                        }
                        if (vo != null && vo.getCode() == 200) {
                            view.unbindSuccess();
                        } else {
                            view.unbindFail();
                        }
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        DeviceSettingView view = getView();
                        if (view != null) {
                            view.unbindFail();
                        }
                    }
                });
    }
}
