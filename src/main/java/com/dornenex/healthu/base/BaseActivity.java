/*
 * Base for the app's activities. onCreate runs a fixed setup sequence (orientation workaround on
 * Android 8.0, status bar, layout, view binding, activity-stack registration, presenter, language,
 * shared dialog) and then calls the subclass hooks initView, initData and initEvent in that order.
 * The permission helpers pick a permission set by API level and request the missing ones under a
 * request code. onRequestPermissionsResult maps that code back to per-permission or all-or-nothing
 * callbacks that subclasses override. onStart and onStop open and close the shared websocket,
 * dispatchTouchEvent drops touch-downs within 500 ms of the last accepted one, and onDestroy
 * undoes the registrations made in onCreate.
 */
package com.dornenex.healthu.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.b;
import com.example.ppwebsocketmanager.PPWebsocketManager;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.LoadingDialogManager;
import unnamed.Logger2;
import unnamed.PermissionUtils;
import unnamed.SocketHelper;
import unnamed.UserPrefs;

/**
 * BaseActivity
 */
public abstract class BaseActivity extends FragmentActivity {

  /**
   * Assigned to the activity itself in onCreate; it stays null before that.
   */
  public Context context;

  //权限申请常量
  protected final static int PERMMISSION_REQUEST_CODE = 2;

  protected DialogUtils commonDialog;

  /**
   * Fetched again in onCreate, after super.onCreate has run.
   */
  public UserPrefs settingManager = getSettingManager();

  /**
   * This code is shared by the location and camera requests, so both results go through the same
   * per-permission branch in onRequestPermissionsResult.
   */
  protected final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1000;
  protected final int PERMMISSION_REQUEST_CODE_WRITE = 1001;
  protected final int PERMMISSION_REQUEST_CODE_WRITE_IMAGE = 1002;
  //普通的延时
  protected Handler mHandler = new Handler();

  private Unbinder unbinder;

  /**
   * When true, dispatchTouchEvent filters rapid repeat taps; subclasses switch it through
   * openTouchDelay.
   */
  protected boolean mOpenTouchEventDelay = true;

  /**
   * Time of the last accepted touch-down, in milliseconds; it starts at 0, so the first tap is
   * always accepted.
   */
  protected long mLastClickTime = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    try {
      // VERSION_CODES.O is API 26 only. The reflection workaround runs before super.onCreate, so
      // the cleared orientation is in place when the base activity is created.
      if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        if (isTranslucentOrFloating()) {
          boolean result = fixOrientation();
          Logger2.log("onCreate fixOrientation when Oreo, result = " + result);
        }
      }

      super.onCreate(savedInstanceState);
      context = this;

      //动态适配宽度
      if (b.d()) {
        b.c(this, 360);
      } else {
        b.b(this, 360);
      }

      DensityUtils.setStatusBarColor(this, R.color.bg_gray_dark);
      DensityUtils.setLightStatusBar(this, true);
      // The layout must be set before ButterKnife.bind, because bind looks the annotated views up
      // in it.
      setContentView(getLayoutId());
      unbinder = ButterKnife.bind(this);
      //添加到栈内
      ActivityStack.getInstance().pushActivity(this);
      // Reads the preferences now that the activity is attached.
      settingManager = getSettingManager();
      //modelpresenter初始化
      initCreatPresenter();
      setLanguage();
      // The shared dialog is created before the init hooks, so they can already call showDialog.
      commonDialog =
          new DialogUtils(this, R.style.comDialog);

      initView();
      initData();
      initEvent();

      // From API 33 back presses arrive through the dispatcher callback. Older versions go through
      // the onBackPressed override, and both routes end in handleBackPressed.
      if (android.os.Build.VERSION.SDK_INT >= 33) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
            handleBackPressed();
          }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
      }
    } catch (Exception e) { e.printStackTrace();
    }
  }

  /**
   * Replaces the orientation in the activity's private ActivityInfo with -1,
   * SCREEN_ORIENTATION_UNSPECIFIED, so no fixed orientation is requested for the translucent
   * window. Returns false if the field cannot be read or written.
   */
  @SuppressLint("WrongConstant")
  private boolean fixOrientation() {
    try {
      Field field = Activity.class.getDeclaredField("mActivityInfo");
      field.setAccessible(true);
      ActivityInfo o = (ActivityInfo) field.get(this);
      o.screenOrientation = -1;
      field.setAccessible(false);
      return true;
    } catch (Exception e) { e.printStackTrace();
    }
    return false;
  }

  /**
   * Reads the platform's internal Window styleable array and calls the hidden static
   * ActivityInfo.isTranslucentOrFloating on this activity's themed attributes, both through
   * reflection. Any reflection failure is caught, and the result is then false.
   */
  private boolean isTranslucentOrFloating() {
    boolean isTranslucentOrFloating = false;
    try {
      int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
      final TypedArray ta = obtainStyledAttributes(styleableRes);
      Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
      m.setAccessible(true);
      isTranslucentOrFloating = (boolean) m.invoke(null, ta);
      ta.recycle();
      m.setAccessible(false);
    } catch (Exception e) { e.printStackTrace();
    }
    return isTranslucentOrFloating;
  }

  /**
   * 子类的布局文件
   */
  public abstract int getLayoutId();

  /**
   * 初始化控件
   */
  public abstract void initView();

  /**
   * 初始化数据
   */
  public abstract void initData();

  /**
   * 初始化事件
   */
  public abstract void initEvent();

  /**
   * 初始化m层 p层
   */
  public void initCreatPresenter(){

  };

  public void noHaveAllPermissionCallBack(){

  }


  public void haveAllPermissionCallBack(){

  }


  public void noHavePermissionCallBack(String permission){

  }


  public void havePermissionCallBack(String permission){

  }

  /**
   * An empty stored language leaves the current locale unchanged; it is also reapplied in
   * onResume, so a change made on another screen takes effect on return.
   */
  private void setLanguage() {
    String language = getSettingManager().getLanguage();
    if (!TextUtils.isEmpty(language)) {
      AppUtils.setAppLanguage(this, language);
    }
  }

  private UserPrefs getSettingManager() {
    return UserPrefs.getInstance(this);
  }

  /**
   * Each array below is one permission set; the check methods pick one by API level.
   */
  String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
  String[] permissions_camera = {Manifest.permission.CAMERA};
  String[] readPermissions_sdcard = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
  String[] readPermissions33_image = {Manifest.permission.READ_MEDIA_IMAGES};
  String[] readPermissions34_image = {Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
  String[]
      permissions_camera_sdcard =
      {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  String[]
      permissions_camera_sdcard33 =
      {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
  String[]
      permissions_camera_sdcard34 =
      {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
  String[] permissions31 = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.BLUETOOTH_SCAN,
          Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_ADVERTISE};
  /**
   * 检测权限
   */
  public void checkPermission() {
    // From API 31 the location and Bluetooth permissions are requested together through
    // PermissionUtils. The combined result is reported as a single callback keyed on
    // ACCESS_FINE_LOCATION.
    if (Build.VERSION.SDK_INT >= 31) {
      PermissionUtils.request(this, permissions31, new PermissionUtils.PermissionCallback() {
        public void onResult(Boolean result) {
          if (result) {
            havePermissionCallBack(Manifest.permission.ACCESS_FINE_LOCATION);
          } else {
            noHavePermissionCallBack(Manifest.permission.ACCESS_FINE_LOCATION);
          }
        }

        @Override
        public void apply(Object o) {
          onResult((Boolean) o);
        }
      });
      return;
    }

    List<String> needPermissions = new ArrayList();
    boolean hasPermission = true;
    // Below API 31 only fine location is checked. A granted permission is reported at once;
    // missing ones are requested, and the outcome comes back per permission under the location
    // request code.
    for (String p : permissions) {
      if (ContextCompat.checkSelfPermission(this, p)
          != PackageManager.PERMISSION_GRANTED) {
        hasPermission = false;
        needPermissions.add(p);
      } else {
        havePermissionCallBack(p);
      }
    }
    String[] needPer = new String[needPermissions.size()];
    if (!hasPermission) {
      for (int i = 0; i < needPermissions.size(); i++) {
        needPer[i] = needPermissions.get(i);
      }
      if (needPer != null && needPer.length > 0) {
        requestPermissions(needPer,
            PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
      }
    }
  }


  /**
   * 检测权限
   */
  public boolean getCheckPermission() {
    // Only checks, never prompts. It returns true only when every permission in the set for this
    // API level is granted; for example, on API 31 a denied BLUETOOTH_SCAN alone gives false.
    List<String> needPermissions = new ArrayList();

    if (Build.VERSION.SDK_INT >= 31) {
      for (String p : permissions31) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }

    } else {
      for (String p : permissions) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    }
    boolean hasPermission = needPermissions.isEmpty();
    return hasPermission;
  }

  /**
   * 检测摄像头权限
   */
  public void checkCameraPermission() {
    // A granted camera permission is reported at once; a missing one is requested under the
    // location request code, so its result arrives as havePermissionCallBack or
    // noHavePermissionCallBack for CAMERA.
    List<String> needPermissions = new ArrayList();
    for (String p : permissions_camera) {
      if (ContextCompat.checkSelfPermission(this, p)
          != PackageManager.PERMISSION_GRANTED) {
        needPermissions.add(p);
      } else {
        havePermissionCallBack(p);
      }
    }
    String[] needPer = new String[needPermissions.size()];

    for (int i = 0; i < needPermissions.size(); i++) {
      needPer[i] = needPermissions.get(i);
    }
    if (needPer != null && needPer.length > 0) {
      requestPermissions(needPer,
          PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
    }

  }

  /**
   * 检测摄像头权限
   */
  public boolean getCheckCameraPermission() {
    // Checks only the camera permission and does not prompt.
    return (ContextCompat.checkSelfPermission(this, permissions_camera[0]) == PackageManager.PERMISSION_GRANTED);
  }


  /**
   * 检测sdcard写入权限
   */
  public void checkCameraAndWritePermission() {
    List<String> needPermissions = new ArrayList();

    // From API 33, a media read permission is checked with the camera in place of
    // WRITE_EXTERNAL_STORAGE.
    if (Build.VERSION.SDK_INT >= 34) {
      for (String p : permissions_camera_sdcard34) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    } else if (Build.VERSION.SDK_INT >= 33) {
      for (String p : permissions_camera_sdcard33) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    } else {
      for (String p : permissions_camera_sdcard) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    }


    // If nothing is missing, the all-granted callback fires right away without a dialog; otherwise
    // the result comes back under PERMMISSION_REQUEST_CODE as an all-or-nothing callback.
    if (needPermissions.size() > 0) {
      String[] needPer = new String[needPermissions.size()];
      needPer = needPermissions.toArray(needPer);
      if (needPer != null && needPer.length > 0) {
        requestPermissions(needPer,
            PERMMISSION_REQUEST_CODE);
      }
    } else {
      haveAllPermissionCallBack();
    }
  }

  /**
   * 检测sdcard写入权限
   */
  public void checkImagePermission() {
    List<String> needPermissions = new ArrayList();
    // Picks one image permission by API level, but reports success under the
    // WRITE_EXTERNAL_STORAGE key on every version, so callers match that string.
    if (Build.VERSION.SDK_INT >= 34) {
      for (String p : readPermissions34_image) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    } else if (Build.VERSION.SDK_INT >= 33) {
      for (String p : readPermissions33_image) {
        if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    } else {
      for (String p : readPermissions_sdcard) {
        if (ContextCompat.checkSelfPermission(this, p)
                != PackageManager.PERMISSION_GRANTED) {
          needPermissions.add(p);
        }
      }
    }

    String[] needPer = new String[needPermissions.size()];
    if (needPermissions.size() > 0) {
      needPer = needPermissions.toArray(needPer);
      if (needPer.length > 0) {
        requestPermissions(needPer,
            PERMMISSION_REQUEST_CODE_WRITE_IMAGE);
      }
    } else {
      havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Inside this method, permissions is the array of the finished request and hides the field of
    // the same name.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
        // Each permission gets its own callback from its own grant result; an empty result array
        // gives no callback.
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults.length > 0) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
              havePermissionCallBack(permissions[i]);
            } else {
              noHavePermissionCallBack(permissions[i]);
            }
          }
        }
        break;

      case PERMMISSION_REQUEST_CODE_WRITE:
        List<String> needPermissions = new ArrayList();
        // The grant state is queried again for each returned permission instead of read from
        // grantResults. A single one still denied reports the whole request as denied under
        // WRITE_EXTERNAL_STORAGE.
        for (int i = 0, permLen = grantResults.length; i < permLen; i++) {
          if (grantResults.length > 0 && (ContextCompat.checkSelfPermission(this,
              permissions[i])) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(permissions[i]);
          }
        }
        if (needPermissions.isEmpty()) {
          havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
          noHavePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        break;

      case PERMMISSION_REQUEST_CODE_WRITE_IMAGE:
        List<String> permission34 = new ArrayList();
        for (int i = 0, permLen = grantResults.length; i < permLen; i++) {
          if (grantResults.length > 0 && (ContextCompat.checkSelfPermission(this,
              permissions[i])) != PackageManager.PERMISSION_GRANTED) {
            permission34.add(permissions[i]);
          }
        }
        if (permission34.isEmpty()) {
          havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
          noHavePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        break;

      case BaseActivity.PERMMISSION_REQUEST_CODE:
        List<String> permissionsCamera = new ArrayList();
        // Camera plus storage or media is all or nothing: if any returned permission is still
        // denied, noHaveAllPermissionCallBack fires.
        for (int i = 0, permLen = grantResults.length; i < permLen; i++) {
          if (grantResults.length > 0 && (ContextCompat.checkSelfPermission(this,
              permissions[i])) != PackageManager.PERMISSION_GRANTED) {
            permissionsCamera.add(permissions[i]);
          }
        }

        if (permissionsCamera.isEmpty()) {
          haveAllPermissionCallBack();
        } else {
          noHaveAllPermissionCallBack();
        }
        break;
      default:
        break;
    }
  }



  /**
   * 页面点击事件回调
   */
  public void clickEventCallBack(String className) {
    Logger2.log("Event tag = " + className);
    if (! TextUtils.isEmpty(className)) {
      className.startsWith("ST");
    }

  }

  /**
   * Logs only tags that start with "ST".
   */
  public void clickEventCallBack(String className, Map map) {
    if (!TextUtils.isEmpty(className) && className.startsWith("ST")) {
      Logger2.log("Event tag = " + className);
    }
  }

  /**
   * 校验快速点击
   */
  public boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    long timeD = time - mLastClickTime;
    if ((0 <= timeD) && (timeD <= 500)) {
      return true;
    } else {
      mLastClickTime = time;
      return false;
    }
  }

  /**
   * 结合 openTouchDelay 控制全局防快速点击
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      // Only ACTION_DOWN is filtered; a rejected down is consumed here with true and never reaches
      // the window's views.
      if (mOpenTouchEventDelay && ev.getAction() == MotionEvent.ACTION_DOWN) {
        if (isFastDoubleClick()) {
          return true;
        }
      }
    } catch (Exception e) { e.printStackTrace();
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * loading关闭
   */
  public void closeLoadingDialog() {
    // The loading dialog is a shared singleton, so this closes whichever one is showing.
    LoadingDialogManager.getInstance().dismiss();
  }

  public void showLoadingDialog(String msg) {
    LoadingDialogManager.getInstance().show(this, msg);
  }

  public void dismissDialog() {
    if (commonDialog != null && commonDialog.isShowing()) {
      commonDialog.dismiss();
    }
  }

  public void showDialog(String msg, DialogUtils.ConfirmCallback closeListener) {
    // Returns quietly when onCreate did not get far enough to create the dialog.
    if (commonDialog == null) {
      return;
    }
    // A dialog already showing is dismissed and reused, so the latest message wins.
    if (commonDialog.isShowing()) {
      dismissDialog();
    }
    commonDialog.setTitle(getString(com.dornenex.theme.R.string.warn_title));
    commonDialog.setMessage(msg);
    commonDialog.setButtonText(getString(com.dornenex.theme.R.string.confirm));
    commonDialog.setOnCloseListener(closeListener);
    commonDialog.show();
  }

  public void showDialog(String msg, boolean unique,
                         DialogUtils.ConfirmCallback closeListener) {
    try {
      if (commonDialog == null) {
        return;
      }
      // With unique set, a showing dialog is replaced; without it, the new message is dropped
      // while one is already showing.
      if (unique) {
        if (commonDialog.isShowing()) {
          dismissDialog();
        }
        commonDialog.setTitle(getString(com.dornenex.theme.R.string.warn_title));
        commonDialog.setMessage(msg);
        commonDialog.setButtonText(getString(com.dornenex.theme.R.string.confirm));
        commonDialog.setOnCloseListener(closeListener);
        commonDialog.show();
      } else {
        if (!commonDialog.isShowing()) {
          commonDialog.setTitle(getString(com.dornenex.theme.R.string.warn_title));
          commonDialog.setMessage(msg);
          commonDialog.setButtonText(getString(com.dornenex.theme.R.string.confirm));
          commonDialog.setOnCloseListener(closeListener);
          commonDialog.show();
        }
      }
    } catch (Exception e) { e.printStackTrace();
    }
  }

  /**
   * Android 8.0 上透明或浮动窗口时忽略方向设置
   */
  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    // On API 26 a translucent or floating activity ignores orientation requests entirely, matching
    // the workaround applied in onCreate.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      if (isTranslucentOrFloating()) {
        return;
      }
    }
    super.setRequestedOrientation(requestedOrientation);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Login status is read again on each start, so a login or logout made elsewhere is picked up
    // here.
    boolean loginStatus = getSettingManager().getLoginStatus();
    startSocket(loginStatus);
  }

  /**
   * 开启Socket
   */
  public void startSocket(boolean loginStatus) {
    // Connects only when sMode equals 1, the user is logged in and AppUtils.hasWifiDevice is true.
    if (MyApplication.sMode == 1) {
      if (loginStatus) {
        if (AppUtils.hasWifiDevice()) {
          PPWebsocketManager.ConnectStatus status = PPWebsocketManager.getInstance().getStatus();
          System.out.println("发起连接前，连接状态 = " + status);
          // An open or opening connection is left alone, so starts of several activities don't
          // open a second one.
          if (status == PPWebsocketManager.ConnectStatus.CONNECT_SUCCESS || status == PPWebsocketManager.ConnectStatus.CONNECTING) {
            return;
          }
          System.out.println("发起连接");
          ApiClient.getInstance().openSocket(getSettingManager().getUid(),getSettingManager().getEmail(),getSettingManager().getAppPrefixId());
        }
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The socket is closed only when ActivityNavigator.isBackground reports true; it uses force,
    // so close is called rather than disconnect.
    if (ActivityNavigator.isBackground(context)) {
      System.out.println("退到后台");
      stopSocket(true);
    }
  }

  /**
   * 断开Socket
   */
  public void stopSocket(boolean force) {
    System.out.println("断开连接");
    // SocketHelper is released first, then force selects close over disconnect.
    if (MyApplication.sMode == 1) {
      SocketHelper.release();
      if (!force) {
        PPWebsocketManager.getInstance().disconnect();
      } else {
        PPWebsocketManager.getInstance().close();
      }
      System.out.println(" 断开连接后，连接状态 = " + PPWebsocketManager.getInstance().getStatus());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    setLanguage();
  }

  @Override
  public void onDestroy() {
    // Teardown runs before super.onDestroy: event bus, view bindings, stack entry, both dialogs,
    // then pending handler posts, so none of them outlives the activity.
    if (EventBusManager.getInstance().isRegistered(this)) {
      EventBusManager.getInstance().unregister(this);
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
    ActivityStack.getInstance().removeActivity(this);

    closeLoadingDialog();
    dismissDialog();

    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }

    super.onDestroy();
  }

  /**
   * Subclasses override this to change back behaviour; both back paths, the dispatcher callback
   * and onBackPressed, end here.
   */
  public void handleBackPressed() {
    closeLoadingDialog();
    finish();
  }

  @Override
  public void onBackPressed() {
    handleBackPressed();
  }

  public void openTouchDelay(boolean openTouchDelay) {
    mOpenTouchEventDelay = openTouchDelay;
  }

  /**
   * Same replace-and-show flow as the single-message version, but with title, message and button
   * text supplied by the caller.
   */
  public void showDialog(String title, String text, String button, DialogUtils.ConfirmCallback closeListener) {
    if (commonDialog == null) {
      return;
    }

    if (commonDialog.isShowing()) {
      dismissDialog();
    }

    commonDialog.setTitle(title);
    commonDialog.setMessage(text);
    commonDialog.setButtonText(button);
    commonDialog.setOnCloseListener(closeListener);
    commonDialog.show();
  }
}
