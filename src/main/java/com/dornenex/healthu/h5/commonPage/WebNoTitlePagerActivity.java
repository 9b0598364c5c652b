/*
 * Hosts a WebView page whose address, type and cache flag come from the launching Intent, appends
 * the user's uid and loads it. Page JavaScript calls native code through JsBridge, which posts
 * each event on H5EventBus via the parent class and also hands it to onJsEvent for local handling.
 * When the page asks for a file, the WebView callback is saved and permissions are checked;
 * CameraImageHelper's picker-or-camera chooser then starts with request code 16. onActivityResult
 * answers the saved callback with the chosen or captured Uri and clears it. Bus subscriptions are
 * made in onResume and released in onPause.
 */
package com.dornenex.healthu.h5.commonPage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.h5.H5JavascriptInterface;
import com.dornenex.protocol.MyWebView;

import unnamed.JsEventHandler;
import unnamed.LocationUtils;
import unnamed.H5EventBus;
import unnamed.AppUtils;
import unnamed.DialogUtils;
import unnamed.Logger2;
import unnamed.ActivityNavigator;
import unnamed.EventBusManager;
import unnamed.ToastUtil;
import unnamed.JsonParser;

public class WebNoTitlePagerActivity extends BaseActivity
{
    // 加载条
    private ProgressBar mProgressBar;
    /**
     * initView hides this container, and the 9999 bus event hides it again only while
     * isPrivateToolbar returns true.
     */
    private FrameLayout mToolBarLayout;
    private TextView mTitleText;
    /**
     * Intent extra keys read by getUrl.
     */
    public final static String WEB_TYPE = "type";
    public final static String WEB_URL = "url";
    public final static String WEB_CACHE = "hasCache";
    /**
     * Name under which JsBridge is exposed to page JavaScript; onDestroy removes it under the same
     * name.
     */
    private final static String LEFU_WEB_SHOP = "lefu_web_shop";
    private String webUrl;
    /**
     * Reset in initData and set by ProgressChromeClient at 100%, or from 75% when the cache flag
     * is on.
     */
    private boolean isLoadEnd;//加载页面是否完成
    private JsEventHandler jsEventHandler;
    /**
     * Bus event code whose subscription in create9999 hides the toolbar.
     */
    private String WEB_EVENT_CODE_9999 = "9999";
    MyWebView myWebView;


    //适配5.0以上的图片,android版本大于等于5.0
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    //适配Android 5.0以下的图片,android版本小于5.0
    private ValueCallback<Uri> mUploadCallbackBelow;
    //拍照图片的Uri
    private Uri imageUri;
    private int REQUEST_CODE = 1234;
    /**
     * Set when the user is sent to app settings from the permission dialog, so onResume checks the
     * camera permission again on return.
     */
    private boolean isRequestPermission = false;
    private boolean isHasCache;//加载的网页是否使用缓存

    //WEB类型
    private int type = 0;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_web_notitle;
    }

    @Override
    public void initData()
    {
        // getUrl also fills type and isHasCache from the same Intent.
        webUrl = getUrl(getIntent());
        isLoadEnd = false;
        myWebView.setWebChromeClient(new ProgressChromeClient());
        Logger2.info("MainUid:" + settingManager.getMainUid() + "phone:" + settingManager.getPhoneNumber());
        String url;
        String newWebUrl = webUrl;
        // A relative address with no "http" in it gets APP_SHOP_HOS_ON_LINE in front; an empty
        // address is left as is.
        if (!TextUtils.isEmpty(newWebUrl) && !newWebUrl.contains("http"))
        {
            newWebUrl = APP_SHOP_HOS_ON_LINE + newWebUrl;
        }
        // 添加参数
        if (!webUrl.contains("?"))
        {
            url = newWebUrl + "?";
        } else
        {
            url = newWebUrl + "&";
        }
        if (!webUrl.contains("uid"))
        {
            url += "uid=" + settingManager.getUid();
        }
        if (url != null)
        {
            myWebView.loadUrl(url);
        }
        Logger2.debug("url = " + url);
        // Page script reaches JsBridge.onevent through the global object of this name.
        myWebView.addJavascriptInterface(new JsBridge(), LEFU_WEB_SHOP);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // Colour 0 is fully transparent, so the activity background shows behind the page.
        myWebView.setBackgroundColor(0); // 设置背景色
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);

        // 注册此对象
        if (!EventBusManager.getInstance().isRegistered(this))
            EventBusManager.getInstance().register(this);
    }

    /**
     * Only the two-argument onevent is overridden: a page calling the three-argument form still
     * posts to H5EventBus but never reaches onJsEvent. WebView runs these methods on its
     * JavaScript thread, not the UI thread.
     */
    public class JsBridge extends H5JavascriptInterface
    {
        @JavascriptInterface
        @Override
        public void onevent(String pageType, String params)
        {
            super.onevent(pageType, params);
            onJsEvent(pageType, params);
        }
    }

    /**
     * "666" navigates away through ActivityNavigator, "11" does nothing, and "777" parses params
     * as H5LinkVo and opens its shareUrl when present. Other codes are ignored here; subclasses
     * handle their own codes and fall back to this method.
     */
    public void onJsEvent(String pageType, String params)
    {
        Logger2.info("***********js返回值**********type:" + pageType + "====Object:" + params);
        if (TextUtils.equals(pageType, "666"))
        {
            ActivityNavigator.navigate(WebNoTitlePagerActivity.this);
            return;
        } else if (TextUtils.equals(pageType, "11"))
        {
        } else if (TextUtils.equals(pageType, "777"))
        {
            H5LinkVo linkVo = (H5LinkVo) JsonParser.fromJson(params, H5LinkVo.class);
            if (linkVo != null && linkVo.getShareUrl() != null)
                AppUtils.openUrl(this, linkVo.getShareUrl());
        }
    }

    /**
     * The toolbar is hidden only when isPrivateToolbar is true, so a subclass returning false
     * keeps its bar on this bus event.
     */
    private void create9999()
    {
        //加载界面无Title
        H5EventBus.register(WEB_EVENT_CODE_9999).subscribe(event -> {
            if (mToolBarLayout != null && isPrivateToolbar())
                mToolBarLayout.setVisibility(View.GONE);

        });
    }

    /**
     * Subclasses return false to keep the toolbar visible when the bus 9999 event arrives.
     */
    public boolean isPrivateToolbar()
    {
        return true;
    }

    /**
     * Runs on every onResume and makes a fresh JsEventHandler and 9999 subscription; onPause
     * releases both.
     */
    public void addJsEventxxx()
    {
        jsEventHandler = new JsEventHandler(this, myWebView);
        create9999();
    }


    /**
     * Null or empty titles are ignored, so a page without a title keeps the previous text.
     */
    public void setTitle(String title)
    {
        if (mTitleText != null && title != null && !title.isEmpty())
        {
            mTitleText.setText(title);
        }
    }


    public class ProgressChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            if (mProgressBar != null)
            {
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.INVISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            // With the cache flag on, 75% counts as loaded: progress 80 sets isLoadEnd when
            // hasCache is true but not when it is false.
            if (newProgress == 100 || (isHasCache && newProgress >= 75))
            {//网页加载完成
                isLoadEnd = true;
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            super.onReceivedTitle(view, title);
            setTitle(title);    //从页面中获取网页标题
        }

        // For API >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams)
        {
            //保存回调并检查相机权限
            mUploadCallbackAboveL = uploadMsg;
            // Returning true tells WebView the app will answer uploadMsg later, which chooseAbove
            // does from onActivityResult.
            checkPermissionCamera();
            return true;
        }
    }

    public void checkPermissionCamera()
    {
        checkCameraAndWritePermission();
    }

    /**
     * A null Intent leaves webUrl, type and isHasCache as they were.
     */
    private String getUrl(Intent intent)
    {
        if (intent != null)
        {
            webUrl = intent.getStringExtra(WEB_URL);
            type = intent.getIntExtra(WEB_TYPE, 0);
            isHasCache = intent.getBooleanExtra(WEB_CACHE, false);
            return webUrl;
        }
        return webUrl;
    }

    private String APP_SHOP_HOS_DEBUG ="http://192.168.8.197";
    /**
     * Prefix for relative addresses in initData; since it is empty, such addresses load unchanged
     * apart from the uid parameter.
     */
    private String APP_SHOP_HOS_ON_LINE ="";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // 16 is the request code used in haveAllPermissionCallBack. The pre-5.0 callback is tried
        // first, and a toast is shown when neither callback is pending.
        if (requestCode == 16)
        {    ////Android版本小于5.0
            if (mUploadCallbackBelow != null)
            {
                chooseBelow(resultCode, intent);
            }
            ////Android当前系统版本大于等于5.0
            else if (mUploadCallbackAboveL != null)
            {
                chooseAbove(resultCode, intent);
            } else
            {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On success it returns the Uri the picker put in the Intent's data. When the camera was used,
     * the result has no data Uri or no Intent, so the saved camera target imageUri is returned. A
     * cancel still answers the callback with null so the page's file request completes.
     */
    private void chooseAbove(int resultCode, Intent intent)
    {
        if (RESULT_OK == resultCode)
        {
            // The media-scan broadcast is sent even when the result came from the picker rather
            // than the camera.
            updatePhotos();
            if (intent != null)
            {
                Uri[] results;
                Uri uri = intent.getData();
                if (uri != null)
                {
                    results = new Uri[]{uri};
                    Uri url = results[0];
                    new StringBuilder().append("系统返回URI：").append(url.toString());
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else
                {
                    results = new Uri[]{imageUri};
                    new StringBuilder().append("自定义结果：").append(imageUri.toString());
                    mUploadCallbackAboveL.onReceiveValue(results);
                }
            } else
            {
                Uri[] results = new Uri[]{imageUri};
                new StringBuilder().append("自定义结果：").append(imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else
        {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared so a later result with no pending request reaches the toast branch in
        // onActivityResult.
        mUploadCallbackAboveL = null;
    }

    /**
     * 更新图库
     */
    private void updatePhotos()
    {
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // imageUri is the camera target from the last launch, set in haveAllPermissionCallBack.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Mirrors chooseAbove with a single Uri, but an Intent without a data Uri yields null here
     * instead of the camera target.
     */
    private void chooseBelow(int resultCode, Intent data)
    {
        if (RESULT_OK == resultCode)
        {
            updatePhotos();
            if (data != null)
            {
                Uri uri = data.getData();
                if (uri != null)
                {
                    new StringBuilder().append("系统返回URI：").append(uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else
                {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else
            {
                new StringBuilder().append("自定义结果：").append(imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else
        {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * 请求使用摄像头
     */
    @Override
    public void haveAllPermissionCallBack()
    {
        super.haveAllPermissionCallBack();
        // The callback stores the camera target so results without a data Uri can fall back to it,
        // then starts the chooser with code 16, which onActivityResult matches.
        CameraImageHelper.getInstance().launchCamera(this, new CameraImageHelper.ResultCallback() {
            @Override
            public void onResult(Intent intent, Uri imageUri) {
                WebNoTitlePagerActivity.this.imageUri = imageUri;
                startActivityForResult(intent, 16);
            }
        });
    }

    /**
     * 不允许使用摄像头
     */
    @Override
    public void noHaveAllPermissionCallBack()
    {
        super.noHaveAllPermissionCallBack();
        // When the system would show no rationale, a dialog offers the settings screen, and
        // declining closes the page; otherwise the page closes at once with a toast.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
        {
            showDialog(getString(com.dornenex.theme.R.string.turnOnCameralimit), getString(com.dornenex.theme.R.string.opentheCamerapermissiontousethesoftwarenormally), getString(com.dornenex.theme.R.string.setting), new DialogUtils.ConfirmCallback() {
                @Override
                public void onResult(Dialog dialog, boolean isSuccess) {
                    if (isSuccess)
                    {//允许摄像头应用设置
                        // Makes onResume check the permission again after the user returns from
                        // settings.
                        isRequestPermission = true;
                        LocationUtils.openAppSettings(WebNoTitlePagerActivity.this);
                    } else
                    {
                        isRequestPermission = false;
                        finish();
                        ToastUtil.showText(WebNoTitlePagerActivity.this, getString(com.dornenex.theme.R.string.promptUserCameraPermission));
                    }
                    dialog.dismiss();
                }
            });
        } else
        {
            finish();
            ToastUtil.showRes(this, com.dornenex.theme.R.string.promptUserCameraPermission);
        }
    }

    @Override
    public void showDialog(String title, String message, String confirmText, DialogUtils.ConfirmCallback callback)
    {
        // No dialog is shown on a finishing or destroyed activity, whose window can no longer host
        // one.
        if (!isFinishing() && !isDestroyed())
        {
            if (this.commonDialog == null)
            {
                this.commonDialog = new DialogUtils(this, R.style.comDialog);
            }
            Dialog commonDialog = this.commonDialog;
            // One dialog is reused; while it is showing, a second request is dropped along with
            // its callback.
            if (commonDialog != null && !commonDialog.isShowing())
            {
                this.commonDialog.setTitle(title);
                this.commonDialog.setMessage(message);
                this.commonDialog.setButtonText(confirmText);
                this.commonDialog.setOnCloseListener(callback);
                this.commonDialog.show();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        addJsEventxxx();
        // The flag is not cleared here, so every later resume checks the permission again.
        if (isRequestPermission)
            checkCameraPermission();
    }

    @Override
    public void initEvent()
    {

    }

    @Override
    public void initView()
    {
        mToolBarLayout = (FrameLayout) findViewById(R.id.app_toolbar_layout);
        // Hidden by default; WebTitlePagerActivity makes it visible again.
        mToolBarLayout.setVisibility(View.GONE);
        mProgressBar = (ProgressBar) findViewById(R.id.app_toolbar_progress);
        mTitleText = (TextView) findViewById(R.id.app_toolbar_title);
        myWebView = (MyWebView) findViewById(R.id.mWebView);

        Toolbar app_toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        // The navigation icon closes the page instead of stepping back through web history.
        app_toolbar.setNavigationOnClickListener(view -> finish());
        app_toolbar.setTitle("");
        mTitleText.setText("");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key walks web history first; only with no history left does it reach
        // onBackPressed and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack())
        {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleBackPressed()
    {
        finish();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // jsEventHandler is created in onResume, which always runs before onPause.
        jsEventHandler.release();
        H5EventBus.unregister(WEB_EVENT_CODE_9999);
    }

    @Override
    public void onDestroy()
    {
        // The bridge is removed in both branches. With the cache flag, the WebView is only
        // blanked; without it, views, cache and history are cleared and the WebView is destroyed.
        if (myWebView != null)
        {
            myWebView.removeJavascriptInterface(LEFU_WEB_SHOP);
            // 降低耗内存，释放资源
            if (isHasCache)
            {
                myWebView.loadUrl("about:blank");
            } else
            {
                myWebView.removeAllViews();
                myWebView.clearCache(true);
                myWebView.clearHistory();
                myWebView.destroy();
            }
            myWebView = null;
        }
        // 反注册此对象
        if (EventBusManager.getInstance().isRegistered(this))
            EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        handleBackPressed();
    }

    @Override
    public void finish()
    {
        super.finish();
    }
}
