package unnamed;

import com.dornenex.android.db.service.BoundaryService;

import java.util.List;

/**
 * Loads one girth part's chart points for a period (see BoundaryService.queryChartData: 1 is the
 * last 7 days, 2 the last month, 3 the last 12 months, anything else all days). The limit line is
 * the user's target for that part.
 */
public class CurveBoundaryPresenter extends BasePresenter<RecordQueryListener> {

    public void queryRecordWithPeriodAndStyleType(String uid, int periodType, int styleType) {
        List<BoundaryService.BoundaryItemVo> list = BoundaryService.queryChartData(uid, periodType, styleType);
        double limitValue = BoundaryService.getDefaultValue(uid, styleType);
        RecordQueryListener view = getView();
        if (view != null) {
            view.queryRecordWithPeriodAndStyleTypeSuccess(list, limitValue);
        }
    }
}
