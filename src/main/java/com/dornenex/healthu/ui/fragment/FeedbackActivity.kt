/*
 * Hosts the FeedbackAPI feedback screen inside this activity. initView registers the activity and
 * the user's nickname with FeedbackAPI, then passes it a callback that swaps the SDK's feedback
 * fragment into R.id.content. It also intercepts the SDK's "camera" and "album" permission
 * requests with a confirm dialog whose answer either continues or stops each request.
 * onActivityResult forwards results to every attached fragment, and onDestroy clears the fragment
 * and activity held by FeedbackAPI.
 */
package com.dornenex.healthu.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt
import com.alibaba.sdk.android.feedback.impl.InterruptCallback
import com.dornenex.healthu.R
import com.dornenex.healthu.base.BaseActivity
import unnamed.DialogUtils.ConfirmCallback
import unnamed.UserPrefs

class FeedbackActivity : BaseActivity()  {

    override fun getLayoutId(): Int = R.layout.feedback_layout

    override fun initData() {  }

    override fun initEvent() {  }

    override fun initView() {
        // 设置当前Activity引用
        FeedbackAPI.activity = this

        //设置用户昵称
        FeedbackAPI.setUserNick(UserPrefs.getInstance().username)
        // The transaction and fragment are created here but only replaced and committed inside the
        // callback, so nothing is attached until FeedbackAPI invokes it.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = FeedbackAPI.getFeedbackFragment()
        FeedbackAPI.setFeedbackFragment({
            fragmentTransaction.replace(R.id.content, fragment)
            fragmentTransaction.commit()
            null
        }, null)

        // The callback is not answered here but handed to a dialog listener, so the permission
        // request stays pending until the user confirms or cancels.
        FeedbackAPI.setPermissionInterrupt("camera", object : IPermissionRequestInterrupt {
            override fun interrupt(
                activity: Context?,
                permissionName: String?,
                reserved: Array<out String>?,
                callback: InterruptCallback?
            ) {
                showCameraDialog(callback)
            }
        })

        FeedbackAPI.setPermissionInterrupt("album", object : IPermissionRequestInterrupt {
            override fun interrupt(
                activity: Context?,
                permissionName: String?,
                reserved: Array<out String>?,
                callback: InterruptCallback?
            ) {
                showImageDialog(callback)
            }
        })
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 确保所有Fragment都能收到这个调用
        val fragments = supportFragmentManager.fragments
        // Every fragment in the manager gets the result, including the feedback fragment added
        // through the callback above.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the activity reference set in initView, so FeedbackAPI no longer points at this
        // destroyed activity.
        FeedbackAPI.cleanFeedbackFragment()
        FeedbackAPI.cleanActivity()
    }

    /**
     * 自定义图片选择的回调
     */
    fun showImageDialog(callback: InterruptCallback?) {
        showDialog(
            getString(com.dornenex.theme.R.string.Select_from_album),
            ImageDialogListener(callback)
        )
    }

    fun showCameraDialog(callback: InterruptCallback?) {
        showDialog(
            getString(com.dornenex.theme.R.string.permission_camera),
            CameraDialogListener(callback)
        )
    }

    /**
     * Confirm resumes the pending camera request and cancel stops it; the dialog is dismissed
     * either way, and a null callback just dismisses.
     */
    class CameraDialogListener(private val callback: InterruptCallback?) :
        ConfirmCallback {
        override fun onResult(dialog: Dialog?, confirm: Boolean) {
            if (confirm) {
                callback?.goOnRequest()
            } else {
                callback?.stopRequest()
            }
            dialog?.dismiss()
        }
    }

    /**
     * Same confirm and cancel handling as CameraDialogListener, but for the album request.
     */
    class ImageDialogListener(private val callback: InterruptCallback?) :
        ConfirmCallback {
        override fun onResult(dialog: Dialog?, confirm: Boolean) {
            if (confirm) {
                callback?.goOnRequest()
            } else {
                callback?.stopRequest()
            }
            dialog?.dismiss()
        }
    }
}
