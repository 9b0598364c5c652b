package unnamed;

import com.dornenex.android.db.bean.DrinkEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Loads the daily water counts for the drink chart. The periods are the chart's tabs and match
 * BoundaryService.queryChartData: 1 is the last 7 days with today, 2 the last month, 3 the last 12
 * months, anything else every day stored.
 */
public class CurveDrinkPresenter extends BasePresenter<CurveDrinkView> {

    public void queryRecordWithPeriodAndStyleType(String uid, int periodType) {
        List<DrinkEntity> list = DrinkService.getInstance().queryDrinks(uid, fromDay(periodType));
        CurveDrinkView view = getView();
        if (view != null) {
            view.queryRecordWithPeriodAndStyleTypeSuccess(list);
        }
    }

    private static String fromDay(int periodType) {
        Calendar calendar = Calendar.getInstance();
        switch (periodType) {
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -12);
                break;
            default:
                return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
