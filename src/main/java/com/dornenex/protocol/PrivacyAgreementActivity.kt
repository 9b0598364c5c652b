/*
 * Shows a privacy text page in a web view and returns RESULT_OK only after the user has scrolled
 * to the end of the text and ticked the checkbox. Otherwise it returns RESULT_CANCELED when the
 * user declines. onCreate binds the views, then wires the click and check listeners, then loads
 * the page for the device language. The scroll listener sets the shared isReadComplete flag, which
 * both the agree button and the checkbox read. Back presses go to an empty handler, so they do not
 * close the screen.
 */
package com.dornenex.protocol

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

class PrivacyAgreementActivity : AppCompatActivity() {

    //定义好的布局
    fun getLayoutId(): Int {
        return R.layout.privacy_agreement
    }

    private lateinit var privacyIdDisagree: TextView
    private lateinit var privacyIdAgree: TextView
    private lateinit var readTheCb: CheckBox
    /**
     * lateinit views are assigned in onCreate, so they must be bound there before initView or
     * initWebView touches them.
     */
    private lateinit var webViewPrivacy: MyWebView

    //初始化View
    fun initView() {
        // Declining finishes the screen with RESULT_CANCELED so the caller can tell it apart from
        // agreement.
        privacyIdDisagree.setOnClickListener {
            setResult(RESULT_CANCELED)
            finishAfterTransition()
        }
        privacyIdAgree.setOnClickListener {
            // Agreement needs both conditions: the text has been read to the end, and then the box
            // is ticked; each missing step shows its own toast.
            if (isReadComplete) {
                if (readTheCb.isChecked) {
                    setResult(RESULT_OK)
                    finishAfterTransition()
                } else {
                    Toast.makeText(this, getString(R.string.please_select_privacy_content), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.please_read_privacy_content), Toast.LENGTH_SHORT).show()
            }
        }

        // Unticking inside the listener fires it again with isChecked false, which does nothing,
        // so there is no loop.
        readTheCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !isReadComplete) {
                Toast.makeText(this, getString(R.string.please_read_privacy_content), Toast.LENGTH_SHORT).show()
                readTheCb.isChecked = false
            }
        }
    }

    fun initI18n() {
        initWebView()
    }

    fun handleBackPressed() {
    }

    /**
     * The override and the dispatcher callback both call the empty handleBackPressed, so back is
     * swallowed.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * Set only by the scroll listener and never reset, so once true it stays true for this screen.
     */
    var isReadComplete = false

    private fun initWebView() {
        webViewPrivacy.settings.javaScriptEnabled = true
        webViewPrivacy.setOnCustomScrollChangeListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            // Scrolled to within 10px of the bottom of the content
            if ((webViewPrivacy.contentHeight * webViewPrivacy.scale) - (webViewPrivacy.height + webViewPrivacy.scrollY) < 10) {
                isReadComplete = true
                privacyIdAgree.setTextColor(Color.WHITE)
                privacyIdAgree.setBackgroundResource(R.drawable.sign_privacy_btn_enable)
            }
        }
        val locale = resources.configuration.locale
        val lang: String = locale.toString()
        // "zh_CN" loads the simplified page, while "zh_TW" or "zh_HK" load help_tw; any language
        // not matched falls back to English.
        if (lang.contains("zh")) {
            val country: String = locale.country
            if (!country.contains("TW") && !country.contains("HK")) {
                webViewPrivacy.loadUrl("file:///android_asset/HealthUPriavcyIndex_zh.html")
            } else {
                webViewPrivacy.loadUrl("file:///android_asset/help_tw.html")
            }
        } else if (lang.contains("ja")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ja.html")
        } else if (lang.contains("ar")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ar.html")
        } else if (lang.contains("ko")) {
            webViewPrivacy.loadUrl("file:///android_asset/help_ko.html")
        } else {
            webViewPrivacy.loadUrl("file:///android_asset/help_en.html")
        }
    }

    //初始化数据
    fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        privacyIdDisagree = findViewById(R.id.privacy_id_disagree)
        privacyIdAgree = findViewById(R.id.privacy_id_agree)
        readTheCb = findViewById(R.id.read_the_cb)
        webViewPrivacy = findViewById(R.id.webViewPrivacy)
        initView()
        initI18n()
        initData()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
    }

}
