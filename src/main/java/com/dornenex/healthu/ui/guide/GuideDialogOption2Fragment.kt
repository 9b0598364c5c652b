/*
 * Shows a one-button guide dialog from guide_layout_tips_option2. The button dismisses the dialog
 * and then reports true to dismissListener, which is set directly or as a Boolean lambda wrapped
 * in FunctionDismissListener. No false result is ever sent, and no preference is changed here.
 */
package com.dornenex.healthu.ui.guide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornenex.healthu.R
import unnamed.DialogCallback

class GuideDialogOption2Fragment : AbDialogFragment() {

    private lateinit var guideIdOption1Ok: TextView
    var dismissListener: DialogCallback? = null

    fun setOnGuideDialogOptionDismissListener(listener: DialogCallback) {
        dismissListener = listener
    }

    class FunctionDismissListener(private val block: (Boolean) -> Unit) : DialogCallback {
        override fun onResult(value: Boolean) {
            block.invoke(value)
        }

    }

    fun setOnGuideDialogOptionDismissListener(block: (Boolean) -> Unit) {
        setOnGuideDialogOptionDismissListener(FunctionDismissListener(block))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.guide_layout_tips_option2, container, false)
        return rootView
    }

    @SuppressLint("UseKtx")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the option-1 id, so guide_layout_tips_option2 must contain a TextView with
        // that id.
        guideIdOption1Ok = view.findViewById(R.id.guide_id_option_1_ok)
        guideIdOption1Ok.setOnClickListener {
            dismissAllowingStateLoss()
            dismissListener?.onResult(true)
        }
    }
}
