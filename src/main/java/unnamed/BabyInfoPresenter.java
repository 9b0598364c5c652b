package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;

import java.util.Calendar;
import java.util.UUID;

/**
 * The baby profile: loads the chosen baby (or a new one, a member with a fresh uid, when adding),
 * saves it in the user cache and, when logged in, on the server (added or updated), and deletes it
 * locally with its records and on the server. A saved baby becomes the chosen baby; its weight is
 * its latest record's, 8 kg for a baby with none. The weight picked is saved as a new record of the
 * baby when the baby has no record yet or it differs from the latest one.
 */
public class BabyInfoPresenter extends BasePresenter<BabyInfo> {

    private final Context context;
    private boolean adding;

    public BabyInfoPresenter(Context context) {
        this.context = context;
    }

    public void queryCurrentBaby(boolean isAddAccount) {
        UserInfo baby = isAddAccount ? null : UserCache.getInstance().getUser(UserPrefs.getInstance(context).getUidBaby());
        adding = baby == null;
        double weightKg = 8;
        if (adding) {
            baby = new UserInfo();
            baby.setUid(UUID.randomUUID().toString());
            baby.setUserType(0);
            baby.setHeightCm(50);
            baby.setTargetWeightKg(10);
            baby.setBirthdayTimeStampMs(Calendar.getInstance().getTimeInMillis());
        } else if (BodyFatDao2.queryLatest(baby.getUid()) != null) {
            weightKg = BodyFatDao2.queryLatest(baby.getUid()).getWeightKg();
        }
        BabyInfo view = getView();
        if (view != null) {
            view.queryCurrentBabySuccess(baby, weightKg, adding);
        }
    }

    public void updateUserInfo(UserInfo baby, double weightKg) {
        UserPrefs prefs = UserPrefs.getInstance(context);
        baby.setFlag(0);
        if (adding) {
            UserCache.getInstance().insert(baby);
        } else {
            UserCache.getInstance().update(baby);
        }
        prefs.setUidBaby(baby.getUid());
        BodyFat latest = BodyFatDao2.queryLatest(baby.getUid());
        if (latest == null || latest.getWeightKg() != weightKg) {
            BodyFatDataHelper.saveBodyFat(BabyHoldPresenter.babyRecord(baby, weightKg), "", null);
        }
        if (prefs.getLoginStatus()) {
            BaseResponseCallback callback = new BaseResponseCallback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    baby.setFlag(1);
                    UserCache.getInstance().update(baby);
                }
            };
            if (adding) {
                ApiClient.getInstance().addMember(baby.getUid(), prefs.getEmail(), String.valueOf(baby.getHeightCm()),
                        String.valueOf(baby.getSex()), baby.getUserName(), String.valueOf(baby.getAge()),
                        String.valueOf(baby.getTargetWeightKg()), baby.getUserHeadImage(), 0, context, callback);
            } else {
                ApiClient.getInstance().updateUser(baby.getUid(), baby.getUserName(), String.valueOf(baby.getSex()),
                        String.valueOf(baby.getHeightCm()), String.valueOf(baby.getTargetWeightKg()),
                        String.valueOf(baby.getAge()), baby.getUserHeadImage(), "0", 0, context, callback);
            }
        }
        BabyInfo view = getView();
        if (view != null) {
            view.updateUserInfoSuccess();
        }
    }

    public void deleteBaby(String uid) {
        UserInfo baby = UserCache.getInstance().getUser(uid);
        BabyInfo view = getView();
        if (baby == null) {
            if (view != null) {
                view.deleteBabyFail();
            }
            return;
        }
        UserCache.getInstance().deleteUser(baby);
        BodyFatDao2.deleteByUid(uid);
        UserPrefs prefs = UserPrefs.getInstance(context);
        prefs.setUidBaby("");
        if (prefs.getLoginStatus()) {
            ApiClient.getInstance().deleteUser(uid, new BaseResponseCallback() {
            });
        }
        if (view != null) {
            view.deleteBabySuccess();
        }
    }
}
