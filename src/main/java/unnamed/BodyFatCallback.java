package unnamed;

import com.dornenex.android.db.bean.BodyFat;

import java.util.ArrayList;

/**
 * The weight curve as BodyFatHistory answers it.
 */
public interface BodyFatCallback {
    void onQueryBodyFatSuccess(ArrayList<BodyFat> bodyFats);

    void onGetSelectDataSuccess(ArrayList<BodyFat> bodyFats);
}
