/*
 * Centered message dialog with a title, a message and up to four buttons, set up through chained
 * setters. Each setter only stores text, colour and listener and turns on a show flag. No view is
 * touched until the view handler's bindView runs. bindView reads all of these fields, hides each
 * part whose flag is off or whose message is empty, and wires every button so that a click runs
 * the caller's listener, if there is one, and then dismisses the dialog. setMessageTV is the only
 * call that changes a view directly, and it has an effect only after binding.
 */
package com.dornenex.healthu.view.dialog.simple

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.dornenex.healthu.R
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener
import unnamed.DialogViewHolder

/**
 * 类似 ios 风格的居中的提示对话框，支持一个标题、若干操作按钮以及一个提示消息
 *
 */
class IOSMsgDialog : BaseLeFuWhsDialog<IOSMsgDialog>() {

    /**
     * Every show flag starts false, so a title or button appears only after its setter has been
     * called; nothing here sets a flag back to false.
     */
    private var isShowPosBtn = false
    private var isShowNegBtn = false
    private var isShowPosBtn2 = false
    private var isShowNegBtn2 = false
    private var isShowTitle = false
    /**
     * Assigned during bindView and null before that, so setMessageTV has no effect until the views
     * are bound.
     */
    private var mMessageTV: TextView? = null

    /** Title 文本 */
    private var titleText: CharSequence = ""

    /** Message 文本 */
    private var messageText: CharSequence = ""

    /** Negative Button 的文字 */
    private var negativeButtonText: CharSequence = ""

    /** Negative Button 文字的颜色 */
    private var negativeButtonColor: Int = Color.parseColor("#C3CBD9")

    /** Negative2 Button 的文字 */
    private var negativeButtonText2: CharSequence = ""

    /** Negative2 Button 文字的颜色 */
    private var negativeButtonColor2: Int = Color.parseColor("#40E4DE")

    /** Positive Button 的文字 */
    private var positiveButtonText: CharSequence = ""

    /** Positive Button 文字的颜色 */
    private var positiveButtonColor: Int = Color.parseColor("#5998F5")

    /** Positive2 Button 的文字 */
    private var positiveButtonText2: CharSequence = ""

    /** Positive2 Button 文字的颜色 */
    private var positiveButtonColor2: Int = Color.parseColor("#FFFFFF")

    /** Negative 按钮的事件监听器 */
    private var negativeButtonClickListener: View.OnClickListener? = null

    /** Negative2 按钮的事件监听器 */
    private var negativeButtonClickListener2: View.OnClickListener? = null

    /** Positive 按钮的事件监听器 */
    private var positiveButtonClickListener: View.OnClickListener? = null

    /** Positive2 按钮的事件监听器 */
    private var positiveButtonClickListener2: View.OnClickListener? = null



    //消息文本正文
    fun setMessage(msg: CharSequence): IOSMsgDialog {
        // Leaving the message empty hides the message view when the views are bound.
        this.messageText = msg
        return this
    }

    fun setMessageTV(msg: String) {
        // Because of ?., nothing happens before binding. Unlike setMessage, this call does not
        // update messageText, so binding again would show the stored message, not this text.
        mMessageTV?.text = msg
    }

    //设置  Negative Button
    @JvmOverloads
    fun setNegativeButton(
        text: CharSequence,
        listener: View.OnClickListener? = null,
        @ColorInt color: Int = negativeButtonColor
    ): IOSMsgDialog {
        // The colour argument defaults to the current field, so calling again without a colour
        // keeps the colour set last. A null listener still shows the button, and a click on it
        // then only dismisses the dialog.
        this.isShowNegBtn = true
        this.negativeButtonText = text
        this.negativeButtonClickListener = listener
        this.negativeButtonColor = color
        return this
    }

    //设置 下个 Negative Button
    @JvmOverloads
    fun setNegativeButton2(
            text: CharSequence,
            listener: View.OnClickListener? = null,
            @ColorInt color: Int = negativeButtonColor2
    ): IOSMsgDialog {
        // Follows the same pattern as setNegativeButton, for the second negative button.
        this.isShowNegBtn2 = true
        this.negativeButtonText2 = text
        this.negativeButtonClickListener2 = listener
        this.negativeButtonColor2 = color
        return this
    }

    //设置 Positive Button
    @JvmOverloads
    fun setPositiveButton(
        text: CharSequence,
        listener: View.OnClickListener? = null,
        @ColorInt color: Int = positiveButtonColor
    ): IOSMsgDialog {
        // Follows the same pattern as setNegativeButton, for the positive button.
        this.isShowPosBtn = true
        this.positiveButtonText = text
        this.positiveButtonClickListener = listener
        this.positiveButtonColor = color
        return this
    }

    //设置 下个 Positive Button
    @JvmOverloads
    fun setPositiveButton2(
            text: CharSequence,
            listener: View.OnClickListener? = null,
            @ColorInt color: Int = positiveButtonColor2
    ): IOSMsgDialog {
        // Besides showing this button, setting it also hides btn_ll when the views are bound.
        this.isShowPosBtn2 = true
        this.positiveButtonText2 = text
        this.positiveButtonClickListener2 = listener
        this.positiveButtonColor2 = color
        return this
    }

    //设置 Title 文字
    fun setTitle(title: CharSequence): IOSMsgDialog {
        // Setting a title makes it visible even if the text is empty; the message, by contrast, is
        // hidden when empty.
        isShowTitle = true
        this.titleText = title
        return this
    }

    override fun viewHandler(): ViewHandlerListener? {
        return object : ViewHandlerListener() {
            override fun bindView(holder: DialogViewHolder, dialog: BaseLeFuWhsDialog<*>) {

                //标题文本
                holder.getView<TextView>(R.id.title_tv).apply {
                    visibility = if (isShowTitle) View.VISIBLE else View.GONE
                    text = titleText
                }

                //消息文本
                this@IOSMsgDialog.mMessageTV = holder.getView(R.id.msg_tv)
                holder.getView<TextView>(R.id.msg_tv).apply {
                    // The view is hidden only while the message equals "", its initial value, so a
                    // dialog that never gets a message shows no message row.
                    visibility = if (messageText == "") View.GONE else View.VISIBLE
                    text = messageText
                }

                //负按钮
                holder.getView<Button>(R.id.neg_btn).apply {
                    visibility = if (isShowNegBtn) View.VISIBLE else View.GONE
                    text = negativeButtonText
                    setTextColor(negativeButtonColor)
                    // Click handling goes through onNegativeClick, which gets the owning dialog
                    // passed in explicitly to reach its listener field.
                    setOnClickListener { onNegativeClick(this@IOSMsgDialog, dialog, it) }
                }

                //正按钮
                holder.getView<Button>(R.id.pos_btn).apply {
                    visibility = if (isShowPosBtn) View.VISIBLE else View.GONE
                    text = positiveButtonText
                    setTextColor(positiveButtonColor)
                    setOnClickListener { onPositiveClick(this@IOSMsgDialog, dialog, it) }
                }

                //负按钮2
                holder.getView<Button>(R.id.neg_btn2).apply {
                    visibility = if (isShowNegBtn2) View.VISIBLE else View.GONE
                    text = negativeButtonText2
                    setTextColor(negativeButtonColor2)
                    setOnClickListener { onNegativeClick2(this@IOSMsgDialog, dialog, it) }
                }

                //正按钮2
                holder.getView<Button>(R.id.pos_btn2).apply {
                    visibility = if (isShowPosBtn2) View.VISIBLE else View.GONE
                    text = positiveButtonText2
                    setTextColor(positiveButtonColor2)
                    setOnClickListener { onPositiveClick2(this@IOSMsgDialog, dialog, it) }
                }

                //按钮
                holder.getView<LinearLayout>(R.id.btn_ll).apply {
                    // Depends only on isShowPosBtn2: once setPositiveButton2 has been called,
                    // btn_ll is hidden, and otherwise it is shown, whatever the other three flags
                    // are.
                    visibility = if (isShowPosBtn2) View.GONE else View.VISIBLE
                }
            }

            /**
             * Calls the caller's listener first and then dismisses, so the listener runs while the
             * dialog is still showing; with no listener, the click only dismisses.
             */
            private fun onNegativeClick(owner: IOSMsgDialog, dialog: BaseLeFuWhsDialog<*>, v: View) {
                owner.negativeButtonClickListener?.onClick(v)
                dialog.dismiss()
            }

            /**
             * This handler and the two below follow the same order as onNegativeClick, each using
             * its own listener field.
             */
            private fun onPositiveClick(owner: IOSMsgDialog, dialog: BaseLeFuWhsDialog<*>, v: View) {
                owner.positiveButtonClickListener?.onClick(v)
                dialog.dismiss()
            }

            private fun onNegativeClick2(owner: IOSMsgDialog, dialog: BaseLeFuWhsDialog<*>, v: View) {
                owner.negativeButtonClickListener2?.onClick(v)
                dialog.dismiss()
            }

            private fun onPositiveClick2(owner: IOSMsgDialog, dialog: BaseLeFuWhsDialog<*>, v: View) {
                owner.positiveButtonClickListener2?.onClick(v)
                dialog.dismiss()
            }

        }
    }

    /**
     * Supplies no View object; the layout comes from layoutRes.
     */
    override fun layoutView(): View? {
        return null
    }

    override fun layoutRes() = R.layout.layout_message_ios_dialog

    companion object {

        /**
         * Sets the fragment manager and the rounded white background before returning, so the
         * caller can go straight to the chained setters.
         */
        fun newInstance(fragmentManager: FragmentManager): IOSMsgDialog {
            return IOSMsgDialog().apply {
                setFragmentManager(fragmentManager)
                setBackgroundDrawableRes(R.drawable.background_radius_10_white)
            }
        }

    }
}
