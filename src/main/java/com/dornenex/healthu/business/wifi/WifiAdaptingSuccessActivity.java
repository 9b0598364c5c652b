/*
 * Shows the screen for a successful Wi-Fi scale adaptation. The close button, the enter-now button
 * and the back key all lead to enterMainActivity, which sets MainActivity.flagPerson2Main and
 * starts MainActivity in a new task, and each of them finishes this screen. The guide button opens
 * WifiNewerGuideActivity and leaves this screen open underneath.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.ui.activity.MainActivity;

import unnamed.ThemeManager;

public class WifiAdaptingSuccessActivity extends BaseActivity {
	private Context context;
	private Context appContext;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_wifi_adapting_success;
	}

	@Override
	public void initView() {
		context = this;
		appContext = this.getApplicationContext();
		
		//关闭
		TextView tvTitleClose = (TextView) findViewById(R.id.tv_tab_et_to);
		if (tvTitleClose != null) {
			tvTitleClose.setVisibility(View.VISIBLE);
			tvTitleClose.setText("");
			// The bounds are set because setCompoundDrawables does not size the drawable itself.
			Drawable _Drawable = getResources().getDrawable(R.mipmap.weighing_btn_delete);
			_Drawable.setBounds(0, 0,
					_Drawable.getMinimumWidth(), _Drawable.getMinimumHeight());
			tvTitleClose.setCompoundDrawables(null, null, _Drawable, null);
			tvTitleClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Starts MainActivity before finishing; the back path finishes first, and
					// either order reaches the same result.
					enterMainActivity();
					finish();
				}
			});
		}
		
		//新手指导
		TextView tvNewerGuide = (TextView) findViewById(R.id.tvNewerGuide);
		if (tvNewerGuide != null){
			tvNewerGuide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opened from the application context without finishing, so going back returns
					// here.
					Intent intent = new Intent(appContext, WifiNewerGuideActivity.class);
					startActivity(intent);
				}
			});
		}
		ThemeManager.getInstance(context).applyTheme(tvNewerGuide);
		
		//立即进入
		TextView tvEnterNow = (TextView) findViewById(R.id.tvEnterNow);
		if (tvEnterNow != null){
			tvEnterNow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					enterMainActivity();
					finish();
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

	@Override
	public void onBackPressed() {
		handleBackPressed();
	}

	@Override
	public void handleBackPressed() {
		finish();
		enterMainActivity();
	}

	private void enterMainActivity() {
		Intent intent = new Intent(appContext, MainActivity.class);
		// The static flag is set before the launch, so it is already true when MainActivity
		// starts.
		MainActivity.flagPerson2Main = true;
		// FLAG_ACTIVITY_NEW_TASK is added because the intent is built on the application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}


}
