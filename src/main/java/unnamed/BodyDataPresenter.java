package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.entity.BodyItem;

/**
 * Lists the indices of one record and opens the detail of the one tapped.
 */
public class BodyDataPresenter extends BasePresenter<BodyDataView> {

    public void loadBodyData(Context context, BodyFat bodyFat) {
        BodyDataView view = getView();
        if (view != null) {
            view.setBodyFatAdapter(bodyFat, BodyItemUtil.getBodyItems(context, bodyFat, false));
        }
    }

    public void onBodyItemClick(BodyItem bodyItem) {
        BodyDataView view = getView();
        if (view != null) {
            view.gotoBodyFatDetail(bodyItem);
        }
    }
}
