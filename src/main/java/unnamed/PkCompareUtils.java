package unnamed;

import com.dornenex.android.db.bean.BodyFat;

import java.util.Collections;
import java.util.List;

/**
 * Orders the records chosen for comparison and notes what they carry, which decides the rows the
 * comparison shows.
 */
public abstract class PkCompareUtils {
    /**
     * Some record has a heart rate.
     */
    public static boolean hasHeartRate;
    /**
     * No record has a body-fat value (weight-only readings).
     */
    public static boolean isSimpleMode;
    /**
     * Some record has a body age.
     */
    public static boolean isBodyAgeMode;

    /**
     * Newest first, and sets the three flags from the records.
     */
    public static void sort(List<BodyFat> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.getTimeStamp(), a.getTimeStamp()));
        hasHeartRate = false;
        isSimpleMode = true;
        isBodyAgeMode = false;
        for (BodyFat bodyFat : list) {
            if (bodyFat.getHeartRate() > 0) {
                hasHeartRate = true;
            }
            if (bodyFat.getFat() > 0) {
                isSimpleMode = false;
            }
            if (bodyFat.getBodyAge() > 0) {
                isBodyAgeMode = true;
            }
        }
    }
}
