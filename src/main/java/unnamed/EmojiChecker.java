package unnamed;

/**
 * Whether text holds emoji, which the scale's Wi-Fi setup and the server's names cannot carry:
 * characters outside the Basic Multilingual Plane, the symbol and dingbat blocks
 * (U+2300-U+23FF, U+2600-U+27BF, U+2B00-U+2BFF), and the emoji joiner and variation selector.
 */
public abstract class EmojiChecker {

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
