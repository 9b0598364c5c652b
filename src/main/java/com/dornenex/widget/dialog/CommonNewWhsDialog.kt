/*
 * A dialog built in a fluent style on BaseLeFuWhsDialog. The content is given per call, as a
 * layout resource or a ready View, plus a view handler. Each setter stores its value and returns
 * the same instance, so calls can be chained after createDialog. The overridden hooks supply no
 * layout or handler of their own.
 */
package com.dornenex.widget.dialog

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.dornenex.healthu.view.dialog.base.BaseLeFuWhsDialog
import com.dornenex.healthu.view.dialog.listener.ViewHandlerListener

class CommonNewWhsDialog : BaseLeFuWhsDialog<CommonNewWhsDialog>() {

    companion object {

        /**
         * Attaches the fragment manager at creation so the returned dialog is ready for chained
         * setup.
         */
        fun createDialog(fragmentManager: FragmentManager): CommonNewWhsDialog {
            val dialog = CommonNewWhsDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }

    }

    /**
     * 设置view
     */
    fun setLayoutRes( @LayoutRes layoutRes: Int): CommonNewWhsDialog {
        getBaseParams().setLayoutRes(layoutRes)
        return this
    }

    /**
     * 设置 Dialog Layout内容view
     */
    fun setLayoutView( view: View): CommonNewWhsDialog {
        getBaseParams().setLayoutView(view)
        return this
    }

    /**
     * 监听器处理
     */
    fun withViewHandlerListener(viewHandlerListener: ViewHandlerListener): CommonNewWhsDialog {
        setViewHandlerListener(viewHandlerListener)
        return this
    }

    /**
     * Returns 0, so this class names no layout of its own; the layout comes from setLayoutRes or
     * setLayoutView.
     */
    override fun layoutRes(): Int {
        return 0
    }

    override fun layoutView(): View? {
        return null
    }

    override fun viewHandler(): ViewHandlerListener? {
        return null
    }

}
