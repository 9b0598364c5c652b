package unnamed;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;

import java.util.List;

/**
 * The baby trend's points, oldest first, picked as the weight curve picks them: for the day
 * period (0) the records since yesterday, for week, month and year (1 to 3) the averages of each
 * week, month or year (BodyFatDao2.queryByDateType with the style, 0 weight or 2 BMI). The goal
 * handed with them is the baby's expected weight in kg for the weight style, none (0) for BMI.
 */
public class RecordPresenter extends BasePresenter<RecordQueryCallback> {

    public void queryRecordWithPeriodAndStyleType(String uid, int periodType, int styleType) {
        UserInfo user = UserCache.getInstance().getUser(uid);
        double goal = styleType == 0 && user != null ? user.getTargetWeightKg() : 0;
        List<BodyFat> points = periodType == 0 ? BodyFatDao2.queryByDay(uid, 0)
                : BodyFatDao2.queryByDateType(uid, periodType, styleType);
        RecordQueryCallback view = getView();
        if (view != null) {
            view.queryRecordWithPeriodAndStyleTypeSuccess(points, goal);
        }
    }
}
