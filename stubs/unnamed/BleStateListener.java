/*
 * Replacement of the scale SDK's BMDJ (Soofacye stand test) state callback (the SDK is not served
 * by any registry), under the name the app imports it by. MeasureCallbackHub reports here how the
 * scale's test mode goes; a screen overrides only the events it acts on.
 */
package unnamed;

public interface BleStateListener {

    /**
     * The scale entered the test mode.
     */
    default void onStart() {
    }

    /**
     * The scale left the test mode.
     */
    default void onStop() {
    }

    /**
     * The user stood on the scale and the timing began.
     */
    default void onStartTiming() {
    }

    /**
     * The scale could not enter or keep the test mode.
     */
    default void onFailed() {
    }

    /**
     * The scale ended the test without a valid timing.
     */
    default void onMeasureFailed() {
    }
}
