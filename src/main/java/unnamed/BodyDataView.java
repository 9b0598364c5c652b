package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.entity.BodyItem;

import java.util.ArrayList;

/**
 * The screen that lists every index of one record.
 */
public interface BodyDataView {
    Context getMContext();

    void setBodyFatAdapter(BodyFat bodyFat, ArrayList<BodyItem> bodyItems);

    void gotoBodyFatDetail(BodyItem bodyItem);
}
