/*
 * Shows a swipeable set of body-composition detail pages with matching tabs. initData reads the
 * item list and the selected index from the launching intent, onCreate hands both to the
 * presenter, and the presenter answers through showBodyFat with the page fragments and the page to
 * open. The back arrow finishes the screen through the navigator.
 */
package com.dornenex.healthu.business.home.bodyFatDetail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.ui.widget.ScaleTransformer;
import com.dornenex.healthu.view.viewpager.ViewPagerTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.BodyFatPresenter;
import unnamed.BodyFatView;

public class BodyFatDetailsActivity extends BaseMvpActivity<BodyFatView, BodyFatPresenter> implements BodyFatView, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;

    @BindView(R.id.tl_body_fat_tabs)
    TabLayout tl_body_fat_tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled from the "body_fat_detail" intent extra, and passed to the page adapter alongside the
     * fragments in showBodyFat.
     */
    private ArrayList<BodyItem> mBodyFatList;
    /**
     * Kept as the string sent under "body_fat_current" and handed to the presenter unchanged;
     * showBodyFat later receives the resolved index as an int.
     */
    private String curIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_details;
    }

    @Override
    public void initView() {

        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setText(com.dornenex.theme.R.string.body_details_title);
        ivTitleShare.setVisibility(View.GONE);


    }

    @Override
    public void initEvent() {

    }

    @Override
    public BodyFatPresenter creatPresenter() {

        return new BodyFatPresenter(context);
    }

    @Override
    public void initData() {

        mBodyFatList = getIntent().getParcelableArrayListExtra("body_fat_detail");
        curIndex = getIntent().getStringExtra("body_fat_current");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and relies on mPresenter, mBodyFatList and curIndex already
        // being set by then; if they are not, the presenter gets null values.
        mPresenter.initBodyFat(mBodyFatList, curIndex);
    }

    @Override
    public void showBodyFat(List<Fragment> fragments, int index) {
        // The presenter may call back before or after the views are bound, so nothing is set up
        // while viewPager is still null.
        if (viewPager != null) {
            ViewPagerTitleAdapter mPagerAdapter = new ViewPagerTitleAdapter(getSupportFragmentManager(), fragments, mBodyFatList);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.addOnPageChangeListener(this);
            viewPager.setCurrentItem(index);
            tl_body_fat_tabs.setupWithViewPager(viewPager);
            // Fewer than five pages share the tab width in fixed mode: four pages stay fixed,
            // while five or more make the tab strip scrollable.
            if (fragments.size() < 5) {
                tl_body_fat_tabs.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tl_body_fat_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // Keeps two pages on each side of the current one alive, so swiping between nearby
            // pages does not rebuild their fragments.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setPageMargin(40);
            viewPager.setClipChildren(false);
            viewPager.setPageTransformer(true, new ScaleTransformer());
        }

    }

    @OnClick(R.id.iv_Left)
    public void onViewClicked() {
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
