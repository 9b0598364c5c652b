/*
 * History screen built on the MVP base activity: it supplies a new HistoryPresenter and
 * history_layout, while its view setup, data loading, event wiring and no-data-to-share callback
 * are empty.
 */
package com.dornenex.healthu.ui.activity.history

import com.dornenex.healthu.R
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import unnamed.BaseView
import unnamed.HistoryPresenter

class HistoryActivity2 : BaseMvpActivity<BaseView?, HistoryPresenter>(), BaseView {
    override fun creatPresenter(): HistoryPresenter {
        return HistoryPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.history_layout
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun noDataToShare() {

    }
}
