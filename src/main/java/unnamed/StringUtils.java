package unnamed;

/**
 * Text checks the app calls: isEmpty is true for null and for "".
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
