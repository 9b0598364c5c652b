/*
 * Parcelable callback through which a dialog fills in its views: a subclass implements bindView to
 * look up views in the holder and wire them to the dialog. Nothing is written when it is
 * parcelled, so the instance rebuilt by CREATOR binds nothing and leaves the views as inflated.
 */
package com.dornenex.healthu.view.dialog.listener

import android.os.Parcel
import android.os.Parcelable
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import unnamed.DialogViewHolder

/**
 *
 * 类名: ViewHandlerListener
 */
abstract class ViewHandlerListener : Parcelable {

    /**
     * Gets the holder, which looks views up by id, and the dialog itself; the implementations
     * shown here use the dialog to dismiss it from button clicks.
     */
    abstract fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewHandlerListener> = object : Parcelable.Creator<ViewHandlerListener> {
            override fun createFromParcel(source: Parcel): ViewHandlerListener {
                // 反序列化后返回一个空实现
                return object : ViewHandlerListener(source) {
                    override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {
                    }
                }
            }

            override fun newArray(size: Int): Array<ViewHandlerListener?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel constructor is what the creator's restore path calls; the no-argument one is what
     * the anonymous handlers in the dialogs call.
     */
    constructor(source: Parcel)
    constructor()
}
