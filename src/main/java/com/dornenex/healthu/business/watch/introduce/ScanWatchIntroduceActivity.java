/*
 * Shows usage instructions for a wearable in a WebView that loads a bundled HTML page and then
 * fills its text from app string resources. initData sets up the header and the WebView, attaches
 * the page client and an alert handler, starts the load, and hides the zoom buttons by reflection.
 * When the page finishes, getTag calls the page's setItemMsg function with three localized strings
 * and a blank fourth argument. The left icon closes the screen through ActivityNavigator.
 */
package com.dornenex.healthu.business.watch.introduce;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ActivityNavigator;
import unnamed.UserPrefs;

/**
 * 可穿戴设备使用说明
 */

public class ScanWatchIntroduceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_watch_troduce;
    }

    /**
     * initView
     */
    @Override
    public void initView() {
    }

    /**
     * initData
     */
    @SuppressLint("JavascriptInterface")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData() {
        iv_Left.setVisibility(View.VISIBLE);
        settingManager =UserPrefs.getInstance(ScanWatchIntroduceActivity.this);
        tv_title.setText(getString(com.dornenex.theme.R.string.how_to_user));

        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts under the name android.
        webView.addJavascriptInterface(this, "android");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Starts at 200 percent scale, and built-in zoom lets the user change it.
        webView.setInitialScale(200);
        webView.setWebChromeClient(new JsAlertChromeClient());
        // Both clients are set before LoadHtml, so the first load's onPageFinished already reaches
        // getTag.
        webView.setWebViewClient(webViewClient);
        LoadHtml();


        // Build.VERSION.SDK is the API level as a string. From level 11 up, the display-controls
        // setter is used; below that, the WebView's zoom controller field is replaced.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
            setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        } else {
            setZoomControlGone(webView);
        }
    }

    /**
     * initEvent
     */
    @Override
    public void initEvent() {

    }


    /**
     * Replaces WebView's private zoom controller with one whose controls are hidden. Any
     * reflection error is printed and leaves the zoom controls as they were.
     */
    public void setZoomControlGone(View view) {
        Field field;
        try {
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the public methods of the settings' runtime class for setDisplayZoomControls and
     * calls it with false, stopping at the first match whether or not the call succeeds.
     */
    public void setZoomControlGoneX(WebSettings webSettings, Object[] params) {


        Class<? extends WebSettings> settingsClass = webSettings.getClass();
        try {
            Class[] paramTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
            }
            Method[] methods = settingsClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("setDisplayZoomControls")) {
                    try {
                        methods[i].invoke(webSettings, Boolean.FALSE);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Leaves URL handling to the default, cancels any load that hits an SSL error, and calls
     * getTag each time a page finishes.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            getTag();
        }
    };

    /**
     * A page in the app's assets; it must define setItemMsg for getTag to have any effect.
     */
    private static final String LOAD_PATH = "file:///android_asset/watch/prob1.html";

    private void LoadHtml() {
        webView.loadUrl(LOAD_PATH);
    }

    /**
     * With strings A, B and C this loads setItemMsg(" A " , " B " , " C " , " "). Each value is
     * padded with a space on both sides, and the fourth argument is a single space.
     */
    private void getTag() {
        // webView is null after unbind, so a page-finished callback that arrives late does
        // nothing.
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:setItemMsg(\" "
                + getString(com.dornenex.theme.R.string.scanWatchIntroduce1) + " \" "
                + "," + " \" " + getString(com.dornenex.theme.R.string.scanWatchIntroduce2) + " \" "
                + "," + " \" " + getString(com.dornenex.theme.R.string.scanWatchIntroduce3) + " \" "
                + "," + " \" " + "" + "\")");


    }


    /**
     * Cancels every alert from the page and returns true, so no dialog is shown.
     */
    public class JsAlertChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            result.cancel();
            return true;
        }

    }

    @OnClick({R.id.iv_Left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                ActivityNavigator.finishActivity(ScanWatchIntroduceActivity.this);
                break;

            default:
                break;
        }
    }
}
