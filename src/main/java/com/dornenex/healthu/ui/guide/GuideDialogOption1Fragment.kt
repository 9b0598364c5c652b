/*
 * Shows a two-button guide dialog from guide_layout_tips_option1 and reports the user's choice
 * through a single DialogCallback. The callback is set directly or as a Boolean lambda wrapped in
 * FunctionDismissListener, and each new call replaces the previous one. Both buttons dismiss the
 * dialog first, then report true for OK and false for cancel. UserPrefs.hideGuideFirstTipsView
 * runs as soon as the view is created, whichever button is later pressed.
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
import unnamed.UserPrefs

class GuideDialogOption1Fragment : AbDialogFragment() {

    private lateinit var guideIdOption1Ok: TextView
    private lateinit var guideIdOption1Cancel: TextView
    var dismissListener: DialogCallback? = null

    fun setOnGuideDialogOptionDismissListener(listener: DialogCallback) {
        dismissListener = listener
    }

    class FunctionDismissListener(private val block: (Boolean) -> Unit) : DialogCallback {
        override fun onResult(value: Boolean) {
            block.invoke(value)
        }

    }

    /**
     * Wraps the lambda so it can be stored in dismissListener; it replaces any earlier listener.
     */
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
        val rootView = inflater.inflate(R.layout.guide_layout_tips_option1, container, false)
        return rootView
    }

    @SuppressLint("UseKtx")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guideIdOption1Ok = view.findViewById(R.id.guide_id_option_1_ok)
        guideIdOption1Cancel = view.findViewById(R.id.guide_id_option_1_cancel)
        guideIdOption1Ok.setOnClickListener {
            // Dismissal runs before the callback; with no listener set, a click only closes the
            // dialog.
            dismissAllowingStateLoss()
            dismissListener?.onResult(true)
        }
        guideIdOption1Cancel.setOnClickListener {
            dismissAllowingStateLoss()
            dismissListener?.onResult(false)
        }
        // Runs on every view creation, so the first-tips flag is cleared even if the dialog closes
        // without a click.
        UserPrefs.getInstance().hideGuideFirstTipsView()
    }
}
