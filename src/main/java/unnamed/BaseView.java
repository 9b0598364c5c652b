package unnamed;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    /**
     * Called when a share is asked for and there is no record to share. Screens without a share
     * action ignore it.
     */
    default void noDataToShare() {
    }

    /**
     * Called when all of the user's records were cleared. Screens that show none of them ignore it.
     */
    default void dataCleared() {
    }
}
