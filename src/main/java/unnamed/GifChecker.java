package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Whether an image file is a GIF, by its first bytes ("GIF87a" or "GIF89a").
 */
public abstract class GifChecker {

    public static boolean isGif(String path) {
        if (path == null) {
            return false;
        }
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(header) != header.length) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        String signature = new String(header, java.nio.charset.StandardCharsets.US_ASCII);
        return signature.equals("GIF87a") || signature.equals("GIF89a");
    }
}
