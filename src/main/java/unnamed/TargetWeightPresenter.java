package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.network.BaseVo;

/**
 * Keeps the current member's target weight (kg) in their stored profile and in the settings the
 * screens read, and sends it to the server with the rest of the profile.
 */
public class TargetWeightPresenter extends BasePresenter<TargetWeightView> {

    /**
     * Takes the target of the current member's stored profile into the settings, when one is set.
     */
    public void loadData() {
        UserPrefs prefs = UserPrefs.getInstance();
        UserInfo userInfo = UserCache.getInstance().getUser(prefs.getUid());
        if (userInfo != null && userInfo.getTargetWeightKg() > 0) {
            prefs.setTargetWeight(userInfo.getTargetWeightKg());
        }
    }

    /**
     * Stores the new target, then uploads the profile when logged in. The profile stays flagged
     * not uploaded (0) until the server answers code 200. Offline the local save is the success.
     */
    public void uploadTargetWeight(Context context, double targetWeightKg) {
        UserPrefs prefs = UserPrefs.getInstance(context);
        prefs.setTargetWeight(targetWeightKg);
        final UserInfo userInfo = UserCache.getInstance().getUser(prefs.getUid());
        if (userInfo == null) {
            TargetWeightView view = getView();
            if (view != null) {
                view.uploadUserInfoSuccess();
            }
            return;
        }
        userInfo.setTargetWeightKg(targetWeightKg);
        userInfo.setFlag(0);
        UserCache.getInstance().update(userInfo);
        if (!prefs.getLoginStatus()) {
            TargetWeightView view = getView();
            if (view != null) {
                view.uploadUserInfoSuccess();
            }
            return;
        }
        ApiClient.getInstance().updateUser(userInfo.getUid(), userInfo.getUserName(),
                "" + userInfo.getSex(), "" + userInfo.getHeightCm(),
                "" + userInfo.getTargetWeightKg(),
                "" + userInfo.getAge(), userInfo.getUserHeadImage(), "" + userInfo.getUserType(),
                userInfo.getDeviceHeaderIndex(),
                context, new BaseResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse response) {
                        BaseVo vo = JSON.parseObject((String) response.getBody(), BaseVo.class);
                        TargetWeightView view = getView();
                        if (vo != null && vo.getCode() == 200) {
                            userInfo.setFlag(1);
                            UserCache.getInstance().update(userInfo);
                            if (view != null) {
                                view.uploadUserInfoSuccess();
                            }
                        } else if (view != null) {
                            view.uploadUserInfoFail();
                        }
                    }

                    @Override
                    public void onError(HttpResponse response) {
                        TargetWeightView view = getView();
                        if (view != null) {
                            view.uploadUserInfoFail();
                        }
                    }
                });
    }
}
