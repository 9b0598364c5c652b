package unnamed;

import android.content.Context;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.entity.BodyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the home card's items for a record and keeps, per item id, how much the user's latest
 * record differs from the one before it (BodyFatDao2.getChartDiffMap), for the adapter's arrows.
 */
public abstract class CompareDataUtils {
    private static final Map<Integer, Double> compareMap = new HashMap<>();

    /**
     * A record without a uid (nothing measured yet) leaves no differences to show.
     */
    public static ArrayList<BodyItem> buildBodyItems(Context context, BodyFat bodyFat) {
        compareMap.clear();
        if (bodyFat.getUid() != null) {
            Map diffMap = BodyFatDao2.getChartDiffMap(bodyFat.getUid());
            compareMap.putAll((Map<Integer, Double>) diffMap);
        }
        return BodyItemUtil.getBodyItems(context, bodyFat, false);
    }

    public static Map<Integer, Double> getCompareMap() {
        return compareMap;
    }
}
