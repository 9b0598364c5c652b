/*
 * Runs a five-page swipe guide that leads into MainActivity. initView inflates the five page
 * layouts into viewArrayList and builds a row of five dots, and initData attaches an adapter that
 * serves those same views. As the pager scrolls, the highlight image ivVpGarden slides along the
 * dots by a spacing measured after layout, and the button tvVpBtn appears only on the last page.
 * Clicking it marks the guide as seen, plays a transition, then starts MainActivity in a new task
 * and finishes.
 */
package com.dornenex.healthu.business.wifi;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.ui.activity.MainActivity;

import java.util.ArrayList;

import unnamed.ThemeManager;
import unnamed.TransitionHelper;

public class WifiNewerGuideActivity extends BaseActivity {
    private static final float MIN_SCALE = 0.75f;
    /**
     * Pixel gap between the left edges of the first two dots. It stays 0 until the first layout
     * pass, so a scroll before then leaves the highlight at margin 0.
     */
    private int distance;
    @BindView(R.id.vpGuide)
    ViewPager vpGuide;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    /**
     * Holds the page views for the whole life of the activity; the adapter never inflates, it only
     * adds and removes these instances.
     */
    private ArrayList<View> viewArrayList;
    @BindView(R.id.iv_vp_garden)
    ImageView ivVpGarden;

    @BindView(R.id.tv_vp_btn)
    TextView tvVpBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_newer_guide;
    }

    @Override
    public void initData() {
        // The adapter reads viewArrayList lazily, so initView must fill the list before the pager
        // first asks for its count.
        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter();
        vpGuide.setAdapter(myViewPageAdapter);
    }

    @Override
    public void initEvent() {
        tvVpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getApplication(), MainActivity.class);
                MainActivity.flagPerson2Main = true;
                TransitionHelper.start(findViewById(R.id.rl_First), getWindowManager(), new TransitionHelper.Callback() {
                    @Override
                    public void onTransitionEnd() {
                        // Runs only after the transition over rl_First ends, so the guide stays on
                        // screen during the animation; finish follows startActivity so the guide
                        // leaves the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                // Executes right after the click, before the transition ends, so the guide is
                // marked as seen even if the activity dies mid-animation.
                settingManager.setShowGuide(false);
            }
        });
    }

    @Override
    public void initView() {
        TextView textView = findViewById(R.id.tv_loginBack);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.finishActivity(WifiNewerGuideActivity.this, R.anim.push_left_out_al, R.anim.push_bottom_out);
                }
            });
        }



        // With reverse drawing order true, later pages are drawn first, so the left page sits on
        // top while DepthPageTransformer fades the incoming right page beneath it.
        vpGuide.setPageTransformer(true, new DepthPageTransformer());
        viewArrayList = new ArrayList<>();
        viewArrayList.add(LayoutInflater.from(this).inflate(R.layout.wifi_newer_guide_1, null));
        viewArrayList.add(LayoutInflater.from(this).inflate(R.layout.wifi_newer_guide_2, null));
        viewArrayList.add(LayoutInflater.from(this).inflate(R.layout.wifi_newer_guide_3, null));
        viewArrayList.add(LayoutInflater.from(this).inflate(R.layout.wifi_newer_guide_4, null));
        viewArrayList.add(LayoutInflater.from(this).inflate(R.layout.wifi_newer_guide_5, null));
        initGuideView();
        ThemeManager.get(context).apply(tvVpBtn);
    }

    /**
     * A page's identity is the view itself: instantiateItem returns the stored view as the key,
     * isViewFromObject compares by reference, and destroyItem only detaches it, so a page swiped
     * back into range is reattached with its old state.
     */
    public class MyViewPageAdapter extends PagerAdapter {
        private MyViewPageAdapter() {
        }

        @Override
        public int getCount() {
            return viewArrayList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewArrayList.get(position));
            return viewArrayList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(viewArrayList.get(position));
        }
    }

    /**
     * Builds one dot per page, five in all, to match the five inflated layouts; tapping dot n
     * jumps the pager to page n. Adding a page means adding both a layout and a dot here.
     */
    private void initGuideView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 15, 0);
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.vp_bg_2);
        llPoint.addView(iv, layoutParams);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpGuide.setCurrentItem(0);
            }
        });

        ImageView iv2 = new ImageView(this);
        iv2.setImageResource(R.drawable.vp_bg_2);
        llPoint.addView(iv2, layoutParams);
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpGuide.setCurrentItem(1);
            }
        });

        ImageView iv3 = new ImageView(this);
        iv3.setImageResource(R.drawable.vp_bg_2);
        llPoint.addView(iv3, layoutParams);
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpGuide.setCurrentItem(2);
            }
        });

        ImageView iv4 = new ImageView(this);
        iv4.setImageResource(R.drawable.vp_bg_2);
        llPoint.addView(iv4, layoutParams);
        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpGuide.setCurrentItem(3);
            }
        });

        ImageView iv5 = new ImageView(this);
        iv5.setImageResource(R.drawable.vp_bg_2);
        llPoint.addView(iv5, layoutParams);
        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpGuide.setCurrentItem(4);
            }
        });


        // Measure the spacing between indicator dots once layout is done
        ivVpGarden.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The spacing is measured from real positions, which include each dot's width and
                // its 15 px right margin; dots 30 px wide give 45. The listener removes itself so
                // later layouts don't remeasure. At least two dots must exist.
                distance = llPoint.getChildAt(1).getLeft() - llPoint.getChildAt(0).getLeft();
                ivVpGarden.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The margin follows the finger continuously: with distance 45, position 1 and
                // offset 0.5, the highlight sits at 45 × 1.5 = 67.5, cast to 67 px.
                float leftMargin = distance * (position + (positionOffset));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVpGarden
                        .getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivVpGarden.setLayoutParams(params);

                // position is the leftmost visible page, so the button shows only while page 4,
                // the last, fills the screen, and it hides as soon as a drag back toward page 3
                // begins.
                if (position == 4) {
                    tvVpBtn.setVisibility(View.VISIBLE);
                } else {
                    if (tvVpBtn.getVisibility() == View.VISIBLE) {
                        tvVpBtn.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Pages on the left and the current page (position -1 to 0) stay unchanged. A page entering
     * from the right (0 to 1) is held in place by translating it back by position × width while it
     * fades and shrinks from 1.0 to 0.75; at 0.5 this gives alpha 0.5 and scale 0.875. Pages
     * further out are hidden.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private DepthPageTransformer() {
        }

        @Override
        public void transformPage(@NonNull View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1.0f) {
                view.setAlpha(0.0f);
            } else if (position <= 0.0f) {
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
            } else if (position <= 1.0f) {
                view.setAlpha(1.0f - position);
                view.setTranslationX(((float) pageWidth) * (-position));
                float scaleFactor = ((1.0f - Math.abs(position)) * 0.25f) + 0.75f;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else {
                view.setAlpha(0.0f);
            }
        }
    }
}
