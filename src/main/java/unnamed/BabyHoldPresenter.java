package unnamed;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;

/**
 * Hold weighing: finds the chosen baby and its latest record, and saves the weight worked out from
 * the two readings as a record of the baby (kept locally and, when logged in, uploaded by
 * BodyFatDataHelper). The record keeps the baby's height, and its BMI is the weight over the
 * square of that height in metres.
 */
public class BabyHoldPresenter extends BasePresenter<BabyHoldView> {

    public void queryCurrentBaby(String uid) {
        UserInfo baby = UserCache.getInstance().getUser(uid);
        BabyHoldView view = getView();
        if (view != null && baby != null) {
            view.queryCurrentBabySuccess(baby, BodyFatDao2.queryLatest(uid));
        }
    }

    public void saveBabyBodyData(double weightKg, UserInfo baby, int accuracyType, String scaleName) {
        if (baby == null) {
            return;
        }
        BodyFat bodyFat = babyRecord(baby, weightKg);
        bodyFat.setAccuracyType(accuracyType);
        bodyFat.setScaleName(scaleName);
        BodyFatDataHelper.saveBodyFat(bodyFat, "", saved -> {
            BabyHoldView view = getView();
            if (view != null) {
                view.saveBabyBodyDataSuccess();
            }
        });
    }

    /** A record of the baby with the weight, the baby's height and the BMI from them. */
    static BodyFat babyRecord(UserInfo baby, double weightKg) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(baby.getUid());
        bodyFat.setWeightKg(weightKg);
        bodyFat.setHeight(baby.getHeightCm());
        double heightM = baby.getHeightCm() / 100d;
        if (heightM > 0) {
            bodyFat.setBmi(UnitConverter.roundBmi(UnitConverter.computeBmi(weightKg, heightM)));
        }
        return bodyFat;
    }
}
