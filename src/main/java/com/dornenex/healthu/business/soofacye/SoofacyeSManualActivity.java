/*
 * Shows a help manual, an HTML file packaged in the app's assets, inside a WebView under a title
 * bar. initView sets the title, initData chooses the file from the device locale, and the back
 * icon closes the screen through ActivityNavigator.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;

public class SoofacyeSManualActivity extends BaseActivity {
    private Context context;

    @BindView(R.id.iv_Left)
    ImageView iv_Left;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.wvSManual)
    WebView wvSManual;

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_smanual;
    }

    @Override
    public void initView() {
        context = this;

        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.soofacye_manual_title));
        // Titles in languages other than Chinese get the smaller text size, as on the measuring
        // screen.
        if (!AppUtils.getLanguageCode(context).equals("zh")) {
            tvTitle.setTextSize(16);
        }
    }

    @Override
    public void initData() {
        // JavaScript is enabled for the asset page. Overview mode together with a wide viewport
        // scales the page to fit the screen width.
        wvSManual.getSettings().setJavaScriptEnabled(true);
        wvSManual.getSettings().setLoadWithOverviewMode(true);
        wvSManual.getSettings().setUseWideViewPort(true);
        // The choice depends on the system locale in the resources configuration, not on the app
        // language code used for the title.
        Locale locale = getResources().getConfiguration().locale;
        if (locale.getLanguage().equals("zh")) {
            // Taiwan and Hong Kong get their own Chinese file; other Chinese regions share the
            // default page.
            if (locale.getCountry().equals("TW") || locale.getCountry().equals("HK"))
                wvSManual.loadUrl("file:///android_asset/smanual_zh_rtw.html");
            else
                wvSManual.loadUrl("file:///android_asset/smanual.html");
        } else if (locale.getLanguage().equals("de")) {
            wvSManual.loadUrl("file:///android_asset/smanual_de.html");
        } else if (locale.getLanguage().equals("en")) {
            wvSManual.loadUrl("file:///android_asset/smanual_en.html");
        } else if (locale.getLanguage().equals("es")) {
            wvSManual.loadUrl("file:///android_asset/smanual_es.html");
        } else if (locale.getLanguage().equals("fr")) {
            wvSManual.loadUrl("file:///android_asset/smanual_fr.html");
        } else if (locale.getLanguage().equals("it")) {
            wvSManual.loadUrl("file:///android_asset/smanual_it.html");
        } else if (locale.getLanguage().equals("ja")) {
            wvSManual.loadUrl("file:///android_asset/smanual_ja.html");
        } else if (locale.getLanguage().equals("ko")) {
            wvSManual.loadUrl("file:///android_asset/smanual_ko.html");
        } else if (locale.getLanguage().equals("pt")) {
            wvSManual.loadUrl("file:///android_asset/smanual_pt.html");
        } else if (locale.getLanguage().equals("ru")) {
            wvSManual.loadUrl("file:///android_asset/smanual_ru.html");
        } else if (locale.getLanguage().equals("ar")) {
            wvSManual.loadUrl("file:///android_asset/smanual_ar.html");
        } else if (locale.getLanguage().equals("cs")) {
            wvSManual.loadUrl("file:///android_asset/smanual_cs.html");
        } else if (locale.getLanguage().equals("pl")) {
            wvSManual.loadUrl("file:///android_asset/smanual_pl.html");
        } else if (locale.getLanguage().equals("hu")) {
            // Any language not listed here falls back to the same default page used for Chinese.
            wvSManual.loadUrl("file:///android_asset/smanual_hu.html");

        } else wvSManual.loadUrl("file:///android_asset/smanual.html");
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.iv_Left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                // Closing goes through ActivityNavigator instead of calling finish directly.
                ActivityNavigator.finishActivity(this);
                break;
            default:
                break;
        }
    }
}
