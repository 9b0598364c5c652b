/*
 * Shows a privacy or user policy page in a web view, choosing the page from the device locale and
 * an intent flag, and closes when the back icon is tapped. The icon and title views are filled in
 * by PrivacyActivity_ViewBinding, but the web view is looked up by hand in initView. initView must
 * therefore run before initData, which uses that web view.
 */
package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.protocol.MyWebView;

import java.util.Locale;

import unnamed.ActivityNavigator;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    MyWebView webViewPrivacy;

    @Override
    public void initData() {
        webViewPrivacy.setWebChromeClient(new WebChromeClient());
        webViewPrivacy.setWebViewClient(new WebViewClient());
        webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        // The language code is matched with contains rather than equals, so any code that holds
        // these letters takes the same branch.
        Locale locale = getResources().getConfiguration().locale;
        // This default title is replaced only on the Chinese path when the isUserAgree flag is
        // true.
        tvTitle.setText(getString(com.dornenex.theme.R.string.my_app_name) + getString(com.dornenex.theme.R.string.privacy_));
        if (locale.getLanguage().contains("zh")) {
            // The extra defaults to false when it is absent, so a caller must set isUserAgree to
            // get the user policy page.
            boolean userAgree = getIntent().getBooleanExtra("isUserAgree", false);
            if (userAgree) {
                webViewPrivacy.loadUrl("file:///android_asset/HealthUPriavcyIndex_zh_avocado_user.html");
                tvTitle.setText(getString(com.dornenex.theme.R.string.my_app_name) + getString(com.dornenex.protocol.R.string.User_Privacy_Policy));
            } else {
                // Country TW or HK loads a bundled asset page. Any other Chinese region, including
                // an empty country, loads a remote page, which needs network access.
                if (locale.getCountry().contains("TW") || locale.getCountry().contains("HK")) {
                    webViewPrivacy.loadUrl("file:///android_asset/help_tw.html");
                } else {
                    webViewPrivacy.loadUrl("https://policy.example/prod/Health%20U/zh/agreement/privacyPolicy.html");
                }
            }
        } else if (locale.getLanguage().contains("ja")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ja.html");
        } else if (locale.getLanguage().contains("ar")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ar.html");
        } else if (locale.getLanguage().contains("ko")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ko.html");
        } else {
            // Any language not matched above, including an empty one, falls back to the English
            // asset.
            webViewPrivacy.loadUrl("file:///android_asset/help_en.html");
        }
    }

    @Override
    public void initView() {
        // This view is not bound by annotation, so it stays null until this line runs.
        webViewPrivacy = findViewById(R.id.webView_privacy);
        iv_Left.setVisibility(View.VISIBLE);

    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutId() {
        return com.dornenex.protocol.R.layout.activity_privacy;
    }


    @OnClick({R.id.iv_Left})
    public void onViewClicked() {
        ActivityNavigator.close(this);
    }


}
