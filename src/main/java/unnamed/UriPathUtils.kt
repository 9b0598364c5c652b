package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * The file path behind a picked image's uri: a file uri's own path; for a content uri the media
 * store's DATA column, or else a copy of the content in the app's cache.
 */
class UriPathUtils {
    companion object {
        fun getPath(context: Context, uri: Uri): String {
            if ("file" == uri.scheme) {
                return uri.path!!
            }
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (column >= 0 && it.moveToFirst() && !it.getString(column).isNullOrEmpty()) {
                    return it.getString(column)
                }
            }
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
            context.contentResolver.openInputStream(uri)!!.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            return copy.path
        }
    }
}
