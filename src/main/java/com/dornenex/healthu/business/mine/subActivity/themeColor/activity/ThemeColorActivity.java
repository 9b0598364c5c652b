/*
 * Screen that shows a grid of theme colors and lets the user choose one. initData asks the
 * presenter to load the colors for the index held by the settings manager; the presenter answers
 * through onGetDataSuccess, which fills the grid and installs a tap handler. A tap reloads the
 * colors for the tapped position and saves that position, so the choice is used the next time the
 * screen loads.
 */
package com.dornenex.healthu.business.mine.subActivity.themeColor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.entity.mine.ThemeColorBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ThemeColorAdapter;
import unnamed.ThemeColorPresenter;
import unnamed.ThemeColorView;

public class ThemeColorActivity extends BaseMvpActivity<ThemeColorView, ThemeColorPresenter> implements ThemeColorView {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initData() {
        this.mPresenter.loadThemeColors(this.settingManager.getThemeColorIndex());
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        // 0 is View.VISIBLE, so the back arrow is shown on this screen.
        this.iv_Left.setVisibility(0);
        this.tv_title.setText(com.dornenex.theme.R.string.Theme_color);
        // The grid is made unfocusable, so it cannot hold focus as a whole.
        this.gridView.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_color;
    }

    @Override
    public ThemeColorPresenter creatPresenter() {
        return new ThemeColorPresenter();
    }

    @OnClick({R.id.iv_Left})
    public void onClick(View view) {
        // Only the back arrow is routed here, so this guard just ignores any other view passed in.
        if (view.getId() != R.id.iv_Left) {
            return;
        }
        ActivityNavigator.finishActivity(this);
    }

    /**
     * Each result builds a new adapter and a new item listener, replacing any set earlier, so
     * repeated loads do not stack listeners.
     */
    @Override
    public void onGetDataSuccess(List<ThemeColorBean> list) {
        ThemeColorAdapter themeColorAdapter = new ThemeColorAdapter(list, R.layout.themeolor_item, this);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {
                // The position is both reloaded and persisted; for example, tapping the third cell
                // gives i = 2, loadThemeColors(2) is called and 2 is stored, so the next initData
                // starts from index 2.
                ThemeColorActivity.this.mPresenter.loadThemeColors(i);
                ThemeColorActivity.this.settingManager.setThemeColorIndex(i);
            }
        });
        this.gridView.setAdapter(themeColorAdapter);
    }
}
