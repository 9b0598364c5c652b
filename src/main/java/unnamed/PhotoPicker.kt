package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

/**
 * Opens the phone's gallery to pick one picture; it comes back to the activity's
 * onActivityResult under the given request code, its address in the result's data.
 */
class PhotoPicker {

    interface OnPickListener

    companion object {
        fun openAlbum(activity: Activity, requestCode: Int) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
