package unnamed;

import com.dornenex.android.db.bean.UserInfo;

/**
 * The baby trend's points: the records of the period (0 day, 1 week, 2 month, 3 year) for the
 * style (0 weight, 2 BMI) as BodyFatDao2.queryByType gives them, oldest first. The goal handed
 * with them is the baby's expected weight in kg for the weight style, none (0) for BMI.
 */
public class RecordPresenter extends BasePresenter<RecordQueryCallback> {

    public void queryRecordWithPeriodAndStyleType(String uid, int periodType, int styleType) {
        UserInfo user = UserCache.getInstance().getUser(uid);
        double goal = styleType == 0 && user != null ? user.getTargetWeightKg() : 0;
        RecordQueryCallback view = getView();
        if (view != null) {
            view.queryRecordWithPeriodAndStyleTypeSuccess(BodyFatDao2.queryByType(uid, periodType, styleType), goal);
        }
    }
}
