/*
 * Shows the first step of binding a Wi-Fi scale: the user must tick a confirm box and be on Wi-Fi
 * before the device search screen opens. tvConfirm flips mConfirmed and its checkbox icon, and
 * tvSearchDevice checks mConfirmed and then the Wi-Fi state, showing a toast when either check
 * fails. The screen listens on the event bus from initView until onDestroy and finishes itself on
 * the failed-screen close string or on a success bean with code 5003.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.DeviceDataUtil;
import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;
import unnamed.ToastUtil;

public class WifiBindStartActivity extends BaseActivity {
	private Context context;
	private Context appContext;

	private TextView tvConfirm;
	private TextView tvSearchDevice;

	/**
	 * State of the confirm checkbox; tvSearchDevice reads it and tvConfirm flips it.
	 */
	private boolean mConfirmed = false;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wifi_bind_start;
	}

	@Override
	public void initView() {
		context = this;
		appContext = this.getApplicationContext();

        // Registers only if not already registered, so a repeat call to initView does not register
        // twice.
        if(!EventBusManager.getDefault().isRegistered(this)){
            EventBusManager.getDefault().register(this);
        }

		TextView tvTitle = (TextView)findViewById(R.id.tv_title);
		if (tvTitle != null){
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(com.dornenex.theme.R.string.wifi_bind_start_title);
		}
		
		TextView tvLoginBack = (TextView) findViewById(R.id.tv_loginBack);
        if (tvLoginBack != null){
            tvLoginBack.setVisibility(View.VISIBLE);
            tvLoginBack.setText("");
            tvLoginBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.goBack(WifiBindStartActivity.this);
                }
            });
        }

		tvConfirm = (TextView) findViewById(R.id.tvConfirm);
		if (tvConfirm != null){
			tvConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Flips the state first, then shows the icon for the new state: selected when
					// true, not selected when false.
					mConfirmed = !mConfirmed;
					if (mConfirmed) {
						Drawable mDrawable = getResources().getDrawable(R.mipmap.bdtzc_btn_box_selected);
						// The bounds must be set before setCompoundDrawables, or the icon has no
						// size.
						mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
						tvConfirm.setCompoundDrawables(mDrawable, null, null, null);
					}
					else {
						Drawable mDrawable = getResources().getDrawable(R.mipmap.bdtzc_btn_box_notselected);
						mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
						tvConfirm.setCompoundDrawables(mDrawable, null, null, null);
					}
				}
			});
		}

		tvSearchDevice = (TextView) findViewById(R.id.tvSearchDevice);
		// The theme is applied before the null check on the same view.
		ThemeManager.getInstance(context).applyTheme(tvSearchDevice);
		if (tvSearchDevice != null){
			tvSearchDevice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// There are three outcomes: unchecked shows the confirm hint; checked but not
					// on Wi-Fi shows the connect hint; checked and on Wi-Fi opens
					// WifiSearchDeviceActivity and leaves this screen on the stack.
					if (mConfirmed) {
						if (!DeviceDataUtil.getInstance(context).isWifiConnected()) {
							String str = getResources().getString(com.dornenex.theme.R.string.wifi_start_connect);
							ToastUtil.show(appContext, str);
						}
						else {
							Intent intent = new Intent(appContext , WifiSearchDeviceActivity.class);
							startActivity(intent);
						}
					}
					else  {
						String str = getResources().getString(com.dornenex.theme.R.string.wifi_bind_start_hint);
						ToastUtil.show(appContext, str);
					}
				}
			});
		}

	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvent() {

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String action) {
		// Null or empty strings are ignored before logging.
		if (action == null || action.isEmpty()) {
			return;
		}
		Logger2.d("onEvent(): action=" + action);
		// This string is posted by WifiAdaptingFailedActivity.handleBackPressed, so closing that
		// screen also removes this one.
		if (action.equals("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE")) {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(WifiAdaptSuccessBean successBean) {
		if (successBean != null){
			// Only code 5003 finishes this screen; other codes are ignored.
			if (successBean.getCode() == 5003) {
				Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
				finish();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Balances the guarded register in initView.
		EventBusManager.getDefault().unregister(this);
		super.onDestroy();
	}

}
