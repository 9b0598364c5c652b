/*
 * Lets the user create or edit a profile: name, sex, avatar, member head icon, height, birthday or
 * age, target weight and an athlete-mode switch. initView reads intent extras and branches on
 * flag: 1 adds the main user, 2 adds a non-main user (userType 0), and 3 edits the cached current
 * user. It then seeds the rulers and labels. Ruler listeners and unit toggles keep the labels,
 * mAge and tempWeightKG (kept in kilograms) in step. Save checks the name, passes it through
 * SensitiveWordChecker, then updateOrSaveUserInfo builds a UserInfo and hands it to addMainUser,
 * addPrimaryUser or editUserInfo, which upload through ApiClient when logged in and write the
 * result to UserCache and settingManager. Avatars come from the camera or album, are compressed
 * and shown, and when logged in are uploaded so the server's value replaces imgPath.
 */
package com.dornenex.healthu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.device.BindNewDeviceActivity;
import com.dornenex.healthu.business.user.DeviceMemeberListActivity;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.UploadImage;
import com.dornenex.healthu.entity.UploadUserInfoEntity;
import com.dornenex.healthu.ui.widget.CustormRulerView;
import com.dornenex.healthu.ui.widget.RulerViewAge;
import com.dornenex.healthu.ui.widget.RulerViewWeight;
import com.dornenex.healthu.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mylhyl.circledialog.CircleDialog;
import com.zkk.view.rulerview.RulerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ActivityStack;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.AvatarLoader;
import unnamed.BaseResponseCallback;
import unnamed.BirthdayPickerDialog;
import unnamed.DialogUtils;
import unnamed.EventBusManager;
import unnamed.GifChecker;
import unnamed.HttpResponse;
import unnamed.ImageCompressUtils;
import unnamed.ImageLoader;
import unnamed.EmojiChecker;
import unnamed.JsonParser;
import unnamed.PhotoPicker;
import unnamed.ResUtils;
import unnamed.SensitiveWordChecker;
import unnamed.ThemeManager;
import unnamed.DateUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.TransitionHelper;
import unnamed.UnitConverter;
import unnamed.UserCache;
import unnamed.UserPrefs;
import unnamed.WeightUnitValue;
import unnamed.WeightValue;
import unnamed.Logger2;

/**
 * Also acts as the listener for the sex RadioGroup, so onCheckedChanged runs whenever the checked
 * button changes once initEvent has attached it, including the setChecked calls made while the
 * form is filled.
 */
public class UserInfoEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_profile_female)
    RadioButton rbProfileFemale;
    /**
     * 姓名
     */
    @BindView(R.id.tv_profile_name)
    EditText tvProfileName;
    @BindView(R.id.mDeviceHeadTV)
    ImageView mDeviceHeadTV;
    @BindView(R.id.mSpecialModeCL)
    ConstraintLayout mSpecialModeCL;
    @BindView(R.id.switch_AthleteMode)
    Switch switch_AthleteMode;
    @BindView(R.id.tv_profile_age_to)
    TextView tvProfileAgeTo;
    @BindView(R.id.mBirthdayValueTV)
    TextView mBirthdayValueTV;
    @BindView(R.id.rg_SelectSex)
    RadioGroup rgSelectSex;
    /**
     * 头像
     */
    @BindView(R.id.iv_profile_icon)
    ImageView ivProfileIcon;

    /**
     * Index of the member head icon, appended to device_member_head_ to form a resource name, so
     * the default 0 gives device_member_head_0; changed by the member list result and saved with
     * the user.
     */
    private int deviceHeaderIndex;
    /**
     *标题栏SAVE按钮
     */
    @BindView(R.id.tv_user_save)
    TextView tvProgileSave;
    @BindView(R.id.mHeightValueTV)
    TextView mHeightValueTV;

    @BindView(R.id.ruler_age)
    RulerViewAge rulerAge;
    /**
     * 体重秤尺
     */
    @BindView(R.id.ruler_weight)
    RulerViewWeight rulerWeight;

    @BindView(R.id.ruler_height)
    CustormRulerView rulerHeight;

    @BindView(R.id.tv_profile_target_weight_to)
    TextView tvProfileTargetWeightTo;
    @BindView(R.id.tvUnit)
    TextView tvUnit;

    @BindView(R.id.rb_profile_male)
    RadioButton rbProfileMale;
    @BindView(R.id.tv_tab_et)
    TextView tv_tab_et;
    @BindView(R.id.user_info_weight_unit_switch_view)
    LinearLayout weightUnitSwitchView;
    @BindView(R.id.tv_tab_et_to)
    TextView tvTabEtTo;

    private DialogFragment dialogFragment;

    /**
     * Holds a built-in name starting with family_img or home_img, a local file path after picking,
     * or the value returned by the avatar upload; onCheckedChanged and updateOrSaveUserInfo only
     * swap the built-in names, never a picked or uploaded path.
     */
    private String imgPath = "family_img_avatar_female";

    /**
     * 0 for female and 1 for male, matching the radio buttons in onCheckedChanged and the default
     * avatar picked at save.
     */
    private int sex = 0;
    /**
     * Screen mode from the UPDATE_ADD_DELETE_USER extra: 1 adds the main user, 2 adds a non-main
     * user, 3 edits the current user; any other value is saved through editUserInfo just like 3.
     */
    private int flag = 2;
    /**
     * When true, the add, edit and avatar paths contact the server even if settingManager reports
     * the user as logged out.
     */
    private boolean loginFlag = false;
    /**
     * Read only in mode 1; when it is 1 and the user is offline, addMainUser goes straight to the
     * main screen instead of through enterBindNewDeviceActivity.
     */
    private int firstLaunchFlag = 0;

    /**
     * 设备成员头像请求code
     */
    private static final int REQUEST_CODE_SELECT = 1;

    /**
     * When true, initView also turns on the first-edit-after-register setting, which makes back
     * exit the app and sends enterBindNewDeviceActivity to the main screen.
     */
    private boolean flagRegisterUser = false;//注册新用户的标志位
    private int flagLogoutFromMyFragment2Register = 0;//从我的界面退出登录后进入注册的标志位

    /**
     * Target weight in kilograms whatever unit is shown; updateWeight sets it, the ruler listener
     * converts back into it, and save stores this value rather than parsing the weight label.
     */
    private double tempWeightKG = 0.00;

    boolean isRequesting = false;
    /**
     * Last row picked in the avatar source dialog: 0 for camera, 1 for album.
     */
    int currentSelectPosition;
    @BindView(R.id.heightUnit)
    TextView heightUnit;
    @BindView(R.id.tvUnitValue)
    TextView tvUnitValue;
    @BindView(R.id.mUserHeightCL)
    ConstraintLayout mUserHeightCL;
    @BindView(R.id.mHeightSelectCL)
    ConstraintLayout mHeightSelectCL;
    @BindView(R.id.tv_profile_heigh_to)
    TextView tvProfileHeightTo;

    @BindView(R.id.weightUnit)
    TextView weightUnit;
    @BindView(R.id.mHeightSelectTV)
    TextView mHeightSelectTV;
    @BindView(R.id.mUserBirthdayCL)
    ConstraintLayout mUserBirthdayCL;

    /**
     * Text snapshots taken at save; mWeight and mHeight come from the labels, mAge from the age
     * ruler or birthday picker, and all four must be non-empty for updateOrSaveUserInfo to do
     * anything.
     */
    private String mWeight;
    private String mHeight;
    private String mAge;
    private String mName;
    /**
     * Record being built or edited: a fresh UserInfo in the add modes, the cached entry for the
     * current uid in mode 3; its birthday timestamp is what gets copied into the saved record.
     */
    private UserInfo userInfoNew;
    private long id;

    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ArrayList<ImageItem> imageItems;
    private PhotoPicker.OnPickListener mPhotoPickerListener;

    /**
     * While the first-edit-after-register setting is on, backing out ends the whole app: tracked
     * activities and the task are finished and System.exit stops the process, so the finish()
     * below is reached only when the setting is off. enterBindNewDeviceActivity clears that
     * setting, after which back just closes this screen.
     */
    @Override
    public void handleBackPressed() {
        Logger2.d("onBackPressed()");
        if (settingManager.getFirstEditAfterRegister()) {//返回，并退出应用
            Logger2.d("onBackPressed() finishAllActivity");
            ActivityStack.getInstance().finishAll();
            finishAffinity();
            System.exit(0);
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData() {
        // A value of 1 marks arrival here after logging out from the profile tab;
        // enterBindNewDeviceActivity and first2Main2Bind read it.
        flagLogoutFromMyFragment2Register = getIntent().getIntExtra("LOGOUT_FROM_MY_FRAGMENT_TO_REGISTER_TO_MAIN", 0);

    }

    /**
     * Wires the three rulers; their listeners only update labels and in-memory values, and nothing
     * is persisted until Save.
     */
    @Override
    public void initEvent() {
        rgSelectSex.setOnCheckedChangeListener(this);
        //身高标尺
        rulerHeight.setOnValueChangeListener(new CustormRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float currentValue) {
                // In ft/in mode (setting 0) the ruler runs in inches and the label shows
                // inchToFtIn of the whole-inch value; otherwise it shows whole centimetres. Save
                // and the unit toggle parse this label back, so its format must stay one that
                // ftInToCm or parseFloat accept.
                if (tvProfileHeightTo != null) {
                    if (settingManager.getHeightKgIn() == 0) {
                        tvProfileHeightTo.setText(UnitConverter.inchToFtIn((int) currentValue) + "");

                    } else {
                        tvProfileHeightTo.setText((int) currentValue + "");
                    }
                }
            }
        });
        //体重标尺
        rulerWeight.setOnValueChangeListener(currentValue -> invalidateStyleWithWeightChange(currentValue));

        // The birthday picker also writes mAge, so whichever of the two changed last decides the
        // age that is saved.
        rulerAge.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float currentValue) {
                if (tvProfileAgeTo != null) {

                    tvProfileAgeTo.setText(String.valueOf((int) currentValue));
                }
                mAge = String.valueOf((int) currentValue);
            }
        });


    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // Guarded so that a repeated initView does not register twice; onDestroy unregisters, and
        // onEvent closes this screen on the launch-success event.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        Intent intent = getIntent();
        flagRegisterUser = intent.getBooleanExtra("FLAG_REGISTER_NEW_USER", false);
        // The setting outlives this screen: back presses exit the app until
        // enterBindNewDeviceActivity clears it.
        if (flagRegisterUser) settingManager.setFirstEditAfterRegister(true);
        rbProfileFemale.setChecked(true);
        tvTitle.setText(R.string.profile_name);

        flag = getIntent().getIntExtra("UPDATE_ADD_DELETE_USER", 2);
        loginFlag = getIntent().getBooleanExtra("LoginFlag", false);
        ThemeManager.getInstance(context).applyTheme(tvProgileSave);

        //日语环境下隐藏单位
        if (AppUtils.getLanguageCode(this).equals("ja")) {
            // Only these two toggle labels are hidden; tvUnit and tvUnitValue still show the unit
            // next to the values.
            heightUnit.setVisibility(View.INVISIBLE);
            weightUnit.setVisibility(View.INVISIBLE);
        }
        // The back arrow is hidden and the top-right link becomes a login entry unless
        // isNoUserInfo is set; the form starts at 168 cm, age 24, weight 0 and female.
        if (flag == 1) {//添加用户
            firstLaunchFlag = getIntent().getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0);
            tvTabEtTo.setText(R.string.login);
            iv_Left.setVisibility(View.GONE);
            boolean isNoUserInfo = getIntent().getBooleanExtra("isNoUserInfo", false);
            tvTabEtTo.setVisibility(isNoUserInfo ? View.GONE : View.VISIBLE);
            userInfoNew = new UserInfo();
            tvTabEtTo.setTextColor(getResources().getColor(R.color.color_curve_circle));
            initUserHeight(168);
            initAgeOrBirthDay();
            updateWeight(0);
            updateDeviceHeadRes();
            rbProfileFemale.setChecked(true);
            clickEventCallBack("ST15");

        } else if (flag == 2) {//新用户时
            iv_Left.setVisibility(View.VISIBLE);
            userInfoNew = new UserInfo();

            initAgeOrBirthDay();
            updateWeight(0);
            initUserHeight(168);
            updateDeviceHeadRes();
            rbProfileFemale.setChecked(true);

            clickEventCallBack("ST15");
        } else if (flag == 3) {//编辑用户
            // initUserInfo reads height, name, sex, avatar and weight from settingManager; this
            // cached record supplies only the head index, birthday and stored age.
            userInfoNew = UserCache.getInstance().getByUid(UserPrefs.getInstance().getUid());
            iv_Left.setVisibility(View.VISIBLE);
            initUserInfo();

        } else {
            // Unknown modes still get an empty record, so later code has a UserInfo to fill, while
            // the form keeps its layout defaults.
            userInfoNew = new UserInfo();
        }
        // Toggles height between ft/in (0) and cm (1). The label is first turned into whole
        // centimetres, then clamped to 100–220 with 168 as the fallback, then redrawn in the other
        // unit. For example, a cm label of 250 becomes 168 and is then shown as cmToFtIn(168).
        heightUnit.setOnClickListener(new View.OnClickListener() {//改变单位
            @Override
            public void onClick(View view) {
                int tempValue;
                if (settingManager.getHeightKgIn() == 0) {
                    tempValue = UnitConverter.ftInToCm(tvProfileHeightTo.getText().toString());
                } else {
                    // The int cast truncates, so a label such as 168.0 written by initUserHeight
                    // gives 168.
                    tempValue = (int) Float.parseFloat(tvProfileHeightTo.getText().toString());
                }

                if (tempValue < 100 || tempValue > 220) {
                    tempValue = 168;
                }
                if (settingManager.getHeightKgIn() == 0) {
                    rulerHeight.setUnitType(1);
                    settingManager.setHeightKgIn(1);
                    tvUnitValue.setText(R.string.cm);
                    tvProfileHeightTo.setText(tempValue + "");
                    rulerHeight.setValue(tempValue, 100, 220, 1f);
                    heightUnit.setText(getString(R.string.cm));
                } else {
                    rulerHeight.setUnitType(0);
                    settingManager.setHeightKgIn(0);
                    tvUnitValue.setText(R.string.ft_in);
                    tvProfileHeightTo.setText(UnitConverter.cmToFtIn(tempValue));
                    // In ft/in mode the ruler itself counts inches, with ends at the inch
                    // equivalents of 100 and 220 cm, so both modes cover the same span.
                    rulerHeight.setValue(UnitConverter.cmToInch(tempValue), UnitConverter.cmToInch(100), UnitConverter.cmToInch(220), 1);
                    heightUnit.setText(getString(R.string.inch));
                }

            }


        });

        // Cycles the weight unit kg (0) → lb (1) → stone (3) → kg; any other stored value is left
        // unchanged. The redraw starts from tempWeightKG, so the kilogram value rather than the
        // rounded label is the source.
        weightUnitSwitchView.setOnClickListener(v -> {
            int unit = settingManager.getWeightUnit();
            if(unit==0)
                settingManager.setWeightUnit(1);
            else if(unit==3)
                settingManager.setWeightUnit(0);
            else if(unit==1)
                settingManager.setWeightUnit(3);
            updateWeight(tempWeightKG);
        });

        // The height picker is an overlay: tapping the height row shows it, tapping its background
        // hides it without applying anything, and the confirm text copies the label and unit into
        // the row.
        mUserHeightCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeightSelectCL.setVisibility(View.VISIBLE);
            }
        });

        mHeightSelectCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeightSelectCL.setVisibility(View.GONE);
            }
        });
        mHeightSelectTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHeightSelectCL.setVisibility(View.GONE);
                String value = tvProfileHeightTo.getText().toString();
                String unit = tvUnitValue.getText().toString();
                // Value and unit string are joined with no separator between them.
                mHeightValueTV.setText(String.format("%s%s", value, unit));

            }
        });

        mUserBirthdayCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string is parsed to milliseconds and passed to syncUserBirthday,
                // which updates both the record and mAge.
                BirthdayPickerDialog rs = new BirthdayPickerDialog(UserInfoEditActivity.this);
                rs.setOnRangeSelectListener(new BirthdayPickerDialog.OnRangeSelectListener() {
                    @Override
                    public void onRangeSelect(String selectDate) {
                        long millisecond = DateUtils.parseTime(selectDate);//出生日期 毫秒
                        syncUserBirthday(millisecond);
                    }
                });
                // Preselects the record's birthday only when it implies an age above 10; otherwise
                // the dialog opens on its own default. New records start 24 years back from
                // initAgeOrBirthDay, so they are preselected.
                long millisecond = System.currentTimeMillis();
                if (userInfoNew != null)
                    millisecond = userInfoNew.getBirthdayTimeStampMs();
                Date startDate = new Date();
                startDate.setTime(millisecond);
                if (TimeUtils.getAge(startDate) > 10)
                    rs.setSelectedDate(DateUtils.formatDay(millisecond));
                rs.show();
            }
        });
        // Written straight to UserPrefs on every toggle, independently of Save.
        switch_AthleteMode.setChecked(UserPrefs.getInstance().getAthleteModeSwitch());
        switch_AthleteMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserPrefs.getInstance().setAthleteModeSwitch(isChecked);
            }
        });
    }

    /**
     * Looks the drawable up by name, for example index 2 gives device_member_head_2; if that load
     * fails, the female avatar image is shown instead.
     */
    private void updateDeviceHeadRes() {
        String name = "device_member_head_" + deviceHeaderIndex;
        int resId = ResUtils.getResId(name);
        ImageLoader.with(UserInfoEditActivity.this).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.family_img_avatar_female)
                .into(mDeviceHeadTV);
    }

    /**
     * Takes centimetres, replaces values outside 100–220 with 168 (so 0 becomes 168), and redraws
     * the ruler and the three height labels for the current unit setting.
     */
    private void initUserHeight(float height) {
        if (height < 100 || height > 220) {
            height = 168;
        }
        if (settingManager.getHeightKgIn() == 0) {
            rulerHeight.setUnitType(0);
            tvUnitValue.setText(R.string.ft_in);
            rulerHeight.setValue(UnitConverter.cmToInch(height), UnitConverter.cmToInch(100), UnitConverter.cmToInch(220), 1f);
            tvProfileHeightTo.setText("" + UnitConverter.cmToFtIn((int) height));
            mHeightValueTV.setText(UnitConverter.cmToFtIn((int) height) + getString(R.string.inch));
            heightUnit.setText(getString(R.string.inch));
        } else {
            rulerHeight.setUnitType(1);
            tvUnitValue.setText(R.string.cm);
            rulerHeight.setValue(height, 100, 220, 1f);
            // In cm mode the label holds the float as text, such as 168.0; Double.parseDouble at
            // save and Float.parseFloat in the toggle both accept it.
            tvProfileHeightTo.setText(height + "");
            mHeightValueTV.setText(height + getString(R.string.cm));
            heightUnit.setText(getString(R.string.cm));

        }
    }

    /**
     * 初始化生日
     */
    private void initAgeOrBirthDay() {
        mAge = String.valueOf(24);
        long curTimeMillis = System.currentTimeMillis();
        // 24 × 365.25 = 8766 days, which is 757,382,400,000 ms before now; the quarter day per
        // year allows for leap years.
        long millisecond = curTimeMillis - (long) ((24 * 365.25) * 24 * 60 * 60 * 1000);
        // Needs userInfoNew to exist already, which initView ensures by creating it before calling
        // this.
        userInfoNew.setBirthdayTimeStampMs(millisecond);
        rulerAge.setValue(24, 10, 99, 1);
        mBirthdayValueTV.setText(String.valueOf(mAge));
    }

    /**
     * Fills the form for edit mode from settingManager and userInfoNew.
     */
    private void initUserInfo() {
        if (settingManager.getHeightKgIn() == 0){

            heightUnit.setText(getString(R.string.inch));
        }else{
            heightUnit.setText(getString(R.string.cm));
        }
        deviceHeaderIndex = userInfoNew.getDeviceHeaderIndex();
        updateDeviceHeadRes();
        initUserHeight(settingManager.getHeight());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(userInfoNew.getBirthdayTimeStampMs());
        int age = computeAgeWithCalendar(calendar);
        // The age shown is never lower than the stored age; for example, a birthday giving 25 with
        // a stored age of 27 shows 27.
        if (age < userInfoNew.getAge()) {
            age = userInfoNew.getAge();
        }
        mAge = String.valueOf(age);
        rulerAge.setValue(age, 10, 99, 1);
        imgPath = (settingManager.getImgUrl());
        tvProfileName.setText(settingManager.getUsername());
        tvProfileAgeTo.setText(String.valueOf(age));
        mBirthdayValueTV.setText(String.valueOf(age));
        updateWeight(settingManager.getTargetWeight());
        // Only edit mode gets this filter. beforeTextChanged keeps the text as it was before each
        // edit, and if the edited text contains an emoji that earlier text is put back; that
        // setText runs the watcher again with the restored text.
        tvProfileName.addTextChangedListener(new TextWatcher() {
            public String previousText = "";

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && EmojiChecker.containsEmoji(s.toString())) {
                    tvProfileName.setText(previousText);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s == null ? "" : s.toString();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Sex picks which default avatar serves as placeholder and error image while the stored
        // image loads.
        sex = settingManager.getSex();
        if (sex == 1) {
            rbProfileMale.setChecked(true);
            ImageLoader.with(this).load(settingManager.getImgUrl())
                    .placeholder(R.mipmap.family_img_avatar_male)
                    .error(R.mipmap.family_img_avatar_male)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(ivProfileIcon);
        } else {

            rbProfileFemale.setChecked(true);
            ImageLoader.with(this).load(settingManager.getImgUrl())
                    .placeholder(R.mipmap.family_img_avatar_female)
                    .error(R.mipmap.family_img_avatar_female)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(ivProfileIcon);

        }
    }

    /**
     * Takes kilograms, stores them in tempWeightKG, and shows them in the current unit. Kg uses a
     * 30–220 ruler in 0.1 steps, lb a whole-number label with a ruler over the pound equivalents
     * in 1 lb steps, and stone a 4.72–34.64 ruler in 0.1 steps. Any other unit value leaves the
     * display as it was.
     */
    private void updateWeight(double mWeight) {
        this.tempWeightKG = mWeight;
        double weight = mWeight;
        if (settingManager.getWeightUnit() == 0) {
            tvProfileTargetWeightTo.setText(String.valueOf(UnitConverter.roundKg(mWeight)));
            rulerWeight.setValue(Float.valueOf((float) weight), 30, 220, 0.1f);
            tvUnit.setText("kg");
            weightUnit.setText("kg");
        } else if (settingManager.getWeightUnit() == 1) {
            // The int cast truncates: if kgToLb returns 154.3 the label shows 154, while the ruler
            // gets the unrounded value.
            String weightValue = String.valueOf((int) UnitConverter.kgToLb(Float.valueOf((float) weight)));
            tvProfileTargetWeightTo.setText(weightValue);
           float currentValue = UnitConverter.kgToLb(Float.valueOf((float) weight));
            rulerWeight.setValue(currentValue, UnitConverter.kgToLb(30), UnitConverter.kgToLb(220), 1f);
            tvUnit.setText("lb");
            weightUnit.setText("lb");
        } else if (settingManager.getWeightUnit() == 3) {
            WeightUnitValue stone = new WeightValue(mWeight);
            tvUnit.setText(stone.getUnitString());
            weightUnit.setText(stone.getUnitString());
            float weightValue = UnitConverter.roundStone(stone.getValue());
            tvProfileTargetWeightTo.setText(String.valueOf(weightValue));
            // At about 6.35 kg per stone, 4.72 and 34.64 stone are roughly 30 and 220 kg, the same
            // span as the kg ruler.
            rulerWeight.setValue(weightValue, 4.72f, 34.64f, 0.1f);
        }
    }

    /**
     * 标尺刻度体重状态值视图
     *
     * @param value 标尺当前值
     */
    private void invalidateStyleWithWeightChange(float value) {
        // Ruler callback: shows the ruler value as it is and turns it back into kilograms for
        // tempWeightKG. Stone values go through valueOfStToKg, which clamps them; pound values go
        // through lbToKg with no clamp; kg values are taken directly.
        if (tvProfileTargetWeightTo != null) {
            int unit = settingManager.getWeightUnit();
            double mWeight = value;
            tvProfileTargetWeightTo.setText(String.valueOf(value));
            if (unit == 3) {//英石
                tvProfileTargetWeightTo.setText(String.valueOf(value));
                mWeight = valueOfStToKg(mWeight);
            } else if (unit == 1) {//磅
                mWeight = valueOfLbToKg(mWeight);
            }
            tempWeightKG = mWeight;
        }
    }

    /**
     * Narrows the value to float before the conversion.
     */
    private float valueOfLbToKg(double weightLb) {
        return UnitConverter.lbToKg(Double.valueOf(weightLb).floatValue());
    }

    /**
     * 英石转换成千克并限制在 30~220 范围内
     *
     * @param stone 英石
     * @return 千克
     */
    private double valueOfStToKg(double stone) {
        WeightValue value = new WeightValue(stone);
        double kg = value.toValue();
        return Math.max(30, Math.min(220, kg));
    }

    /**
     * Posted strings arrive on the main thread; only EVENT_STRING_LAUNCH_SUCCESS closes this
     * screen, and every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("EVENT_STRING_LAUNCH_SUCCESS")) {
            finish();
        }
    }

    /**
     * The avatar case has no break, so tapping the avatar falls through to the tv_tab_et case:
     * both open the image source dialog and send ST38.
     */
    @OnClick({R.id.iv_profile_icon, R.id.tv_user_save, R.id.iv_Left, R.id.tv_tab_et, R.id.tv_tab_et_to,R.id.mUserDeviceHead
        })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                finish();
                break;
            case R.id.iv_profile_icon://选择头像

            case R.id.tv_tab_et:
                showDialog();

                clickEventCallBack("ST38");

                break;
            case R.id.mUserDeviceHead:
                ActivityNavigator.startForResult(UserInfoEditActivity.this, DeviceMemeberListActivity.class, REQUEST_CODE_SELECT);
                break;
            case R.id.tv_tab_et_to://跳转到登录页面

                // Opens login without finishing this screen; ST03 is sent only when this screen
                // was itself opened with FLAG_HEELO_PAGER_TO_USER_INFO_EDIT set to 1.
                Intent in = new Intent(this, LoginActivity.class);
                in.putExtra("PARAMS_LOGIN", 0);
                in.putExtra("LOGIN_FLAG_FIRST", true);
                in.putExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", 1);
                startActivity(in);
                if (getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1)//欢迎页面
                    clickEventCallBack("ST03");

                break;
            case R.id.tv_user_save://保存用户信息
                // A decimal comma is turned into a point, but this text is later only checked for
                // emptiness; the weight that gets saved is tempWeightKG.
                mWeight = tvProfileTargetWeightTo.getText().toString();
                mWeight = mWeight.replace(',', '.');
                mHeight = tvProfileHeightTo.getText().toString();
                // mAge is normally set by initAgeOrBirthDay, initUserInfo or the pickers; the
                // stored setting age is only the fallback.
                if (mAge == null) {
                    mAge = String.valueOf(settingManager.getAge());
                }
                mName = tvProfileName.getText().toString();
                // Names that are empty after trimming are rejected with a toast before any network
                // call.
                if (TextUtils.isEmpty(mName.trim())) {
                    Toast.makeText(UserInfoEditActivity.this, R.string.inputUsername, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result arrives through the callback: saving happens only when no sensitive
                // word is found, and a network error blocks saving with a toast.
                SensitiveWordChecker.check(mName, new SensitiveWordChecker.Callback() {
                    @Override
                    public void onResult(boolean contain) {
                        if (contain) {
                            Toast.makeText(UserInfoEditActivity.this, R.string.content_contains_sensitive_words, Toast.LENGTH_SHORT).show();
                        } else {
                            updateOrSaveUserInfo();
                            if (getIntent().getIntExtra("FLAG_HEELO_PAGER_TO_USER_INFO_EDIT", -1) == 1) {
                                clickEventCallBack("ST02");
                            }

                        }
                    }

                    @Override
                    public void onNetError() {
                        Toast.makeText(UserInfoEditActivity.this, R.string.netError, Toast.LENGTH_SHORT).show();
                    }
                });


                break;

        }
    }

    /**
     * 更新或者保存用户信息
     */
    private void updateOrSaveUserInfo() {
        // Does nothing when any of the four snapshots is empty. Otherwise it fills a UserInfo from
        // the form and routes it: mode 1 to addMainUser, mode 2 to addPrimaryUser, every other
        // mode to editUserInfo.
        if (!TextUtils.isEmpty(mWeight) && !TextUtils.isEmpty(mHeight) && !TextUtils.isEmpty(mAge) && !TextUtils.isEmpty(mName)) {
            UserInfo userInfo = null;
            if (flag == 3) {
                userInfo = userInfoNew;
            } else {
                userInfo = userInfoNew != null ? userInfoNew : new UserInfo();
            }
            // A null path or a built-in default name is replaced by the default for the final sex,
            // so changing sex after a default was set still saves the matching icon; picked or
            // uploaded paths are kept.
            if (imgPath == null || imgPath.contains("family_img_avatar_male") || imgPath.contains("family_img_avatar_female")) {
                imgPath = (sex == 0 ? "family_img_avatar_female" : "family_img_avatar_male");
            }
            userInfo.setUserHeadImage(imgPath);
            userInfo.setUserName(mName);
            userInfo.setSex(sex);
            // Height is parsed from the label in the active unit: in ft/in mode through ftInToCm,
            // in cm mode directly, so 168.0 stays 168.0 cm.
            if (settingManager.getHeightKgIn() == 0) {
                userInfo.setHeightCm(UnitConverter.ftInToCm("" + mHeight));
            } else {
                userInfo.setHeightCm(Double.parseDouble(("" + mHeight)));
            }
            userInfo.setAge(Integer.parseInt(mAge));
            userInfo.setTargetWeightKg(tempWeightKG);
            // createTime has to stay a numeric string, because addMainUser reads it back with
            // Long.parseLong, which throws on anything else.
            userInfo.setCreateTime(String.valueOf(DateUtils.now()));
            userInfo.setFlag(0);
            userInfo.setEmail(settingManager.getEmail());
            userInfo.setBirthdayTimeStampMs(userInfoNew.getBirthdayTimeStampMs());
            userInfo.setDeviceHeaderIndex(deviceHeaderIndex);
            // A height that comes out as zero or less falls back to 168 cm, the same default used
            // on screen.
            if (userInfo.getHeightCm() <= 0) {
                userInfo.setHeightCm(168);
            }
            if (flag == 1 || flag == 2) {//添加
                settingManager.setImgUrl(imgPath);
                settingManager.setSex(sex);
                if (flag == 1) {//添加mian user
                    String mainUserId;
                    // An existing main user id is reused, so adding the main user again keeps the
                    // same uid; otherwise a random UUID is created and written as both the main
                    // user id and the current uid.
                    if (TextUtils.isEmpty(settingManager.getMainUserId())) {
                        mainUserId = UUID.randomUUID().toString();

                    } else {
                        mainUserId = settingManager.getMainUserId();
                    }
                    settingManager.setMainUserId(mainUserId);
                    settingManager.setUid(mainUserId);//通用
                    userInfo.setUid(mainUserId);
                    userInfo.setUserType(1);//userType =1 为主ID,userType=0为一个人成员
                    settingManager.setUserType(1);
                    // Settings are updated from the record before the upload, so they reflect the
                    // new user whatever the server replies.
                    AppUtils.applyUserInfo(settingManager, userInfo);
                    addMainUser(userInfo);
                } else {//添加一个人

                    // Each added non-main user gets a new random uid, which also becomes the
                    // current uid in settings.
                    String uidValue = UUID.randomUUID().toString();
                    userInfo.setUid(uidValue);//通用
                    settingManager.setUid(uidValue);
                    userInfo.setUserType(0);
                    addPrimaryUser(userInfo);
                }


            } else {//更新
                editUserInfo(userInfo);
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        // Only built-in names starting with home_img or family_img are swapped for the matching
        // default; a picked or uploaded avatar stays and is reloaded with this sex's default as
        // the error image.
        switch (checkedId) {
            case R.id.rb_profile_female:
                if (imgPath.startsWith("home_img") || imgPath.startsWith("family_img")) {
                    imgPath = "family_img_avatar_female";
                }
                ImageLoader.with(this).load(imgPath)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.mipmap.family_img_avatar_female)
                        .into(ivProfileIcon);
                sex = 0;
                break;
            case R.id.rb_profile_male:
                if (imgPath.startsWith("home_img") || imgPath.startsWith("family_img")) {
                    imgPath = "family_img_avatar_male";
                }
                ImageLoader.with(this).load(imgPath)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.mipmap.family_img_avatar_male)
                        .into(ivProfileIcon);
                sex = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 添加一个人
     */
    private void addPrimaryUser(UserInfo userInfo) {

        // When logged in, or when loginFlag is set, the member is uploaded first. The record is
        // written to UserCache in every outcome, with flag 1 only when the reply parses and has
        // code 200; settings are then updated and the screen closes. Offline, the record is
        // written with flag 0 straight away.
        if (settingManager.getLoginStatus() || loginFlag) {
            showLoadingDialog(getString(R.string.dataService));
            ApiClient.getInstance().addMember(userInfo.getUid(), settingManager.getEmail(),
                    String.valueOf(userInfo.getHeightCm()), String.valueOf(userInfo.getSex()),
                    userInfo.getUserName(), String.valueOf(userInfo.getAge()),
                    String.valueOf(userInfo.getTargetWeightKg()),userInfo.getUserHeadImage(),
                    userInfo.getDeviceHeaderIndex(),
                    this, new BaseResponseCallback() {
                        @Override
                        public void onFailure(HttpResponse response) {
                            super.onFailure(response);
                            closeLoadingDialog();
                            userInfo.setFlag(0);
                            UserCache.getInstance().insert(userInfo);
                            AppUtils.applyUserInfo(settingManager, userInfo);
                            finish();
                        }

                        @Override
                        public void onSuccess(HttpResponse response) {
                            closeLoadingDialog();
                            ComMsgCode obj = JsonParser.fromJson((String) response.getBody(), ComMsgCode.class);
                            if (obj != null) {
                                if (obj.getCode() == 200) {
                                    userInfo.setFlag(1);
                                    UserCache.getInstance().insert(userInfo);
                                } else {
                                    userInfo.setFlag(0);
                                    UserCache.getInstance().insert(userInfo);
                                }
                            } else {
                                userInfo.setFlag(0);
                                UserCache.getInstance().insert(userInfo);
                            }
                            AppUtils.applyUserInfo(settingManager, userInfo);
                            finish();
                        }
                    });
        } else {
            userInfo.setFlag(0);
            UserCache.getInstance().insert(userInfo);
            AppUtils.applyUserInfo(settingManager, userInfo);
            finish();
        }

    }

    /**
     * 编辑用户信息
     */
    private void editUserInfo(UserInfo userInfo) {
        // uid and userType come from settings and the row id from userInfoNew, so the update
        // targets the current user's existing cache entry.
        userInfo.setUserType(settingManager.getUserType());//userType =1 为主ID,userType=0为一个人成员
        userInfo.setUid(settingManager.getUid());//通用
        userInfo.setId(userInfoNew.getId());
        //更新UserInfo表+Account表
        if (settingManager.getLoginStatus() || loginFlag) {
            // These settings change before the request is sent and stay changed if it fails.
            settingManager.setImgUrl(imgPath);
            settingManager.setSex(sex);
            settingManager.setNickname(mName);
            settingManager.setAge(userInfo.getAge());

            showLoadingDialog(getString(R.string.dataService));
            ApiClient.getInstance().updateUser(userInfo.getUid(), userInfo.getUserName(),
                    "" + userInfo.getSex(), "" + userInfo.getHeightCm(),
                    "" + userInfo.getTargetWeightKg(),
                    ""+userInfo.getAge(),userInfo.getUserHeadImage(),  ""+userInfo.getUserType(),
                    userInfo.getDeviceHeaderIndex(),
                    this, new BaseResponseCallback() {
                        @Override
                        public void onFailure(HttpResponse response) {
                            super.onFailure(response);
                            // On failure only a toast is shown: the cache is not updated and the
                            // screen stays open, so the user can save again.
                            closeLoadingDialog();
                            ToastUtil.showRes(UserInfoEditActivity.this,R.string.netError);
                        }

                        @Override
                        public void onSuccess(HttpResponse response) {
                            closeLoadingDialog();
                            ComMsgCode obj = MyApplication.getGson().fromJson(response.getBody().toString(), ComMsgCode.class);
                            if (obj != null) {
                                if (obj.getCode() == 200) {
                                    userInfo.setFlag(1);
                                } else {
                                    userInfo.setFlag(0);
                                }
                            } else {
                                userInfo.setFlag(0);
                            }
                            // Errors from applying or updating are printed and ignored; finish
                            // still runs.
                            try {

                                AppUtils.applyUserInfo(settingManager, userInfo);
                                UserCache.getInstance().update(userInfo);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    });
        } else {
            userInfo.setFlag(0);
            try {

                AppUtils.applyUserInfo(settingManager, userInfo);
                UserCache.getInstance().update(userInfo);

            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    /**
     * 添加mian user
     */
    private void addMainUser(UserInfo userInfo) {


        // The main user is uploaded as a JSON array holding one UploadUserInfoEntity. Both
        // outcomes write the record to UserCache and continue through enterBindNewDeviceActivity;
        // only a code-200 reply sets flag 1 and marks the app as logged in.
        if (settingManager.getLoginStatus() || loginFlag) {
            showLoadingDialog(getString(R.string.dataService));

            UploadUserInfoEntity updateUserInfo = new UploadUserInfoEntity();
            updateUserInfo.setAge(userInfo.getAge());
            updateUserInfo.setEmail(userInfo.getEmail());
            updateUserInfo.setHeadImage(userInfo.getUserHeadImage());
            updateUserInfo.setHeightCm(userInfo.getHeightCm());
            updateUserInfo.setUid(userInfo.getUid());
            updateUserInfo.setUserName(userInfo.getUserName());
            updateUserInfo.setUserType(userInfo.getUserType());
            updateUserInfo.setSex(userInfo.getSex());
            updateUserInfo.setTimeStamp(Long.parseLong(userInfo.getCreateTime()));
            updateUserInfo.setTargetWeightKg(userInfo.getTargetWeightKg());
            updateUserInfo.setDeviceHeaderIndex(userInfo.getDeviceHeaderIndex());

            List<UploadUserInfoEntity> UpdateUserInfoList = new ArrayList<>();
            UpdateUserInfoList.add(updateUserInfo);
            String jsonUpdateUserObject = MyApplication.getGson().toJson(UpdateUserInfoList);

            ApiClient.getInstance().uploadMainUser(jsonUpdateUserObject, UserInfoEditActivity.this, new BaseResponseCallback() {
                @Override
                public void onFailure(HttpResponse response) {
                    super.onFailure(response);
                    closeLoadingDialog();
                    // Navigation starts first here; the insert below still runs because finish()
                    // does not end this method.
                    enterBindNewDeviceActivity();
                    userInfo.setFlag(0);
                    UserCache.getInstance().insert(userInfo);
                }

                @Override
                public void onSuccess(HttpResponse response) {
                    closeLoadingDialog();
                    ComMsgCode obj = JsonParser.fromJson((String) response.getBody(), ComMsgCode.class);
                    if (obj != null) {
                        if (obj.getCode() == 200) {
                            userInfo.setFlag(1);
                            settingManager.setLoginStatus(true);
                            UserCache.getInstance().insert(userInfo);
                        } else {
                            userInfo.setFlag(0);
                            UserCache.getInstance().insert(userInfo);
                        }
                    } else {
                        userInfo.setFlag(0);
                        UserCache.getInstance().insert(userInfo);
                    }
                    enterBindNewDeviceActivity();
                }
            });
        } else {
            // Offline, the record is cached with flag 0; with firstLaunchFlag 1 the user goes
            // straight to the main screen, otherwise through the bind-device routing.
            userInfo.setFlag(0);
            UserCache.getInstance().insert(userInfo);
            if (firstLaunchFlag == 1) {
                first2Main2Bind();
                finish();
            } else {
                enterBindNewDeviceActivity();
            }
        }
    }

    /**
     * 进入绑定设备页面
     */
    private void enterBindNewDeviceActivity() {

        //注册新用户或退出登录后注册时
        if (flagRegisterUser || (flagLogoutFromMyFragment2Register == 1) || settingManager.getFirstEditAfterRegister()) {
            // A new registration, the logout-then-register path and the first edit after
            // registering all lead to the main screen instead of binding a device.
            first2Main2Bind();

        } else {
            //用户信息不完整时
            boolean isNoUserInfo = getIntent().getBooleanExtra("isNoUserInfo", false);
            // Arriving with isNoUserInfo marks the app as logged in before the bind screen opens,
            // and the bind screen is always passed isNoUserInfo as true.
            if (isNoUserInfo) {
                settingManager.setLoginStatus(true);
            }
            if (settingManager.getFirstEditAfterRegister()) {
                settingManager.setFirstEditAfterRegister(false);
            }
            Intent intent = new Intent(UserInfoEditActivity.this, BindNewDeviceActivity.class);
            intent.putExtra("isNoUserInfo", true);
            startActivity(intent);

        }
        // Clearing the setting means later back presses close screens normally instead of exiting
        // the app; the slide animation and finish apply to both routes.
        if (settingManager.getFirstEditAfterRegister())
            settingManager.setFirstEditAfterRegister(false);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); // 左滑动画效果
        finish();
    }

    /**
     * 进入主页
     */
    private void first2Main2Bind() {
        // Starts MainActivity in a new task with FLAG_ADD_NEW_FIRST_LAUNCH set to 1, and copies
        // the logout-to-register flag into MainActivity's static field. Outside mode 1 a
        // transition is started on ll_First first, but the launch does not wait for it, since the
        // end callback is empty.
        if (MyApplication.sMode == 1) {
            Intent intent = new Intent(UserInfoEditActivity.this, MainActivity.class);
            intent.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
            if (flagLogoutFromMyFragment2Register == 1)
                MainActivity.flagLogoutFromMyFragment2Register = 1;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {
            Intent intent = new Intent(getApplication(), MainActivity.class);
            intent.putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1);
            if (flagLogoutFromMyFragment2Register == 1)
                MainActivity.flagLogoutFromMyFragment2Register = 1;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 启动主页前执行过渡效果
            TransitionHelper.start(findViewById(R.id.ll_First), getWindowManager(), new TransitionHelper.Callback() {
                @Override
                public void onTransitionEnd() {

                }
            });
            startActivity(intent);

        }
    }

    /**
     * 根据日历算出年龄
     *
     * @param birthdayCalendar 生日
     * @return 年龄
     */
    private int computeAgeWithCalendar(Calendar birthdayCalendar) {
        // Age in whole years: the difference in years, minus one while this year's month and day
        // are still before the birthday's. Both months come from Calendar.MONTH, so its zero-based
        // numbering cancels out.
        Calendar nowCalendar = Calendar.getInstance();

        int year = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        int day = nowCalendar.get(Calendar.DAY_OF_MONTH);

        int birthdayYear = birthdayCalendar.get(Calendar.YEAR);
        int birthdayMonth = birthdayCalendar.get(Calendar.MONTH);
        int birthdayDay = birthdayCalendar.get(Calendar.DAY_OF_MONTH);
        int age = year - birthdayYear;
        // For example, born in May and now March thirty years later gives 30 − 1 = 29; on the
        // birthday itself nothing is subtracted.
        if (month < birthdayMonth || (month == birthdayMonth && day < birthdayDay)) {
            // 今年的生日还没有到，所以减1
            age--;
        }
        return age;
    }

    /**
     * 同步用户生日
     *
     * @param birthdayTimeStampMs 出生日期
     */
    private void syncUserBirthday(long birthdayTimeStampMs) {
        // Stores the picked birthday on the record and sets mAge and the birthday label from it;
        // the age ruler and its label keep their old position.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthdayTimeStampMs);
        if (userInfoNew != null) {
            userInfoNew.setBirthdayTimeStampMs(birthdayTimeStampMs);
        }
        int age = computeAgeWithCalendar(calendar);
        mAge = age + "";
        mBirthdayValueTV.setText(mAge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three results are handled. The member list (REQUEST_CODE_SELECT with RESULT_OK) returns
        // a head index that defaults to 0. The camera grid (request 2000) answers with result code
        // 1004 and a list of items, of which the first is used. The album (request 2 with
        // RESULT_OK) returns a Uri in the intent data.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            deviceHeaderIndex = data.getIntExtra("deviceHeaderIndex",0);
            updateDeviceHeadRes();
        } else if (resultCode == 1004) {
            if (data != null && requestCode == 2000) {
                imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageItems == null) return;
                ImageItem imageItem = imageItems.get(0);
                startUpdateImage(imageItem.uri);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    startUpdateImage(uri);
                }
            }
        }
    }

    /**
     * 配置图片选择器（拍照、圆形裁剪）
     */
    private void initImagePicker() {
        // Sets up the picker from ImagePicker.j() with the Glide loader and a circle crop;
        // startImageGridPager calls this right before each camera launch.
        ImagePicker picker = ImagePicker.j();
        picker.setImageLoader(new GlideImageLoader());
        picker.N(true);
        picker.A(false);
        picker.K(true);
        picker.L(1);
        picker.setStyle(CropImageView.Style.CIRCLE);
        picker.D(800);
        picker.C(800);
        picker.I(1000);
        picker.J(1000);
        picker.G(false);

    }

    /**
     * 选择头像或者相机
     */
    private void showDialog() {

        // Taps are ignored while the previous dialog is still visible, so repeated taps do not
        // stack dialogs; row 0 is the camera and row 1 the album, matching startImageGridPager's
        // cases.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            return;
        }
        dialogFragment = new CircleDialog.Builder(this)
                .k(new String[]{getString(R.string.Taking_pictures), getString(R.string.Select_from_album)},
                        (parent, view, position, id) -> {
                            currentSelectPosition = position;
                            if (position == 0) {
                                startImageGridPager(position);
                            } else if (position == 1) {
                                startImageGridPager(position);
                            }
                        })
                .l(getString(R.string.family_cancel), null).o();
    }

    private void startImageGridPager(int position) {
        switch (position) {
            case 0:
                // Without the camera permission an explanation dialog is shown, and the same
                // camera intent is launched only if the user confirms; request code 2000 routes
                // the result to the 1004 branch of onActivityResult.
                if (getCheckCameraPermission()) {
                    initImagePicker();
                    Intent intent = new Intent(UserInfoEditActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, 2000);
                } else {
                    showDialog(getString(R.string.permission_camera), new DialogUtils.ConfirmCallback() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                initImagePicker();
                                Intent intent = new Intent(UserInfoEditActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, 2000);
                            }
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case 1:
                // The album result comes back with request code 2 and is handled by the RESULT_OK
                // branch of onActivityResult.
                PhotoPicker.Companion.openAlbum(UserInfoEditActivity.this, 2);
                break;
        }
    }

    private void startUpdateImage(Uri imageUri) {
        // The Uri is resolved to a path first so GIFs can be rejected. On rejection imgPath
        // becomes the male default name, which save later swaps for the default matching the
        // chosen sex because it is a built-in name.
        imgPath = ImageCompressUtils.getFileFromUri(this, imageUri).getPath();

        if (GifChecker.isGif(imgPath)) {
            ToastUtil.showText(this, getString(R.string.unsupportgif));
            imgPath = "family_img_avatar_male";
            return;
        }
        File file = ImageCompressUtils.getFileFromUri(this, imageUri);
        // Compression is asynchronous. On success the compressed file becomes imgPath and is
        // shown, and it is uploaded only when logged in or when loginFlag is set, with the upload
        // callback closing the loading dialog. On error a toast is shown and the loading dialog is
        // closed.
        ImageCompressUtils.compress(context, file, new ImageCompressUtils.OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                imgPath = file.getPath();
                AvatarLoader.load(UserInfoEditActivity.this, imgPath, ivProfileIcon);
                if (settingManager.getLoginStatus() || loginFlag) {
                    showLoadingDialog(getString(R.string.dataService));
                    uploadHeadImg(file);
                }
            }

            @Override
            public void onError() {
                ToastUtil.showText(context, getString(R.string.srl_footer_failed));
                closeLoadingDialog();
            }
        });
    }

    /**
     * 上传图像
     *
     * @param file 图像
     */
    private void uploadHeadImg(File file) {
        // On a code-200 reply imgPath becomes the server's returned value, which save then stores;
        // on failure or any other code the local compressed path stays in imgPath.
        ApiClient.getInstance().uploadHeadImage(file, this, new BaseResponseCallback() {
            @Override
            public void onFailure(HttpResponse response) {
                super.onFailure(response);
                isRequesting = false;
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(HttpResponse response) {
                isRequesting = false;
                closeLoadingDialog();
                UploadImage upLoadImageEntity = MyApplication.getGson().fromJson(response.getBody().toString(), UploadImage.class);
                if (upLoadImageEntity != null && upLoadImageEntity.getCode() == 200) {
                    imgPath = upLoadImageEntity.getObj();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Sends the system back button through handleBackPressed, so both back paths share the
        // exit-app rule.
        handleBackPressed();
    }

}
