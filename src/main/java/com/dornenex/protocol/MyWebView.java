/*
 * A WebView that, when built from XML through the two-argument constructor, keeps clicked links
 * inside itself and applies a fixed set of WebSettings. It also forwards scroll offsets to one
 * optional listener. The one-argument constructor only sets a background color and installs
 * neither the client nor the settings.
 */
package com.dornenex.protocol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 功能：系统内置Webview View
 */
public class MyWebView extends WebView {
    /**
     * Loading the URL into the same view and returning true keeps link clicks out of an external
     * browser.
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Code-built instances skip setWebViewClient and initSettings, so they use default settings
     * and navigation.
     */
    public MyWebView(Context context) {
        super(context);
        setBackgroundColor(85621); // alpha 为 0，背景透明
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(webViewClient);
        initSettings();
        setClickable(true);
    }

    /**
     * Final and public, so settings can be reapplied after construction but not changed by a
     * subclass.
     */
    public final void initSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//在js中调用dom.window.open（）应用程序是否应该支持本机实现
        webSettings.setAllowFileAccess(true);//启用文件访问
        webSettings.setSupportZoom(true);//支持缩放
        // Zoom controls are enabled for pinch handling, while setDisplayZoomControls(false) hides
        // the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(true);//支持打开新窗口
        webSettings.setLoadWithOverviewMode(true);//适应屏幕 缩放最小，web-view全屏
        webSettings.setDatabaseEnabled(true);//数据库缓存
        webSettings.setDomStorageEnabled(true);//DOM缓存

        webSettings.setGeolocationEnabled(true);//启用定位
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);//按需启用插件
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//优先加载可视页面
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，只从网络获取数据
        webSettings.setTextZoom(100);//固定字体缩放为100%

        webSettings.setBuiltInZoomControls(true);//设置支持缩放

        // This is a static call, so it turns off content debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false); //关闭调试
    }


    /**
     * scroll 监听事件
     */
    public interface ScrollChangeListener {
        void onScrollChanged2(int mWebviewSCrollX, int scrollY2, int oldX, int oldY2);//x指向右  y指向下
    }

    /**
     * Holds a single listener; setting a new one replaces the old one, and null stops forwarding.
     */
    public ScrollChangeListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calls super first, then passes the new and old offsets to the listener in the same
        // order.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }
    public void setOnCustomScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

}
