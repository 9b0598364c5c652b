/*
 * Fragment base that builds its presenter once, on first access, from a subclass factory, and
 * detaches that presenter's view on destroy.
 */
package com.dornenex.healthu.mvp.presenter

import com.dornenex.healthu.mvp.view.BaseFragmentWhs
import unnamed.BasePresenter
import unnamed.BaseView

abstract class BaseFragmentWithPresenter<P : BasePresenter<*>, V : BaseView> : BaseFragmentWhs() {
    abstract fun getCreatePresenter(): () -> P

    /**
     * If nothing read the presenter earlier, onDestroy creates it here just to detach it.
     */
    val presenter: P by lazy { getCreatePresenter()() }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

}
