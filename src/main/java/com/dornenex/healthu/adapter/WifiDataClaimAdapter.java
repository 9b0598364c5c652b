/*
 * Lists Wi-Fi scale readings that have not been claimed, one row per WifiUnclaimData with weight
 * and date, with each weight acting as a checkbox. The checked flags live in the static
 * WifiDataClaimActivity.stateList, read and written by list position, so that list must have an
 * entry for every row before binding. Tapping a weight flips its flag, redraws the check icon and
 * reports the new state through ClickCallBack.
 */
package com.dornenex.healthu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dornenex.android.db.bean.WifiUnclaimData;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.wifi.WifiDataClaimActivity;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseViewHolder2;
import unnamed.DateUtils;
import unnamed.DeviceDataUtil;
import unnamed.ThemeManager;
import unnamed.UserPrefs;

public class WifiDataClaimAdapter extends AutoRVAdapter {
    /**
     * Overwritten on each bind, so it holds only the most recently bound row's data.
     */
    private WifiUnclaimData unclaimData;
    private Drawable dwChecked;
    private Drawable dwUnChecked;
    private UserPrefs settingManager;
    private ClickCallBack clickCallBack;

    public WifiDataClaimAdapter(Context mContext, List<?> list) {
        super(mContext, list);
        settingManager = UserPrefs.getInstance(mContext);

        // Both icons get their bounds once here, since setCompoundDrawables draws nothing for
        // drawables without bounds.
        dwChecked = mContext.getResources().getDrawable(ThemeManager.getInstance(mContext).getCheckedIcon());
        dwChecked.setBounds(0, 0, dwChecked.getMinimumWidth(), dwChecked.getMinimumHeight());

        dwUnChecked = mContext.getResources().getDrawable(R.mipmap.wztzsj_btn_unchecked);
        dwUnChecked.setBounds(0, 0, dwUnChecked.getMinimumWidth(), dwUnChecked.getMinimumHeight());
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_wifi_unclaim_data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, final int position) {
        if (holder == null) {
            return;
        }
        unclaimData = (WifiUnclaimData) list.get(position);
        if (unclaimData == null || this.settingManager == null) {
            return;
        }

        double weightCurr = unclaimData.getWeight();
        // Weights outside 0 to 220 are replaced by 110 before formatting, e.g. a stored 250 is
        // shown as if it were 110.
        if (weightCurr < 0 || weightCurr > 220) {
            weightCurr = 110;
        }
        // Accuracy type comes from the device serial and MAC, so readings from different scales
        // may format with different precision.
        final int accuracyType = DeviceDataUtil.getAccuracyType(unclaimData.getSn(), unclaimData.getMac());
        final TextView weightView = holder.getTextView(R.id.tvWeight);
        String weightValue = AppUtils.getWeightText(
                this.settingManager, weightCurr, accuracyType);

        if (weightView != null) {
            weightView.setText(weightValue);
            setCheckState(position, weightView);
            weightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time indexes stateList; the click flips that
                    // entry, redraws the icon and then notifies the callback with the new value.
                    boolean isChecked = !WifiDataClaimActivity.stateList.get(position);
                    WifiDataClaimActivity.stateList.set(position, isChecked);
                    setCheckState(position, weightView);

                    if (clickCallBack != null) {
                        clickCallBack.onCheckChanged(isChecked);
                    }
                }
            });
        }

        String timeStr = unclaimData.getTimestamp();
        TextView dateView = holder.getTextView(R.id.tvTime);
        if (dateView != null && timeStr != null) {
            // The timestamp string must hold a number, or Long.valueOf throws
            // NumberFormatException.
            String dateStr = DateUtils.formatDateTime(Long.valueOf(timeStr));
            dateView.setText(dateStr);
        }
    }

    public void setItemListener(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private void setCheckState(int position, TextView view) {
        if (WifiDataClaimActivity.stateList.get(position)) {
            view.setCompoundDrawables(dwChecked, null, null, null);
        } else {
            view.setCompoundDrawables(dwUnChecked, null, null, null);
        }
    }

    public interface ClickCallBack {
        void onCheckChanged(boolean isSelected);
    }
}
