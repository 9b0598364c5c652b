/*
 * Lets a dismiss listener travel as a Parcelable. Nothing is written to the parcel, so the
 * instance that comes back after restoring is a listener whose onDismiss does nothing, and
 * whatever the original listener did is not restored.
 */
package com.dornenex.healthu.view.dialog.listener

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable

abstract class OnDialogDismissListener : DialogInterface.OnDismissListener, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing at all, so any state a subclass holds, captured lambdas included, is dropped
     * when the listener is parcelled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDialogDismissListener> = object : Parcelable.Creator<OnDialogDismissListener> {
            override fun createFromParcel(source: Parcel): OnDialogDismissListener {
                // 反序列化后返回一个空实现
                return object : OnDialogDismissListener(source) {
                    override fun onDismiss(dialog: DialogInterface) {
                    }
                }
            }

            override fun newArray(size: Int): Array<OnDialogDismissListener?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel)

}
