/*
 * Fragment base that creates and attaches its presenter in onActivityCreated and detaches it in
 * onDestroyView, tying the presenter to the view's lifetime rather than the fragment's.
 */
package com.dornenex.healthu.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dornenex.healthu.base.BaseFragment;

import unnamed.BasePresenter;

public abstract class BaseMvpFragment<V, T extends BasePresenter> extends BaseFragment {
    protected T mPresenter;

    public BaseMvpFragment() {
        super();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so BaseFragment's initView, initEvent and
        // initData run while mPresenter is still null.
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
    public void onDestroyView() {
        // super runs first, which dismisses the dialog and unbinds the views before the presenter
        // is detached.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();

        }

    }

}
