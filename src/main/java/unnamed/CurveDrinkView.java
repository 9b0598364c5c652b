package unnamed;

import com.dornenex.android.db.bean.DrinkEntity;

import java.util.List;

/**
 * The drink chart as its presenter sees it.
 */
public interface CurveDrinkView {

    /**
     * The day records of the chosen period, oldest first.
     */
    void queryRecordWithPeriodAndStyleTypeSuccess(List<DrinkEntity> list);
}
