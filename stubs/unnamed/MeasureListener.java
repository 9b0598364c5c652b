/*
 * Replacement of the scale SDK's BMDJ (Soofacye stand test) timing callback (the SDK is not served
 * by any registry), under the name the app imports it by. Counts are tenths of a second.
 */
package unnamed;

public interface MeasureListener {

    /**
     * The running count, reported while the user stands.
     */
    void onTimeCount(int count);

    /**
     * The final count when the user steps off.
     */
    void onFinish(int finalCount);
}
