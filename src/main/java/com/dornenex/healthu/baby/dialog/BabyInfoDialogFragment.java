/*
 * Shows a bottom sheet where a value is picked on a RulerViewWeight, with cancel and confirm
 * buttons. onViewCreated finds the views and makes the fragment the ruler's change and format
 * listener. onStart then hands those views to the DialogCallback, which fills them in and returns
 * the starting value. Each ruler move updates the shown text and the kept value, and confirm
 * passes that kept value to the callback before dismissing.
 */
package com.dornenex.healthu.baby.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.widget.RulerViewWeight;

public class BabyInfoDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, RulerViewWeight.OnValueChangeListener, RulerViewWeight.OnValueFormatListener {
	private TextView mTitle;
	private TextView mValue;
	private TextView mUnit;
	/**
	 * Last chosen value: set by setupValue in onStart, then by every ruler change. It stays 0 if
	 * no callback is set and the ruler never moves.
	 */
	private float mValueNum;

	private DialogCallback callback;
	private RulerViewWeight rulerViewWeight;
	private ValueFormatter onValueFormat;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.baby_info_id_dialog_cancel:
				dismiss();
				break;
			case R.id.baby_info_id_dialog_confirm:
				// Without a callback, confirm only closes the sheet.
				if (callback != null) {
					callback.onConfirm(mValueNum);
				}
				dismiss();
				break;
			default:
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.baby_info_dialog_layout, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Relies on onViewCreated having already run, so the callback receives the found views
		// rather than nulls; the callback has to be set before the fragment starts.
		if (callback != null) mValueNum = callback.setupValue(mTitle, rulerViewWeight, mValue, mUnit);
		final View view = getView();
		if (view != null) {
			// Posted so the sheet is attached to its CoordinatorLayout parent first. Turning off
			// hideable keeps the sheet from being dragged down to hidden. Any cast or null failure
			// is only printed.
			view.post(() -> {
				try {
					View parent = (View) view.getParent();
					BottomSheetBehavior behaviour = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
					behaviour.setHideable(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}
	}

	@Override
	public void onValueChange(float value) {
		if (callback != null) callback.onValueChange(value);
		// The shown text goes through onValueFormat below, not straight from the float.
		mValue.setText(onValueFormat(value));
		this.mValueNum = value;
	}

	@Override
	public String onValueFormat(float value) {
		// An empty or missing custom result falls back to the raw float, so 3.5f shows as "3.5".
		String ret = onValueFormat != null
				? onValueFormat.onValueFormat(value)
				: null;
		return TextUtils.isEmpty(ret) ? String.valueOf(value) : ret;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		view.findViewById(R.id.baby_info_id_dialog_cancel).setOnClickListener(this);
		view.findViewById(R.id.baby_info_id_dialog_confirm).setOnClickListener(this);
		mTitle = view.findViewById(R.id.baby_info_id_dialog_title);
		mValue = view.findViewById(R.id.baby_info_id_dialog_value);
		mUnit = view.findViewById(R.id.baby_info_id_dialog_unit);
		rulerViewWeight = view.findViewById(R.id.baby_info_id_dialog_ruler);
		rulerViewWeight.setOnValueChangeListener(this);
		rulerViewWeight.setOnValueFormatListener(this);
	}

	/**
	 * Returns this so calls can chain, e.g. new
	 * BabyInfoDialogFragment().setCallback(cb).setOnValueFormat(f).
	 */
	public BabyInfoDialogFragment setCallback(DialogCallback callback) {
		this.callback = callback;
		return this;
	}

	public BabyInfoDialogFragment setOnValueFormat(ValueFormatter onValueFormat) {
		this.onValueFormat = onValueFormat;
		return this;
	}

	public interface DialogCallback {
		/**
		 * @param title  设置标题
		 * @param ruler  设置刻度尺
		 * @param value  设置值
		 * @param unit   设置单位
		 */
		float setupValue(TextView title, RulerViewWeight ruler, TextView value, TextView unit);

		/**
		 * @param value 实时监听刻度尺的移动的值
		 */
		void onValueChange(float value);

		/**
		 * @param value 确认点击的值
		 */
		void onConfirm(float value);
	}

	public interface ValueFormatter {
		String onValueFormat(float value);
	}
}
