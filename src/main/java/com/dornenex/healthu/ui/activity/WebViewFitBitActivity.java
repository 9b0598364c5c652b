/*
 * Runs the Fitbit OAuth sign-in inside a WebView and captures the access token from the redirect.
 * initView configures the WebView. initData loads the authorize URL and installs a client that
 * intercepts any navigation to the healthscale redirect address. The client parses that URL's
 * fragment into a lower-cased key map and passes it to one of two save overloads. The success path
 * stores the token, user id, an absolute expiry time and a checked flag in preferences, then
 * closes the screen; the failure path clears the flag and leaves the screen open.
 */
package com.dornenex.healthu.ui.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger2;
import unnamed.PrefsUtils;
import unnamed.ToastUtil;

public class WebViewFitBitActivity extends BaseActivity {

    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Assigned in initView from webView.getSettings().
     */
    WebSettings webSettings;


    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // The request uses response_type=token, so the token comes back in the URL fragment of the
        // redirect rather than in a query parameter.
        webView.loadUrl("https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Fwww.healthscale.example%2Fauth2%2Findex.html&scope=activity%20heartrate%20location%20nutrition%20profile%20settings%20sleep%20social%20weight&expires_in=31536000");
        Logger2.debug("Constant.FIT_BIT:https://www.fitbit.com/oauth2/authorize?response_type=token&client_id=YOUR_CLIENT_ID&redirect_uri=https%3A%2F%2Fwww.healthscale.example%2Fauth2%2Findex.html&scope=activity%20heartrate%20location%20nutrition%20profile%20settings%20sleep%20social%20weight&expires_in=31536000");
        webViewClient();

    }

    private void webViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Cancelling stops the load of a page whose certificate failed validation, instead
                // of continuing with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the fragment carries the access token, so it is not logged
                int hashIndex = url.indexOf("#");
                Logger2.debug("url:" + (hashIndex >= 0 ? url.substring(0, hashIndex) : url));

                // Compares against the literal prefix and its all-lower-case and all-upper-case
                // forms. A URL with any other mix of case does not match and loads normally.
                if (url.startsWith("https://www.healthscale.example") ||
                        url.startsWith("https://www.healthscale.example".toLowerCase()) ||
                        url.startsWith("https://www.healthscale.example".toUpperCase())) {
                    // Requires a fragment after the first character. Example:
                    // "…#access_token=abc&user_id=9&expires_in=3600" gives the map
                    // {access_token=abc, user_id=9, expires_in=3600}. Keys are lower-cased, and
                    // values are kept as received without URL decoding.
                    if (url.indexOf("#") > 0) {
                        int start = url.indexOf("#");
                        Map<String, String> map = new HashMap<>();
                        String urls = url.substring(start + 1);
                        String[] params = urls.split("&");
                        for (String param : params) {
                            // The limit of 2 keeps any later '=' inside the value. A pair with no
                            // '=' maps its key to "", and a repeated key keeps its last value.
                            String[] keyValue = param.split("=", 2);
                            String key = keyValue[0].toLowerCase();
                            String value = keyValue.length > 1 ? keyValue[1] : "";
                            map.put(key, value);
                        }
                        if (map.size() > 0) {
                            String fitBitAccessToken = map.get("access_token");
                            String fibBitUserId = map.get("user_id");
                            // Success needs both a non-empty token and a non-empty user id. Any
                            // other outcome marks the link as unchecked.
                            if (!TextUtils.isEmpty(fitBitAccessToken) && !TextUtils.isEmpty(fibBitUserId)) {
                                save(map);
                            } else {
                                save();
                            }
                        } else {
                            save();
                        }
                    } else {
                        save();
                    }
                    // Returning true stops the WebView from loading the redirect page itself, on
                    // both success and failure.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
    }

    private void save(Map<String, String> map) {
        PrefsUtils.put(getApplication(), "fit_bit_access_token", map.get("access_token"));
        PrefsUtils.put(getApplication(), "fit_bit_user_id", map.get("user_id"));
        try {
            // expires_in is in seconds: 3600 becomes 3,600,000 ms, so the stored value is the
            // moment one hour from now. If expires_in is missing or not a number, the parse
            // throws, the expiry is not written, and the other values are still saved.
            long expiresIn = Long.parseLong(map.get("expires_in")) * 1000;
            long expires_at = System.currentTimeMillis() + expiresIn;
            PrefsUtils.put(getApplication(), "expires_in", expires_at);
        } catch (Exception ignored) {
        }
        // The checked flag is written only after the token and user id are stored.
        PrefsUtils.put(getApplication(), "fit_bit_isChecked", true);
        ToastUtil.show(getApplication(), getString(com.dornenex.theme.R.string.success));
        finishTo();
    }

    private void save() {
        // Unlike the success path, this does not finish the activity, so the sign-in page stays on
        // screen.
        PrefsUtils.put(getApplication(), "fit_bit_isChecked", false);
        ToastUtil.show(getApplication(), getString(com.dornenex.theme.R.string.failed));

    }

    @Override
    public void initView() {
        webSettings = webView.getSettings();
        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.fit_bit));

        webSettings.setJavaScriptEnabled(true);//设置webview支持javascript脚本
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);

        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);

        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //清理cache
        webView.clearCache(true); //清理cache
        webView.clearHistory();   //清理历史

        //设置编码模式
        webSettings.setDefaultTextEncodingName("utf-8");

        // Mixed content is blocked, and the existing comment below explains that setting.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Plain-HTTP subresources are never loaded on the secure page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Replaces the page with an empty document and clears history, then detaches the view
            // from its parent before destroy releases it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes later code see no WebView, and the null check above skips
            // the teardown.
            webView = null;
        }
    }

    private void finishTo() {
        finish();
        // Replaces the default closing animation with a fade. It is shared by the back button and
        // successful sign-in.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.iv_Left)
    public void onViewClicked() {
        finishTo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_fit_bit;
    }

}
