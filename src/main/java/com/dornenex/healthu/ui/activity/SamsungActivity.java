package com.dornenex.healthu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import unnamed.SamsungHealthHelper;
import unnamed.ToastUtil;

/**
 * The Samsung Health switch. While it is on, new measurements are also written to Samsung Health;
 * tapping the row turns it off, or asks Samsung Health for the link and turns it on if granted.
 */
public class SamsungActivity extends BaseActivity {

    private ImageView ivSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung;
    }

    @Override
    public void initView() {
        ImageView ivLeft = findViewById(R.id.iv_Left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.dornenex.theme.R.string.samsung_health);
        ivSelect = findViewById(R.id.iv_select);
    }

    @Override
    public void initData() {
        ivSelect.setSelected(settingManager.getSamsungHealthSwitch());
    }

    @Override
    public void initEvent() {
        findViewById(R.id.ll_samsung).setOnClickListener(v -> {
            if (settingManager.getSamsungHealthSwitch()) {
                settingManager.setSamsungHealthSwitch(false);
                ivSelect.setSelected(false);
                return;
            }
            // Switched on only when Samsung Health grants the link.
            new SamsungHealthHelper(this, this).requestAuthorization(resultCode -> {
                boolean on = resultCode == SamsungHealthHelper.RESULT_OK;
                settingManager.setSamsungHealthSwitch(on);
                ivSelect.setSelected(on);
                if (!on) {
                    ToastUtil.show(getApplication(), getString(com.dornenex.theme.R.string.samsung_health_not_available));
                }
            });
        });
    }
}
