/*
 * Shows one stand-time measurement next to the user's profile, a score and a rank, and can save
 * the visible content as a JPEG. initData reads the raw measure count plus gender, age, height and
 * time, either from history extras or from current settings; initView applies title and theme;
 * updateResult fills every value each time the window gains focus. Saving goes through the base
 * class permission check: on grant the ScrollView is drawn into a bitmap and stored through
 * ScreenshotUtils, on refusal a hint toast is shown.
 */
package com.dornenex.healthu.business.soofacye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.healthu.R;
import com.dornenex.healthu.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ScreenshotUtils;
import unnamed.DateUtils;
import unnamed.FatScoreCalculator;
import unnamed.ImageLoader;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.UnitConverter;

public class SoofacyeShareActivity extends BaseActivity{
    @BindView(R.id.iv_Left)
     ImageView iv_Left;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ivUserHead)
    ImageView ivUserHead;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvGender)
    TextView tvGender;

    @BindView(R.id.tvAge)
    TextView tvAge;

    @BindView(R.id.tvHeight)
    TextView tvHeight;

    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.tvStandTime)
    TextView tvStandTime;

    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.tvRank)
    TextView tvRank;

    @BindView(R.id.lyRankFragment)
    LinearLayout lyRankFragment;

    @BindView(R.id.ivIndicator)
    ImageView ivIndicator;

    @BindView(R.id.tvRankPoint1)
    TextView tvRankPoint1;

    @BindView(R.id.tvRankPoint2)
    TextView tvRankPoint2;

    @BindView(R.id.tvRankPoint3)
    TextView tvRankPoint3;

    @BindView(R.id.tvRankPoint4)
    TextView tvRankPoint4;

    @BindView(R.id.tvSave)
    TextView tvSave;

    @BindView(R.id.svContent)
    ScrollView svContent;

    @BindView(R.id.ll_ShareUser)
    LinearLayout ll_ShareUser;

    private Context context;

    private int gender;
    private int age;
    private double height;
    /**
     * Raw measure count from the intent; updateResult divides it by ten before showing and scoring
     * it.
     */
    private int count;
    private float fResult;
    private long timestamp;

    private Bitmap bitmap2Save;

    /**
     * True when opened from history, so profile values come from the intent and not from current
     * settings.
     */
    private boolean flagHistoryView = false;

    /**
     * Adds up the heights of the ScrollView's children so the bitmap covers the full content, not
     * only the visible part; e.g. one child of 1800 px gives a bitmap as wide as the view and 1800
     * px tall. Each child is painted white first, and that background stays after the shot.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soofacye_share;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        count = getIntent().getIntExtra("KEY_SOOFACYE_MEASURE_RESULT", 0);
        flagHistoryView = getIntent().getBooleanExtra("KEY_SOOFACYE_HISTORY_RESULT", false);
        if ( flagHistoryView) {
            // 从历史列表进入查看数据
            gender = getIntent().getIntExtra("KEY_SOOFACYE_HISTORY_GENDER", 0);
            age = getIntent().getIntExtra("KEY_SOOFACYE_HISTORY_AGE", 18);
            height = getIntent().getDoubleExtra("KEY_SOOFACYE_HISTORY_HEIGHT", 168);
            timestamp =  getIntent().getLongExtra("KEY_SOOFACYE_HISTORY_TIMESTAMP", 0);
        } else {
            gender = settingManager.getSex();
            age = settingManager.getAge();
            height = settingManager.getHeight();
            timestamp = System.currentTimeMillis();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        context = this;

        iv_Left.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(com.dornenex.theme.R.string.soofacye_measure_result));
        String local = AppUtils.getLanguage( context).toString();
        if ( !local.equals("zh")) {
            tvTitle.setTextSize((float) 16);
        }
        ThemeManager.getInstance( context).applyTheme( tvSave);
        ll_ShareUser.setBackgroundResource(ThemeManager.getInstance( context).getThemeBackgroundRes());
    }

    /**
     * Relies on context set in initView and on the values read in initData, so it must run after
     * both.
     */
    private void updateResult( int measureCount) {
        String gender_text = "";

        // Gender 0 picks the female label and avatar; any other value picks the male ones.
        if ( this.gender == 0) {
            gender_text = context.getResources().getString(com.dornenex.theme.R.string.sex_female);
            ImageLoader.with(this).load(settingManager.getHeadImageUrl())
                .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(com.dornenex.theme.R.mipmap.family_img_avatar_female)
                    .into(ivUserHead);
        } else {
            gender_text = context.getResources().getString(com.dornenex.theme.R.string.sex_male);

            ImageLoader.with(this).load(settingManager.getHeadImageUrl())
                    .placeholder(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                    .error(com.dornenex.theme.R.mipmap.family_img_avatar_male)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(ivUserHead);
        }

        tvGender.setText(gender_text);
        tvName.setText( settingManager.getUsername());

        String date_text = DateUtils.formatDay( timestamp);
        tvDate.setText(date_text);

        String age_text = String.valueOf(age);
        tvAge.setText(age_text);

        // The height is truncated to whole units before display; e.g. 168.7 becomes 168, shown as
        // is with the cm label or passed to cmToFtIn for unit setting 0.
        if (settingManager.getHeightUnit() == 0) {
            int height_inch = (int) height;
            String height_foot = UnitConverter.cmToFtIn(height_inch);
            tvHeight.setText(height_foot);
            tv_unit.setText(com.dornenex.theme.R.string.ft_in);
        } else {
            String height_text = String.valueOf((int) height);
            tvHeight.setText(height_text);
            tv_unit.setText(com.dornenex.theme.R.string.cm);
        }

        // The count is tenths; e.g. 235 gives 23.5, shown with one decimal, while 1234 gives
        // 123.4, which at 100 or more is rounded by UnitConverter and shown as a whole number.
        fResult = measureCount /10.0f;
        if ( fResult < 100) {
            tvStandTime.setText(String.format(Locale.US, "%.1f", fResult));
        } else {
            fResult = UnitConverter.round(fResult);
            tvStandTime.setText(String.format(Locale.US, "%d", (int)fResult));
        }

        // The score uses the same fResult that is displayed, so at 100 and above it sees the
        // rounded value; the rank views are passed in and updated by the calculator.
        int finalScore = FatScoreCalculator.calculateScore( lyRankFragment, ivIndicator, tvRankPoint1, tvRankPoint2, tvRankPoint3, tvRankPoint4, this.gender, this.age, fResult);
        String fatLevel = FatScoreCalculator.getRankText(context, finalScore);
        String score_text = String.valueOf(finalScore);

        tvScore.setText(score_text);
        tvRank.setText(fatLevel);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the values are rewritten each time the screen comes back to
        // the front.
        if ( hasFocus) {
            updateResult( count);
        }
    }

    @OnClick({ R.id.iv_Left, R.id.tvSave})
    public void onViewClicked( View view) {
        switch ( view.getId()) {
            case R.id.iv_Left:
                ActivityNavigator.goBack(SoofacyeShareActivity.this);
                break;

            case R.id.tvSave:
                // Any exception thrown while starting the save is printed and the screen stays as
                // it is.
                try {
                    save2Ambulance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void save2Ambulance() {
        // The outcome arrives later through havePermissionCallBack or noHavePermissionCallBack.
        checkImagePermission();
    }

    @Override
    public void havePermissionCallBack(String permission) {
        super.havePermissionCallBack(permission);
        bitmap2Save = shotScrollView( svContent);
        if ( bitmap2Save != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            String formatNow = formatter.format(new Date(System.currentTimeMillis()));
            // The name is the current local time as year, month, day, hour, minute and second,
            // with a .jpg suffix.
            String fileName = formatNow + ".jpg";
            String filePath = ScreenshotUtils.save(context, bitmap2Save, fileName);
            // The success toast is shown only when a non-empty path comes back; otherwise nothing
            // tells the user.
            if ( filePath != null && filePath.isEmpty() == false) {
                String path = context.getResources().getString( com.dornenex.theme.R.string.soofacye_share_save_success, filePath);
                ToastUtil.show(context, path);
            }
        }
    }

    @Override
    public void noHavePermissionCallBack(String permission) {
        super.noHavePermissionCallBack(permission);
        ToastUtil.show(this, getString(com.dornenex.theme.R.string.soofacye_share_permission_hint));
    }
}
