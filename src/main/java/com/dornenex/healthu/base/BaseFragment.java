/*
 * Abstract base for fragments that inflates the subclass's layout, binds its views with
 * ButterKnife and then calls initView, initEvent and initData, in that order, from onCreateView.
 * onAttach stores the host Activity and the UserPrefs instance before any view exists.
 * onCreateView creates the one DialogUtils that showDialog and dismissDialog share. onDestroyView
 * undoes that work: it closes the dialog, unbinds the views and drops every pending Handler post,
 * so callbacks posted through mHandler are cleared along with the view.
 */
package com.dornenex.healthu.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dornenex.healthu.R;

import java.util.Map;

import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.UserPrefs;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected Handler mHandler = new Handler();
    protected Activity mActivity;
    protected UserPrefs settingManager;
    protected Unbinder unbinder;
    protected DialogUtils commonDialog;
    protected Context context;

    /**
     * Logs every tag, including null or empty ones, before the prefix check.
     */
    public void clickEventCallBack(String tag) {
        Logger2.log("Event tag = " + tag);
        if (!TextUtils.isEmpty(tag)) {
            if (tag.startsWith("ST")) {

            }
        }
    }

    /**
     * Does nothing when onCreateView has not yet created the dialog or when it is already closed;
     * onDestroyView calls it in both states.
     */
    public void dismissDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    public abstract int getLayoutId();

    public abstract void initEvent();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a Context that is not an
        // Activity.
        this.mActivity = (Activity) context;
        settingManager = UserPrefs.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // One dialog exists per view lifetime, and showDialog reuses it rather than building a new
        // one for each message.
        commonDialog = new DialogUtils(getContext(), R.style.comDialog);
        // Runs after binding, so the init methods can use bound fields.
        initView();
        initEvent();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        // unbinder is assigned in onCreateView, so this call relies on onCreateView having run for
        // this view.
        unbinder.unbind();
        // A null token removes every pending callback and message, so nothing posted for the old
        // view runs after it is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示对话框
     *
     * @param content
     * @param listener
     */
    public void showDialog(String content, DialogUtils.ConfirmCallback listener) {
        // Returns without showing anything before onCreateView has created the dialog.
        if (commonDialog == null) {
            return;
        }
        commonDialog.setContent(content);
        commonDialog.setOnCloseListener(listener);
        // Content and listener are replaced even when the dialog is already open, so a second call
        // updates the visible dialog instead of opening another one.
        if (!commonDialog.isShowing()) commonDialog.show();
    }

    /**
     * The map is ignored; null and empty tags are dropped, and only tags beginning with ST are
     * logged.
     */
    public void clickEventCallBack(String s, Map map) {
        if (!TextUtils.isEmpty(s)) {
            if (s.startsWith("ST")) {
                Logger2.log("BaseFragment Event tag = " + s);
            }
        }
    }
}
