package unnamed;

/**
 * Makes sure the app database is open before a screen reads its stored devices.
 */
public abstract class DataInitializer {
    public static void initialize() {
        DatabaseHolder.getInstance();
    }
}
