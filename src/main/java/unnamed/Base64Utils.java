package unnamed;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (as HTTP Basic authorization needs).
 */
public abstract class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
