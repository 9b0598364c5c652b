/*
 * Variant of the web page activity that shows the toolbar with the page title. JavaScript events
 * "9998" and "9999" show and hide the title bar, and other codes go to the parent's handler. These
 * events arrive on the WebView's JavaScript thread, so visibility changes are posted to the UI
 * thread. isPrivateToolbar returns false so the parent's bus subscription for 9999 leaves the bar
 * alone.
 */
package com.dornenex.healthu.h5.commonPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dornenex.healthu.R;

import unnamed.Logger2;

public class WebTitlePagerActivity extends WebNoTitlePagerActivity {
    private FrameLayout titleBar;
    private TextView tv_title;
    private Toolbar app_toolbar;

    private void hideTitleBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    titleBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The View parameter fits an android:onClick layout attribute.
     */
    public void finished(View view) {
        finish();
    }

    /**
     * Looks up lazily the same title view the parent holds as mTitleText.
     */
    public TextView getTv_title() {
        if (tv_title == null)
            tv_title = (TextView) findViewById(R.id.app_toolbar_title);
        return tv_title;
    }

    @Override
    public void initView() {
        super.initView();
        // Same container the parent hid in super.initView; here it is made visible again.
        titleBar = (FrameLayout) findViewById(R.id.app_toolbar_layout);
        titleBar.setVisibility(View.VISIBLE);

        app_toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        app_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    //9998 显示标题栏，9999隐藏标题栏
    @Override
    public void onJsEvent(String pageType, String params)
    {
        if (TextUtils.equals(pageType, "9998"))
        {
            Logger2.info("***********js返回值**********type:" + pageType + "====Object:" + params);
            showTitleBar();
        } else if (TextUtils.equals(pageType, "9999"))
        {
            Logger2.info("***********js返回值**********type:" + pageType + "====Object:" + params);
            hideTitleBar();
        } else
            super.onJsEvent(pageType, params);

    }

    @Override
    public void setTitle(String title)
    {
        super.setTitle(title);
        // Unlike the parent, this writes null or empty titles too, which clears the text.
        getTv_title().setText(title);
    }

    public void showTitleBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    titleBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean isPrivateToolbar() {
        return false;
    }
}
