package com.dornenex.healthu.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dornenex.healthu.base.mvp.BaseMvpActivity;

import unnamed.BasePresenter;

/**
 * Base of the full-screen chart screens: landscape, without the status bar. The hosted chart
 * fragments read the landscape orientation to lay themselves out for it.
 */
public abstract class BaseFullScreenActivity extends BaseMvpActivity<Object, BasePresenter> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
