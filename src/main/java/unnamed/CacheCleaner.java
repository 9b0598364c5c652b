package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache folder (missing from the first commit): deletes everything under
 * context.getCacheDir(), keeping the folder itself.
 */
public class CacheCleaner {

    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
