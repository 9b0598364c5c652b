package unnamed;

/**
 * Stand-in for a library's build-time feature switch renamed into unnamed (library unknown),
 * read by MeasureRecord.ScreenConfig, whose value is the same either way; no feature is on.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
