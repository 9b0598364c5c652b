/*
 * Hosts three chart pages (weight, body measurements and drinking) in a NoScrollViewPager, with a
 * RadioGroup and three text tabs as selectors. The current page is held in index. Radio checks,
 * tab clicks and page changes each call showSelectUI to restyle the tabs and invalidateMenu to
 * notify the PagerSelectListener. The title-bar button opens a history screen chosen by index, and
 * onResume re-applies every label from string resources. The @BindView fields are assigned by
 * CurveFragment_ViewBinding, so they are only usable while bound.
 */
package com.dornenex.healthu.business.curve;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.healthu.R;
import com.dornenex.healthu.base.mvp.BaseMvpFragment;
import com.dornenex.healthu.boundary.record.BoundaryRecordActivity;
import com.dornenex.healthu.business.curve.boundary.CurveBoundaryFragment;
import com.dornenex.healthu.business.curve.drink.CurveDrinkFragment;
import com.dornenex.healthu.business.curve.weight.WeightCurveFragment;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;
import com.dornenex.healthu.view.viewpager.NoScrollViewPager;
import com.dornenex.healthu.view.viewpager.ViewPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.ResUtils;

public class CurveFragment extends BaseMvpFragment implements RadioGroup.OnCheckedChangeListener {
    //趋势图的类型
    public final static String PERIOD_TYPE = "PERIOD_TYPE";
    public final static String STYLE_TYPE = "STYLE_TYPE";
    public final static int REQUESTCODE_CURVEACTIVITY = 1001;
    private PagerSelectListener listener;
    public float selectTextSize = 16f;//选定字号
    public float normalTextSize = 16f;//未选定是字号
    @BindView(R.id.curve_id_radiou_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.curve_id_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.mWeightChangeTV)
    TextView mWeightChangeTV;
    @BindView(R.id.mWeightChangeLineV)
    View mWeightChangeLineV;
    @BindView(R.id.mCurveBoundaryTV)
    TextView mCurveBoundaryTV;
    @BindView(R.id.mCurveBoundaryV)
    View mCurveBoundaryV;
    @BindView(R.id.mCurveDrinkTV)
    TextView mCurveDrinkTV;
    @BindView(R.id.mCurveDrinkV)
    View mCurveDrinkV;
    private List<Fragment> fragments;
    /**
     * Current page: 0 is weight, 1 is boundary and 2 is drink. It is public so
     * MyPagerChangeListener can read and write it, and its value when initView runs picks the
     * starting page.
     */
    public int index;

    @Override
    public int getLayoutId() {
        return R.layout.curve_layout;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ivTitleShare.setImageResource(com.dornenex.theme.R.mipmap.curve_navright_history);
        mRadioGroup.setOnCheckedChangeListener(CurveFragment.this);
        // The order of this list fixes page positions 0, 1 and 2, which showSelectUI,
        // getIntentClass and onPageSelected all rely on.
        fragments = new ArrayList<Fragment>();
        WeightCurveFragment weightCurveFragment = new WeightCurveFragment();
        CurveBoundaryFragment curveBoundaryFragment = new CurveBoundaryFragment();
        CurveDrinkFragment curveDrinkFragment = new CurveDrinkFragment();
        fragments.add(weightCurveFragment);
        fragments.add(curveBoundaryFragment);
        fragments.add(curveDrinkFragment);
        ViewPagerAdapter myAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(myAdapter);
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener(CurveFragment.this));
        mViewPager.setCurrentItem(index, false);
        mWeightChangeLineV.setBackgroundResource(ResUtils.getDrawableResId("background_radius_10_"));
        mCurveBoundaryV.setBackgroundResource(ResUtils.getDrawableResId("background_radius_10_"));
        mCurveDrinkV.setBackgroundResource(ResUtils.getDrawableResId("background_radius_10_"));
        showSelectUI(0);
        // The text tabs move the pager directly and never assign index themselves. index changes
        // only through onCheckedChanged or MyPagerChangeListener.
        mWeightChangeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectUI(0);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(0, false);
                }
                invalidateMenu();
            }
        });
        mCurveBoundaryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectUI(1);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(1, false);
                }
                invalidateMenu();
            }
        });
        mCurveDrinkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectUI(2);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(2, false);
                }
                invalidateMenu();
            }
        });
    }


    /**
     * Reports the current index. It does nothing when no listener is set.
     */
    public void invalidateMenu() {
        if (listener != null) {
            listener.onPagerSelect(index);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When the group is cleared, checkedId is -1, which finds no view, so the event is
        // skipped. Every child must be a RadioButton because of the cast.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton != null && radioButton.isChecked()) {
            //获取序列
            View view = group.findViewById(checkedId);
            // A child's position in the group is used as the page number, so the radio button
            // order must match the fragment order. The index check stops a loop: onPageSelected
            // sets index before calling check, so the resulting callback here changes nothing.
            int indexOfChild = group.indexOfChild(view);
            if (index != indexOfChild) {
                index = indexOfChild;
                showSelectUI(indexOfChild);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(indexOfChild, false);
                }
                invalidateMenu();
            }
        }
    }

    @OnClick({R.id.iv_title_share})
    public void onClickView(View view) {
        // On the drink page (index 2), getIntentClass returns null and nothing starts.
        if (view.getId() ==R.id.iv_title_share) {
            Intent intentClass = getIntentClass();
            if (null != intentClass) {
                startActivity(intentClass);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                clickEventCallBack("ST31");
            }
        }
    }

    /**
     * Index 0 opens PkListDataActivity with the extra historyTag set to 0. Index 1 opens
     * BoundaryRecordActivity. Any other index returns null.
     */
    public Intent getIntentClass() {
        if (index == 0) {
            Intent intent = new Intent(getContext(), PkListDataActivity.class);
            intent.putExtra("historyTag", 0);
            return intent;
        } else if (index == 1) {
            return new Intent(getContext(), BoundaryRecordActivity.class);
        }
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this fragment is shown again, the visible child page's onResume is called directly
        // so it can refresh. The pager's current item doubles as an index into fragments.
        if (!hidden && fragments != null && mViewPager != null) {
            int itemCount = mViewPager.getCurrentItem();
            Fragment fragment = fragments.get(itemCount);
            if (fragment != null) {
                fragment.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so all labels are reloaded from the current string resources.
        initLanguage();
    }

    private void initLanguage() {
        tvTitle.setText(com.dornenex.theme.R.string.curve_);
        mWeightChangeTV.setText(getString(com.dornenex.theme.R.string.baby_trend));
        mCurveBoundaryTV.setText(getString(com.dornenex.theme.R.string.body_circumference));
        mCurveDrinkTV.setText(getString(com.dornenex.theme.R.string.curve_string_drink));
        int childCount = mRadioGroup.getChildCount();
        // Radio button i gets ints[i % 3], so a fourth child would get the weight label again.
        int[] ints = {com.dornenex.theme.R.string.weight,com.dornenex.theme.R.string.curve_string_boundary,com.dornenex.theme.R.string.curve_string_drink};
        for (int i = 0; i < childCount; i++) {
            RadioButton supChild = (RadioButton) mRadioGroup.getChildAt(i);
            int child_value = i % ints.length;
            supChild.setText(ints[child_value]);
        }
    }

    public static class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Held weakly so the pager's listener does not keep the fragment alive. Each callback
         * checks for null first.
         */
        WeakReference<CurveFragment> weakReference;

        public MyPagerChangeListener(CurveFragment curveActivity) {
            weakReference = new WeakReference<>(curveActivity);
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            CurveFragment weakCurveActivity = weakReference.get();
            if (weakCurveActivity != null) {
                // Only an actual change updates index, checks the radio button at the same
                // position, restyles the tabs and notifies the listener. The check triggers
                // onCheckedChanged, which returns early because index already matches.
                if (weakCurveActivity.index != position) {
                    weakCurveActivity.index = position;
                    if (weakCurveActivity.mRadioGroup != null) {
                        View rd = weakCurveActivity.mRadioGroup.getChildAt(position);
                        weakCurveActivity.mRadioGroup.check(rd.getId());
                    }
                    weakCurveActivity.showSelectUI(position);
                    weakCurveActivity.invalidateMenu();
                }
                // Runs on every selection. The share button is hidden on the drink page (position
                // 2), which has no history screen, and shown on the others.
                if (weakCurveActivity.ivTitleShare != null) {
                    if(position==2){
                        weakCurveActivity.ivTitleShare.setVisibility(View.INVISIBLE);
                    }else{
                        weakCurveActivity.ivTitleShare.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public void setOnPagerChangeListener(PagerSelectListener listener) {
        this.listener = listener;
    }

    public interface PagerSelectListener {
        public void onPagerSelect(int pageIndex);
    }

    /**
     * The chosen tab gets selectTextSize, bold type and a VISIBLE underline. The other two get
     * normalTextSize, the default typeface and an INVISIBLE underline. Both sizes default to 16
     * sp, so unless they are changed only the weight and the underline differ. Positions outside 0
     * to 2 change nothing.
     */
    public void showSelectUI(int position) {
        switch (position) {
            case 0:
                mWeightChangeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
                mWeightChangeTV.setTypeface(Typeface.DEFAULT_BOLD);
                mWeightChangeLineV.setVisibility(View.VISIBLE);
                mCurveBoundaryTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mCurveBoundaryTV.setTypeface(Typeface.DEFAULT);
                mCurveBoundaryV.setVisibility(View.INVISIBLE);
                mCurveDrinkTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mCurveDrinkTV.setTypeface(Typeface.DEFAULT);
                mCurveDrinkV.setVisibility(View.INVISIBLE);
                break;
            case 1://三围的展示
                mCurveBoundaryTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
                mCurveBoundaryTV.setTypeface(Typeface.DEFAULT_BOLD);
                mCurveBoundaryV.setVisibility(View.VISIBLE);
                mWeightChangeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mWeightChangeTV.setTypeface(Typeface.DEFAULT);
                mWeightChangeLineV.setVisibility(View.INVISIBLE);
                mCurveDrinkTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mCurveDrinkTV.setTypeface(Typeface.DEFAULT);
                mCurveDrinkV.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mCurveDrinkTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
                mCurveDrinkTV.setTypeface(Typeface.DEFAULT_BOLD);
                mCurveDrinkV.setVisibility(View.VISIBLE);
                mWeightChangeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mWeightChangeTV.setTypeface(Typeface.DEFAULT);
                mWeightChangeLineV.setVisibility(View.INVISIBLE);
                mCurveBoundaryTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
                mCurveBoundaryTV.setTypeface(Typeface.DEFAULT);
                mCurveBoundaryV.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
