/*
 * Shows the answer to one frequently asked question, chosen by a number that initData reads from
 * UserPrefs.getCommonDetails into tag. When the language code is zh or en, LoadHtml either writes
 * a string resource into tvCommonDetails or loads a bundled HTML page into the WebView. Once that
 * page finishes, the webViewClient calls getTag, which fills the page by running its setItemMsg
 * script with localized strings. For any other language the WebView is hidden and getTagText puts
 * plain text into the text views. The two zoom helpers use reflection to hide the on-screen zoom
 * buttons while pinch zoom stays on.
 */
package com.dornenex.healthu.ui.activity;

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
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.UserPrefs;

/**
 * tag is the state shared across the screen: initData sets it once, and the WebViewClient reads it
 * later when a page finishes, so the callback acts on the topic chosen at start.
 */
public class CommonDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.tv_commonDetails)
    TextView tvCommonDetails;

    @BindView(R.id.tv_commonDetails_1)
    TextView tvCommonDetails1;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The switches below handle values 1 to 16; any other value matches no case, and 0 also makes
     * onPageFinished skip getTag.
     */
    private int tag;

    private UserPrefs settingManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commondetails;
    }

    /**
     * The lint suppression covers the addJavascriptInterface call below; initData runs the whole
     * display choice, so every other method here is reached from it or from the WebView callbacks.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        iv_Left.setVisibility(View.VISIBLE);
        // The topic is read before the WebView is configured, because LoadHtml and the page
        // callback both depend on tag.
        settingManager = UserPrefs.getInstance(this);
        tag = settingManager.getCommonDetails();
        String languageCode = AppUtils.getLanguageCode(CommonDetailsActivity.this);
        // Only Chinese and English use the HTML pages; every other language code, Japanese
        // included, takes the plain-text branch below.
        if(languageCode.equals("zh") || languageCode.equals("en")){
            // JavaScript must be enabled for the setItemMsg call that getTag injects after the
            // page loads.
            webView.getSettings().setJavaScriptEnabled(true);
            // Exposes this activity to page scripts under the global name android.
            webView.addJavascriptInterface(this, "android");
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // 200 means 200 percent of the page's natural scale.
            webView.setInitialScale(200);
            // Installed before LoadHtml so alerts from the page's scripts are already suppressed
            // when the first page loads.
            webView.setWebChromeClient(new JsAlertBlocker());
            // The client must be set before LoadHtml calls loadUrl, or onPageFinished would not
            // trigger getTag for that page.
            webView.setWebViewClient(webViewClient);
            LoadHtml(tag);
            // Build.VERSION.SDK is the API level as a string, for example "23" parses to 23. API
            // 11 and later hide the zoom buttons through setDisplayZoomControls; older levels
            // replace the WebView's internal zoom controller instead.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                setZoomControlGoneX(webView.getSettings(), new Object[]{Boolean.FALSE});
            } else {
                setZoomControlGone(webView);
            }
        }else{
            // Nothing is loaded into the WebView in this branch, so the text comes only from
            // getTagText.
            webView.setVisibility(View.GONE);
            getTagText(tag);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    public class JsAlertBlocker extends WebChromeClient {//定义一个内部类继承WebChromeClient并且重写onJsAlert，onJsAlert是对javaScript中alert()方法的拦截功能的方法实现
        /**
         * Returning true tells the WebView the alert has been handled, so it shows no dialog of
         * its own, and cancel ends the script's alert() call as dismissed.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // 使alert失效
            result.cancel();
            return true;
        }
    }


    /**
     * Splits the topics into two groups. Tags 4, 5, 7, 8, 10, 12, 14, 15 and 16 are plain strings
     * shown in tvCommonDetails, while 1, 2, 3, 6, 9, 11 and 13 load assets/issue/probN.html into
     * the WebView. Any other tag matches nothing, so neither setShowView nor a load happens and
     * the views keep their layout state. For example, tag 9 calls setShowView(false) and loads
     * prob9.html, then onPageFinished calls getTag(9), which fills in four items.
     */
    private void LoadHtml(int tag) {
        if (tag == 10) {
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_10_1));
        } else if (tag == 12) {
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_12_1));
        } else if (tag == 14) {
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_14_1));
        } else if (tag == 15) {
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_15_1));
        } else if (tag == 16) {//16
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.Currentlyitonly));
        } else if (tag == 4) {//4
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_4_1));
        } else if (tag == 5) {//5
            setShowView(true);
            tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_5_1));
        } else if (tag == 7) {//7
            setShowView(true);
            // Topics 7 and 8 need a second text block, so tvCommonDetails1 is made visible here;
            // setShowView never touches that view.
            Locale locale = getResources().getConfiguration().locale;
            if (tvCommonDetails1.getVisibility() == View.GONE) {
                tvCommonDetails1.setVisibility(View.VISIBLE);
            }
            if (locale.equals("zh")) {//是中文则为true
                tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
            } else {//是外文则为false
                tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
            }
        } else if (tag == 8) {//8
            setShowView(true);
            Locale locale = getResources().getConfiguration().locale;
            if (tvCommonDetails1.getVisibility() == View.GONE) {
                tvCommonDetails1.setVisibility(View.VISIBLE);
            }
            if (locale.equals("zh")) {//是中文则为true
                tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
            } else {//是外文则为false
                tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
            }
        }else{
            // Only the page-backed topics reach this switch. Their text arrives later through
            // getTag, once the page has loaded.
            switch (tag) {
                case 1:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob1.html");
                    break;
                case 2:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob2.html");
                    break;
                case 3:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob3.html");
                    break;

                case 6:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob6.html");
                    break;

                case 9:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob9.html");
                    break;

                case 11:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob11.html");
                    break;

                case 13:
                    setShowView(false);
                    webView.loadUrl("file:///android_asset/issue/prob13.html");
                    break;
            }

        }
    }

    /**
     * Called from onPageFinished with the current tag. For page-backed topics it calls the page's
     * setItemMsg function with one to five string resources; for the text topics it repeats what
     * LoadHtml already set. The null check returns early once the view binding has cleared
     * webView.
     */
    private void getTag(int tag) {
        if (webView == null) return;
        switch (tag) {
            case 1:
                // Each argument is wrapped in double quotes with spaces inside, and the last one
                // gets only a leading space: strings A and B would give javascript:setItemMsg(" A
                // " , " B"). Topic 1 sends five strings, topics 2 and 9 send four, and topics 3,
                // 6, 11 and 13 send one.
                webView.loadUrl("javascript:setItemMsg(\" " + getString(com.dornenex.theme.R.string.issue_1_1_1) + " \" , \" " +
                "" + getString(com.dornenex.theme.R.string.issue_1_1_2) + " \" , \" " +
                "" + getString(com.dornenex.theme.R.string.issue_1_1_3) + " \" , \" " +
                "" + getString(com.dornenex.theme.R.string.issue_1_1_4) + " \" , \" " +
                "" + getString(com.dornenex.theme.R.string.issue_1_1_5)
                        + "\")");
                break;
            case 2:
                webView.loadUrl("javascript:setItemMsg(\" " + getString(com.dornenex.theme.R.string.issue_2_1_1) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_2_1_2) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_2_1_3) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_2_1_4)
                        + "\")");
                break;
            case 3:
                // Single-argument form: if issue_3_1 is X, the URL is javascript:setItemMsg(" X").
                webView.loadUrl("javascript:setItemMsg(" + "\" " + getString(com.dornenex.theme.R.string.issue_3_1) + "\")");
                break;
            case 4:
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_4_1));
                break;
            case 5:
                setShowView(true);
                tvCommonDetails.setVisibility(View.VISIBLE);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_5_1));
                break;
            case 6:
                webView.loadUrl("javascript:setItemMsg(" + "\" " + getString(com.dornenex.theme.R.string.issue_6_1) + "\")");
                break;
            case 7: {//7
                setShowView(true);
                Locale locale = getResources().getConfiguration().locale;
                if (tvCommonDetails1.getVisibility() == View.GONE) {
                    tvCommonDetails1.setVisibility(View.VISIBLE);
                }
                if (locale.equals("zh")) {//是中文则为true
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
                } else {//是外文则为false
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
                }

            }
            break;
            case 8: {//8
                setShowView(true);
                Locale locale = getResources().getConfiguration().locale;
                if (tvCommonDetails1.getVisibility() == View.GONE) {
                    tvCommonDetails1.setVisibility(View.VISIBLE);
                }
                if (locale.equals("zh")) {//是中文则为true
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
                } else {//是外文则为false
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
                }
            }
            break;
            case 9:
                webView.loadUrl("javascript:setItemMsg(\" " + getString(com.dornenex.theme.R.string.issue_9_1_1) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_9_1_2) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_9_1_3) + " \" , \" " +
                        "" + getString(com.dornenex.theme.R.string.issue_9_1_4)
                        + "\")");
                break;
            case 10:
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_10_1));
                break;
            case 11:
                webView.loadUrl("javascript:setItemMsg(" + "\" " + getString(com.dornenex.theme.R.string.issue_11_1) + "\")");
                break;
            case 12:
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_12_1));

                break;
            case 13:
                webView.loadUrl("javascript:setItemMsg(" + "\" " + getString(com.dornenex.theme.R.string.issue_13_1) + "\")");
                break;
            case 14:
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_14_1));

                break;
            case 15:
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_15_1));
                break;
            case 16://16
                setShowView(true);
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.Currentlyitonly));
                break;
        }
    }


    /**
     * Plain-text counterpart of LoadHtml for languages other than zh and en. Every tag from 1 to
     * 16 maps to one string in tvCommonDetails, and 7 and 8 also fill tvCommonDetails1.
     * Page-backed topics show their summary string instead: tag 1 shows issue_1_1, not the five
     * issue_1_1_N items. setShowView is never called, so tvCommonDetails keeps its layout
     * visibility while initData has already hidden the WebView.
     */
    private void getTagText(int tag) {
        switch (tag) {
            case 1:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_1_1));
                break;
            case 2:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_2_1));
                break;
            case 3:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_3_1));
                break;
            case 4:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_4_1));
                break;
            case 5:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_5_1));
                break;
            case 6:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_6_1));
                break;
            case 7: {//7
                Locale locale = getResources().getConfiguration().locale;
                if (tvCommonDetails1.getVisibility() == View.GONE) {
                    tvCommonDetails1.setVisibility(View.VISIBLE);
                }
                if (locale.equals("zh")) {//是中文则为true
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
                } else {//是外文则为false
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_7_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_7_1));
                }

            }
            break;
            case 8: {//8
                Locale locale = getResources().getConfiguration().locale;
                if (tvCommonDetails1.getVisibility() == View.GONE) {
                    tvCommonDetails1.setVisibility(View.VISIBLE);
                }
                if (locale.equals("zh")) {//是中文则为true
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
                } else {//是外文则为false
                    tvCommonDetails1.setText(getString(com.dornenex.theme.R.string.issue_8_1_1));
                    tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_8_1));
                }
            }
            break;
            case 9:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_9_1));

                break;
            case 10:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_10_1));
                break;
            case 11:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_11_1));
                break;
            case 12:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_12_1));
                break;
            case 13:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_13_1));
                break;
            case 14:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_14_1));
                break;
            case 15:
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.issue_15_1));
                break;
            case 16://16
                tvCommonDetails.setText(getString(com.dornenex.theme.R.string.Currentlyitonly));
                break;
        }
    }

    /**
     * true shows tvCommonDetails and removes the WebView from layout with GONE; false does the
     * reverse. tvCommonDetails1 is managed separately by the topic 7 and 8 branches.
     */
    private void setShowView(boolean showText) {
        if (showText) {
            tvCommonDetails.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            tvCommonDetails.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Created when the activity object is constructed, so it already exists when initData passes
     * it to setWebViewClient.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Leaves navigation to the WebView's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Calling getTag here means the page's script, which getTag expects to define
            // setItemMsg, has loaded before the call. getTag runs after every page finish, not
            // only the first.
            if (tag != 0) {
                getTag(tag);
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load, so that page is not shown.
            handler.cancel();//不用同意网站
        }
    };


    @OnClick({R.id.iv_Left})
    public void onClick(View view) {
        // The same back arrow is bound to this method through a debounced listener in the view
        // binding class.
        ActivityNavigator.goBack(this);
    }


    /**
     * Hides zoom buttons on older platforms. It finds the private mZoomButtonsController field
     * declared on WebView, builds a new ZoomButtonsController for the given view with its zoom
     * controls hidden, and stores that controller in the view's field. Any reflection failure is
     * printed and ignored, and the zoom buttons stay as they were.
     */
    public void setZoomControlGone(View view) {

        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            // The field is private, so access checks must be lifted before set can write it.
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
     * Scans the public methods of the settings object's runtime class for the first one named
     * setDisplayZoomControls. It invokes that method with false, which hides the on-screen buttons
     * while zoom stays enabled, and returns right after the call. If no such method exists nothing
     * happens; exceptions are printed and swallowed.
     */
    public void setZoomControlGoneX(WebSettings mWebSettings, Object[] o) {
        Class<? extends WebSettings> class1 = mWebSettings.getClass();
        try {
            Method method;
            Class[] arrayOfClass = new Class[o.length];
            int i = o.length;
            for (int j = 0; j < i; j++) {
                arrayOfClass[j] = o[j].getClass();
            }
            Method[] arrayOfMethod = class1.getMethods();
            i = arrayOfMethod.length;
            for (int j = 0; j < i; j++) {
                if (arrayOfMethod[j].getName().equals("setDisplayZoomControls")) {
                    try {
                        method = arrayOfMethod[j];
                        method.invoke(mWebSettings, new Object[]{Boolean.valueOf(false)});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
