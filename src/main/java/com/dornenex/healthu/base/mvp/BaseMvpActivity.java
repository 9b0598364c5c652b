/*
 * Activity base that gets its presenter from the subclass's creatPresenter, attaches the activity
 * to it as its view, and detaches it in onDestroy; a null presenter skips both steps.
 */
package com.dornenex.healthu.base.mvp;

import com.dornenex.healthu.base.BaseActivity;

import unnamed.BasePresenter;

public abstract class BaseMvpActivity<V, T extends BasePresenter> extends BaseActivity {
    public T mPresenter;

    public BaseMvpActivity() {
        super();

    }

    /**
     * 初始化P层的方法
     */
    @Override
    public void initCreatPresenter() {
        mPresenter = creatPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

    }

    public abstract T creatPresenter();

    /**
     * 释放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching comes after super.onDestroy, so the presenter stays attached while the base
        // class tears down.
        if (mPresenter != null) {
            mPresenter.detachView();

        }


    }

}
