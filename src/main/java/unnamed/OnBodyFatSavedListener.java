package unnamed;

import com.dornenex.android.db.bean.BodyFat;

/**
 * Told once BodyFatDataHelper has handled a reading.
 */
public interface OnBodyFatSavedListener {
    void onSaved(BodyFat bodyFat);
}
