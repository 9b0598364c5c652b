/*
 * Shows the screen for a failed Wi-Fi scale adaptation, where the user picks one of three possible
 * causes and opens a matching status screen. initView wires the close button, the cause cards and
 * the handler button, and registers with the event bus; onDestroy unregisters. Tapping a card
 * first resets all cards through initCause, then highlights the chosen one and stores its number
 * in mCause, which causeHandler uses to pick the target screen. onResume replays the last tap from
 * onClickFlag so the highlight comes back after the status screen closes. Closing posts a close
 * string to the other Wi-Fi screens and opens MainActivity.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.WifiAdaptSuccessBean;
import com.dornenex.healthu.ui.activity.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusManager;
import unnamed.Logger2;
import unnamed.ThemeManager;

public class WifiAdaptingFailedActivity extends BaseActivity {
	private Context context;
	private Context appContext;

	private LinearLayout lyCause1;
	private TextView tvCause1;
	private TextView tvCause2;

	private LinearLayout lyCause2;
	private TextView tvCause3;
	private TextView tvCause4;

	private LinearLayout lyCause3;
	private TextView tvCause5;
	private TextView tvCause6;

	private TextView tvCauseHandler;

	private int firstLaunchFlag = 0;
	/**
	 * Chosen cause: 0 means none, and 1 to 3 match lyCause1 to lyCause3; causeHandler switches on
	 * it.
	 */
	private int mCause = 0;

	/**
	 * Last card tapped, from 0 to 3; onResume replays it with performClick so the selection and
	 * mCause are restored after returning to this screen.
	 */
	private int onClickFlag = 0;
	/**
	 * Theme-supplied background resource put on the selected card.
	 */
	private int selectBackground;
	/**
	 * Scale serial code from the launching intent, passed on to WifiStatusTowActivity for causes 2
	 * and 3.
	 */
	private String sn;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wifi_adapting_failed;
	}

	@Override
	public void initView() {
		context = this;
		appContext = this.getApplicationContext();

		firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);

        // Balanced by unregister in onDestroy, so the success event below reaches this screen only
        // while it exists.
        EventBusManager.getDefault().register(this);
		// With mCause at 0, the handler button starts nothing until a card is tapped.
		mCause = 0; //置为0
		sn = getIntent().getStringExtra("KEY_WIFI_SCALE_SN_CODE");
		selectBackground = ThemeManager.getInstance(context).getSelectBackground();

		//关闭
		TextView tvTitleClose = (TextView) findViewById(R.id.tv_tab_et_to);
		if (tvTitleClose != null) {
			tvTitleClose.setVisibility(View.VISIBLE);
			tvTitleClose.setText("");
			// setCompoundDrawables draws a drawable with the bounds it already has, so the bounds
			// must be set first or the icon has no size.
			Drawable _Drawable = getResources().getDrawable(R.mipmap.weighing_btn_delete);
			_Drawable.setBounds(0, 0,
					_Drawable.getMinimumWidth(), _Drawable.getMinimumHeight());
			tvTitleClose.setCompoundDrawables(null, null, _Drawable, null);
			tvTitleClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}

		//原因及处理
		tvCauseHandler = (TextView) findViewById(R.id.tvCauseHandler);
		if (tvCauseHandler != null){
			// Starts hidden; initCause makes it visible once the cause cards are in place.
			tvCauseHandler.setVisibility(View.GONE);
			tvCauseHandler.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					causeHandler();
				}
			});
		}
		ThemeManager.getInstance(context).applyTheme(tvCauseHandler);

		lyCause1 = (LinearLayout) findViewById(R.id.lyCause1);
		tvCause1 = (TextView) findViewById(R.id.tvCause1);
		tvCause2 = (TextView) findViewById(R.id.tvCause2);

		lyCause2 = (LinearLayout) findViewById(R.id.lyCause2);
		tvCause3 = (TextView) findViewById(R.id.tvCause3);
		tvCause4 = (TextView) findViewById(R.id.tvCause4);

		lyCause3 = (LinearLayout) findViewById(R.id.lyCause3);
		tvCause5 = (TextView) findViewById(R.id.tvCause5);
		tvCause6 = (TextView) findViewById(R.id.tvCause6);

		// initCause and the listeners below use all nine views, so if any is missing the screen
		// stops here with no cards wired.
		if ((lyCause1 == null) || (tvCause1 == null) || (tvCause2 == null) ||
				(lyCause2 == null) || (tvCause3 == null) || (tvCause4 == null) ||
				(lyCause3 == null) || (tvCause5 == null) || (tvCause6 == null)) {
			return;
		}

		initCause();

		// Order matters: initCause clears every card first, then this card is marked. For example,
		// tapping card 2 after card 1 returns card 1 to gray, gives card 2 selectBackground with
		// white text, and sets mCause to 2.
		lyCause1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickFlag = 1;
				initCause();
				mCause = 1;
				lyCause1.setBackgroundResource(selectBackground);
				tvCause1.setTextColor(appContext.getResources().getColor(R.color.color_white));
				tvCause2.setTextColor(appContext.getResources().getColor(R.color.color_white));
			}
		});

		lyCause2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickFlag = 2;
				initCause();
				mCause = 2;
				lyCause2.setBackgroundResource(selectBackground);
				tvCause3.setTextColor(appContext.getResources().getColor(R.color.color_white));
				tvCause4.setTextColor(appContext.getResources().getColor(R.color.color_white));
			}
		});

		lyCause3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickFlag = 3;
				initCause();
				mCause = 3;
				lyCause3.setBackgroundResource(selectBackground);
				tvCause5.setTextColor(appContext.getResources().getColor(R.color.color_white));
				tvCause6.setTextColor(appContext.getResources().getColor(R.color.color_white));
			}
		});

	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvent() {

	}

	@Override
	public void onBackPressed() {
		// The hardware back key takes the same path as the close button.
		handleBackPressed();
	}

	@Override
	public void handleBackPressed() {
		// After finishing, it posts the close string, which makes WifiBindStartActivity and
		// WifiBleConfigFailureActivity finish too, and then it opens MainActivity.
		finish();
		EventBusManager.getDefault().post("EVENT_STRING_ADAPTING_FAILED_TO_CLOSE");
		enterMainActivity();
	}

	@Override
	public void onDestroy() {
		EventBusManager.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Puts all three cards in their unselected look (gray background, blue first line, tab-colored
	 * second line) and shows the handler button.
	 */
	private void initCause() {
		lyCause1.setBackgroundResource(R.drawable.background_radius_10_light_gray);
		tvCause1.setTextColor(appContext.getResources().getColor(R.color.text_blue));
		tvCause2.setTextColor(appContext.getResources().getColor(R.color.color_home_title_tab));

		lyCause2.setBackgroundResource(R.drawable.background_radius_10_light_gray);
		tvCause3.setTextColor(appContext.getResources().getColor(R.color.text_blue));
		tvCause4.setTextColor(appContext.getResources().getColor(R.color.color_home_title_tab));

		lyCause3.setBackgroundResource(R.drawable.background_radius_10_light_gray);
		tvCause5.setTextColor(appContext.getResources().getColor(R.color.text_blue));
		tvCause6.setTextColor(appContext.getResources().getColor(R.color.color_home_title_tab));

		tvCauseHandler.setVisibility(View.VISIBLE);
	}

	/**
	 * Maps mCause to a screen: 1 opens WifiStatusActivity with no extras, while 2 and 3 both open
	 * WifiStatusTowActivity with the serial code. With 0 it starts nothing, but the cards are
	 * still reset.
	 */
	private void causeHandler() {
		Intent intent = null;
		switch (mCause) {
			case 1:
				intent = new Intent(this, WifiStatusActivity.class);
				break;
			case 2:
				intent = new Intent(this, WifiStatusTowActivity.class);
				intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
				break;
			case 3:
				intent = new Intent(this, WifiStatusTowActivity.class);
				intent.putExtra("KEY_WIFI_SCALE_SN_CODE", sn);
				break;
			default:
				break;
		}
		if (intent != null) {
			ActivityUtils.startActivity(intent, R.anim.push_bottom_in, R.anim.push_left_out_al);
		}
		// The highlight is cleared while mCause keeps its value; onResume restores the highlight
		// from onClickFlag.
		initCause();
	}

	private void enterMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is added before starting MainActivity; this screen is then
		// finished with its exit animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		ActivityUtils.finishActivity(this, R.anim.push_left_out_al, R.anim.push_bottom_out);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Case 0 only resets the cards. Cases 1 to 3 run the card's own click listener, which sets
		// the highlight and mCause again.
		switch (onClickFlag) {
			case 0:
				initCause();
				break;
			case 1:
				lyCause1.performClick();
				break;
			case 2:
				lyCause2.performClick();
				break;
			case 3:
				lyCause3.performClick();
				break;
			default:
				break;
		}
	}

	/**
	 * Runs on the main thread; only a code of 5003 closes this screen, and other codes and null
	 * are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(WifiAdaptSuccessBean successBean) {
		if (successBean != null){
			if (successBean.getCode() == 5003) {
				Logger2.d("onEvent(WifiAdaptSuccessBean successBean): successBean=" + successBean.toString());
				finish();
			}
		}
	}

}
