/*
 * Shows the stored alarms in a list where each row's switch turns an alarm on or off and its time
 * opens a picker to change it. The adapter's list is replaced in queryAllAlarmClockSuccess. Each
 * edit changes the AlarmEntity in place, hands it to the presenter's updateAlarmClock and redraws
 * only that row. The adapter registers the two clickable child views, and onItemChildClick tells
 * them apart by type.
 */
package com.dornenex.healthu.clock;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornenex.android.db.bean.AlarmEntity;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;

import java.util.List;

import unnamed.AlarmClockPresenter;
import unnamed.AlarmClockView;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;

/**
 * 闹钟列表
 */
public class AlarmClockActivity extends BaseMvpActivity<AlarmClockView, AlarmClockPresenter>
        implements AlarmClockView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.alarm_clock_id_content)
    public RecyclerView mContent;
    @BindView(R.id.title_left_title)
    public ImageView mLeft;
    @BindView(R.id.title_left_other_title)
    public TextView mTitle;

    public AlarmClockAdapter mAdapter;
    /**
     * 加载闹钟列表
     */
    @Override
    public void initData() {
        mPresenter.initAlarmClock(this);
        mPresenter.queryAllAlarmClock(this);
    }

    @Override
    public void initEvent() {
        //申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs only on API 23 and above, where permissions are granted at run time, and
            // only while PermissionChecker reports them missing.
            if (!PermissionChecker.isGranted(this))
                PermissionRequester.requestPermission(this, "");
        }
    }

    @Override
    public void initView() {
        mLeft.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener((v) -> onBackPressed());
        mTitle.setText(R.string.unitClock);

        mAdapter = new AlarmClockAdapter();
        mContent.setLayoutManager(new LinearLayoutManager(this));
        int dp = getResources().getDimensionPixelOffset(R.dimen.dimens_10dp);
        mContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                // Every row gets a side margin of one unit, a top gap of two and no bottom gap;
                // for a dimension of 30 px that is left 30, top 60, right 30 and bottom 0.
                outRect.set(dp, 2 * dp, dp, 0);
            }
        });
        mContent.setAdapter(mAdapter);
        // Child clicks registered in the adapter's convert come back to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_clock_layout;
    }

    @Override
    public AlarmClockPresenter creatPresenter() {
        return new AlarmClockPresenter();
    }

    /**
     * 获取所有闹钟信息
     */
    @Override
    public void queryAllAlarmClockSuccess(List<AlarmEntity> list) {
        mAdapter.setNewData(list);
    }

    /**
     * 开关/定时
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AlarmEntity entity = (AlarmEntity) adapter.getItem(position);
        if (entity == null) return;
        // The switch is the only ToggleButton in a row, so any other registered child (the time
        // text) opens the picker.
        if (view instanceof ToggleButton) {
            // Flag 1 means on: 1 becomes 0, and any other value, 0 included, becomes 1.
            int flag = entity.getFlag() == 1 ? 0 : 1;
            entity.setFlag(flag);
            mPresenter.updateAlarmClock(this, entity);
            // Rebinding resets the switch's checked state from the new flag.
            adapter.notifyItemChanged(position);
        } else {
            showDateDialog(adapter, position, entity);
        }
    }

    private void showDateDialog(BaseQuickAdapter adapter, int position, AlarmEntity entity) {
        new AlarmClockDialog()
                .setTimeStamp(entity.getTimeStamp())
                .setOnDateSelectListener(s -> {
                    try {
                        entity.setTimeStamp(s);
                        mPresenter.updateAlarmClock(this, entity);
                        // getItem returned the list's own object, so this set and notify redraw
                        // the row with the new time.
                        adapter.getData().set(position, entity);
                        adapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show(getSupportFragmentManager(), "AlarmClockDialog");
    }
}
