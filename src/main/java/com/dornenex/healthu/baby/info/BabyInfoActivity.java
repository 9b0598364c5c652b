/*
 * Edits one baby profile (name, sex, birthday, height, current weight, target weight and avatar)
 * and can delete it. initData asks the presenter for the profile, and queryCurrentBabySuccess
 * keeps it in mCurrentBabyInfo with the weight in mCurrentWeight. invalidateLayout then redraws
 * every field from those two. Each picker or dialog writes its choice straight into that shared
 * state and redraws, converting between the unit chosen in settingManager and the stored number.
 * Nothing reaches the presenter until the action button sends both for saving, while avatar
 * changes come back through onActivityResult and may be uploaded right away.
 */
package com.dornenex.healthu.baby.info;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.baby.dialog.BabyInfoDialogFragment;
import com.dornenex.healthu.base.mvp.BaseMvpActivity;
import com.dornenex.healthu.entity.UploadImage;
import com.dornenex.healthu.ui.widget.RulerViewWeight;
import com.dornenex.healthu.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.AvatarLoadListener;
import unnamed.BabyInfo;
import unnamed.BabyInfoPresenter;
import unnamed.BaseResponseCallback;
import unnamed.BirthdayPickerDialog;
import unnamed.DateUtils;
import unnamed.DialogUtils;
import unnamed.HttpResponse;
import unnamed.ImageLoader;
import unnamed.PhotoPicker;
import unnamed.SexPickerDialog;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.UnitConverter;
import unnamed.UriPathUtils;
import unnamed.UserCache;
import unnamed.UserPrefs;
import unnamed.WeightValue;

public class BabyInfoActivity extends BaseMvpActivity<BabyInfo, BabyInfoPresenter>
        implements BabyInfo, TextWatcher {

    public static final int RESULT_CODE_DELETE_BABY = 1;

    @BindView(R.id.baby_info_id_avatar)
    ImageView mAvatar;
    @BindView(R.id.baby_info_id_name_value)
    EditText mEditName;
    @BindView(R.id.baby_info_id_gender_value)
    TextView mGenderValue;
    @BindView(R.id.baby_info_id_weight_expected_value)
    TextView mExpectedValue;
    @BindView(R.id.baby_info_id_birthday_value)
    TextView mBirthdayValue;
    @BindView(R.id.baby_info_id_height_value)
    TextView mHeightValue;
    @BindView(R.id.baby_info_id_weight_value)
    TextView mWeightValue;

    @BindView(R.id.iv_title_share)
    ImageView mRight;  //delete

    private DialogFragment dialogFragment;
    /**
     * Position last tapped in the avatar chooser, which startImageGridPager reads as 0 for camera
     * and 1 for album.
     */
    private int currentSelectPosition;
    /**
     * Working copy of the profile that every picker edits and invalidateLayout renders; it stays
     * null until queryCurrentBabySuccess runs, so the click handlers rely on the query having
     * finished.
     */
    private UserInfo mCurrentBabyInfo;

    /**
     * Current weight is kept apart from the profile and sent alongside it on save; 8 holds only
     * until the query result replaces it.
     */
    private double mCurrentWeight = 8;
    /**
     * Read from the intent's EXTRA_ADD_ACCOUNT flag, passed to the presenter's query, and makes
     * the back arrow report RESULT_CANCELED.
     */
    private boolean isAddAccount;

    /**
     * Counts whole years between birthDay and now. The year difference drops by one while this
     * year's birthday is still ahead: either the current month is earlier, or it is the same month
     * with an earlier day. Example: years 3 apart, birth month 5 day 20, today month 5 day 10
     * gives 3 - 1 = 2; today in month 6 keeps 3.
     */
    private int computeAgeWithCalendar(Calendar birthDay) {
        int age;
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int yearBirth = birthDay.get(Calendar.YEAR);
        int monthBirth = birthDay.get(Calendar.MONTH);
        int dayOfMonthBirth = birthDay.get(Calendar.DAY_OF_MONTH);
        age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Each dialog gets a fresh transaction, because showing a DialogFragment with a transaction
     * commits it and a committed transaction can't be reused.
     */
    private FragmentTransaction getTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    // Configures the shared image picker before taking an avatar photo
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.N(true);
        imagePicker.A(false);
        imagePicker.K(true);
        imagePicker.L(1);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.D(800);
        imagePicker.C(800);
        imagePicker.I(1000);
        imagePicker.J(1000);
        imagePicker.G(false);
    }

    /**
     * Redraws every field from mCurrentBabyInfo and mCurrentWeight, so it needs the profile loaded
     * and settingManager set. Setting the name text fires afterTextChanged, which writes the same
     * name back into the profile.
     */
    private void invalidateLayout() {
        String userName = mCurrentBabyInfo.getUserName();
        mEditName.setText(TextUtils.isEmpty(userName) ? "" : userName);

        // Sex 0 shows female; any other value shows male.
        mGenderValue.setText(mCurrentBabyInfo.getSex() == 0
                ? com.dornenex.theme.R.string.sex_female : com.dornenex.theme.R.string.sex_male);

        mExpectedValue.setText(AppUtils.formatWeightWithUnit(settingManager, mCurrentBabyInfo.getTargetWeightKg()));

        mBirthdayValue.setText(DateUtils.formatTimestamp(mCurrentBabyInfo.getBirthdayTimeStampMs()));

        int heightType = settingManager.getHeightUnit();

        // The height number and its unit label are added separately: unit type 0 gets the ft/in
        // label, and any other type gets the cm label.
        mHeightValue.setText(UnitConverter.formatHeightText(settingManager, mCurrentBabyInfo.getHeightCm()));

        String unit = heightType == 0 ? getString(com.dornenex.theme.R.string.ft_in) : getString(com.dornenex.theme.R.string.cm);
        mHeightValue.append(unit);

        mWeightValue.setText(AppUtils.formatWeightWithUnit(settingManager, mCurrentWeight));

        // The default avatar is shown both while loading and when loading fails. The path may be a
        // local file or the value stored by startUpdateImage after an upload.
        ImageLoader.with(this)
                .load(mCurrentBabyInfo.getUserHeadImage())
                .placeholder(R.mipmap.baby_info_avatar_circle)
                .error(R.mipmap.baby_info_avatar_circle)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new AvatarLoadListener(this))
                .into(mAvatar);
    }

    private boolean isHasBabyInfo() {
        return mCurrentBabyInfo != null;
    }

    /**
     * Prepares a ruler dialog for a weight. It converts value and the 5 to 50 bounds into the
     * display unit, shows the number and unit label, and returns the starting cursor. Unit 0 keeps
     * those numbers with a 0.1 step. Unit 1 passes all three through the jin conversion with a
     * step of 1. Unit 3 passes them through WeightValue and keeps the 0.1 step. Any other unit
     * keeps the unconverted range with a step of 1.
     */
    private float mergeWithLayout(double value, RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
        int unit = settingManager.getWeightUnit();
        float cursor = Double.valueOf(value).floatValue();
        float min = 5;
        float max = 50;
        float step = 0.1f;
        if (unit == 1) {
            cursor = UnitConverter.roundValue(UnitConverter.convertWeightToJin(cursor));
            min = UnitConverter.roundValue(UnitConverter.convertWeightToJin(5));
            max = UnitConverter.roundValue(UnitConverter.convertWeightToJin(50));
            step = 1;
        } else if (unit == 3) {
            WeightValue weightValue = new WeightValue(value);
            cursor = UnitConverter.roundValue(weightValue.getValue());
            WeightValue mn = new WeightValue(5.0F);
            min = UnitConverter.roundValue(mn.getValue());
            WeightValue mx = new WeightValue(50.0F);
            max = UnitConverter.roundValue(mx.getValue());
        } else if (unit != 0) {
            step = 1;
        }

        int cursorInt = (int) cursor;
        // Whole numbers drop the decimal: 12.0 shows as 12, while 12.5 stays 12.5.
        String text = cursor == cursorInt ? String.valueOf(cursorInt) : String.valueOf(cursor);
        v.setText(text);
        unitView.setText(AppUtils.getWeightUnitLabel(settingManager));

        rulerViewWeight.setValue(cursor, min, max, step);
        return cursor;
    }

    private float mergeWithCurrentWeight(RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
        return mergeWithLayout(mCurrentWeight, rulerViewWeight, v, unitView);
    }

    private float mergeWithTargetWeight(RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
        // Uses the profile's target weight when a profile is loaded, otherwise the target weight
        // saved in settings.
        double value = mCurrentBabyInfo != null ? mCurrentBabyInfo.getTargetWeightKg()
                : settingManager.getTargetWeight();
        return mergeWithLayout(value, rulerViewWeight, v, unitView);
    }

    private PhotoPicker.OnPickListener mPhotoPickerListener;

    /**
     * Position 0 opens the camera grid with request 2000 and position 1 opens the album with
     * request 2; onActivityResult tells the two apart by these codes.
     */
    private void startImageGridPager(int currentSelectPosition) {
        if (currentSelectPosition == 0) {   // 拍照
            // Without camera permission a rationale dialog is shown first, and the camera opens
            // only if the user confirms; the dialog is dismissed either way.
            if (getCheckCameraPermission()) {
                initImagePicker();
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 2000);
            } else {
                showDialog(getString(com.dornenex.theme.R.string.permission_camera), new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onResult(Dialog dialog, boolean value) {
                        if (value) {
                            initImagePicker();
                            Intent intent = new Intent(BabyInfoActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 2000);
                        }
                        dialog.dismiss();
                    }
                });
            }

        } else if (currentSelectPosition == 1) {    //本地相册
            PhotoPicker.Companion.openAlbum(this, 2);
        }
    }

    /**
     * Shows the picked image at once by storing its resolved local path and redrawing. Only for a
     * logged-in user, it then uploads the file and, on a response code of 200, replaces the path
     * with the value the server returned; otherwise the local path stays.
     */
    private void startUpdateImage(Uri uri) {
        try {
            //得到图片的绝对路径
            String imagePath = UriPathUtils.Companion.getPath(this, uri);
            mCurrentBabyInfo.setUserHeadImage(imagePath);
            invalidateLayout();
            if (settingManager.isLoggedIn()) {
                showLoadingDialog(getString(com.dornenex.theme.R.string.dataService));
                ApiClient.getInstance().uploadImage(new File(imagePath),  this, new BaseResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse httpResponse) {
                        // The loading dialog is closed in both the success and the failure
                        // callback.
                        closeLoadingDialog();
                        String s = (String) httpResponse.getData();
                        // The response data is JSON text parsed into UploadImage; a null result or
                        // any code other than 200 leaves the local path in place.
                        UploadImage uploadImage = MyApplication.getGson().fromJson(s.toString(), UploadImage.class);
                        if (uploadImage != null && uploadImage.getCode() == 200) {
                            mCurrentBabyInfo.setUserHeadImage(uploadImage.getObj());
                            invalidateLayout();
                        }
                    }

                    @Override
                    public void onFailure(HttpResponse response) {
                        super.onFailure(response);
                        closeLoadingDialog();
                    }
                });
            }
        } catch (Exception e) {
            ToastUtil.show(this, "处理图片失败: " + e.getMessage());
        }
    }
    /**
     * Stores the birthday timestamp, recomputes the age from it and redraws, so age and birthday
     * are updated together.
     */
    private void syncUserBirthday(long date){
        //timestampMs
        mCurrentBabyInfo.setBirthdayTimeStampMs(date);
        Calendar toDate = Calendar.getInstance();
        toDate.setTimeInMillis(date);
        int age = this.computeAgeWithCalendar(toDate);

        mCurrentBabyInfo.setAge(age);

        invalidateLayout();
    }
    /**
     * Turns a confirmed ruler value back into the profile's height and the label text. Unit 0
     * builds both the label and the stored height through UnitConverter, and unit 1 takes the
     * value as centimetres unchanged.
     */
    private void transformValueToHeight(float value) {
        int unitHeight = settingManager.getHeightUnit();
        double height = value;
        String text = "";

        if (unitHeight == 0) {          // 单位 ft,抽象成cm
            text = UnitConverter.formatFeetInchFromCm((int) value);
            height = UnitConverter.convertFeetInchToCm(height);
        } else if (unitHeight == 1) {       // 单位是cm
            text = String.valueOf(value);
            height = value;
        }
        mCurrentBabyInfo.setHeightCm(height);
        mHeightValue.setText(text);
    }

    /**
     * Shows the confirmed ruler value with the weight unit label in textView, then returns the
     * number the confirm callbacks store. Unit 1 goes through convertJinToKg, unit 3 through
     * WeightValue.toValue, and other units return the value unchanged.
     */
    private float transformValueToWeight(float value, TextView textView) {
        double cursor = value;
        String formatCursor = String.valueOf(UnitConverter.formatDecimal(cursor));
        formatCursor = formatCursor.concat(AppUtils.getWeightUnitLabel(settingManager));
        textView.setText(formatCursor);

        float t = value;
        int unitWeight = settingManager.getWeightUnit();
        if (unitWeight == 1) {
            t = UnitConverter.convertJinToKg(value);
        }

        if (unitWeight == 3) {
            double pound = new WeightValue(cursor).toValue();
            t = (float) pound;
        }

        return t;
    }

    @Override
    public void initData() {
        Calendar.getInstance().getTimeInMillis();

        // The flag is also handed to the presenter, whose answer arrives in
        // queryCurrentBabySuccess.
        isAddAccount = getIntent().getBooleanExtra("EXTRA_ADD_ACCOUNT", false);
        mPresenter.queryCurrentBaby(isAddAccount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_info_layout;
    }

    @Override
    public void initEvent() {
        // Only the name is edited in place; every other field goes through a picker.
        mEditName.addTextChangedListener(this);
    }

    @OnClick(R.id.baby_info_id_action)
    public void onClickToAction(View v) {
        // An empty name blocks saving with a toast.
        if (TextUtils.isEmpty(mCurrentBabyInfo.getUserName())) {
            ToastUtil.showResource(this, com.dornenex.theme.R.string.inputUsername, Toast.LENGTH_SHORT);
            return;
        }
        // Recomputes the age from the stored birthday just before saving, so the saved age matches
        // the current date.
        syncUserBirthday(mCurrentBabyInfo.getBirthdayTimeStampMs());
        // The presenter receives the profile and the separate current weight; success lands in
        // updateUserInfoSuccess.
        mPresenter.updateUserInfo(mCurrentBabyInfo, mCurrentWeight);
    }

    @OnClick(R.id.baby_info_id_gender)
    public void onClickGender(View v) {
        SexPickerDialog sexDialog = new SexPickerDialog(this);
        // The picker opens on the current sex, and a selection writes to the profile and redraws
        // at once.
        sexDialog.setSelectedValue(mCurrentBabyInfo.getSex());
        sexDialog.setOnRangeSelectListener(value -> {
            mCurrentBabyInfo.setSex(value);
            invalidateLayout();
        });
        sexDialog.show();
    }

    @OnClick(R.id.baby_info_id_weight_expected)
    public void onClickExpectedWeight(View v) {
        // Three callbacks drive the ruler dialog. setupValue primes it from the target weight,
        // onConfirm converts the picked value and stores it as the target, and the formatter
        // prints whole values without decimals, so 12.0 shows as 12.
        new BabyInfoDialogFragment()
                .setCallback(new BabyInfoDialogFragment.DialogCallback() {
                    @Override
                    public float setupValue(TextView textView, RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
                        return mergeWithTargetWeight(rulerViewWeight, v, unitView);
                    }

                    @Override
                    public void onValueChange(float value) {

                    }

                    @Override
                    public void onConfirm(float value) {
                        mCurrentBabyInfo.setTargetWeightKg(transformValueToWeight(value, mExpectedValue));
                    }
                })
                .setOnValueFormat(value -> {
                    int cursorInt = (int) value;
                    return value == cursorInt ? String.valueOf(cursorInt) : String.valueOf(value);
                })
                .show(getTransaction(), "BabyInfoDialogFragment");
    }

    @OnClick(R.id.baby_info_id_weight)
    public void onClickWeight(View v) {
        // Same flow as the target weight dialog, but the confirmed value goes to mCurrentWeight,
        // which is saved only by the action button.
        new BabyInfoDialogFragment()
                .setCallback(new BabyInfoDialogFragment.DialogCallback() {
                    @Override
                    public float setupValue(TextView textView, RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
                        return mergeWithCurrentWeight(rulerViewWeight, v, unitView);
                    }

                    @Override
                    public void onValueChange(float value) {

                    }

                    @Override
                    public void onConfirm(float value) {
                        mCurrentWeight = transformValueToWeight(value, mWeightValue);
                    }
                })
                .setOnValueFormat(value -> {
                    int cursorInt = (int) value;
                    return value == cursorInt ? String.valueOf(cursorInt) : String.valueOf(value);
                })
                .show(getTransaction(), "BabyInfoDialogFragment");
    }

    @OnClick(R.id.baby_info_id_height)
    public void onClickHeight(View v) {
        // The height unit is read once per click, and every callback of this dialog uses that
        // captured value.
        int unitHeightType = settingManager.getHeightUnit();

        new BabyInfoDialogFragment()
                .setCallback(new BabyInfoDialogFragment.DialogCallback() {
                    @Override
                    public float setupValue(TextView textView, RulerViewWeight rulerViewWeight, TextView v, TextView unitView) {
                        // Without a loaded profile the ruler starts at 30 cm, its lower bound. The
                        // range is 30 to 150 cm with a step of 1, and unit 0 converts it to feet
                        // and inches.
                        float cursor = mCurrentBabyInfo == null ? 30 : (float) mCurrentBabyInfo.getHeightCm();
                        if (unitHeightType == 0) {
                            float ft = UnitConverter.convertCmToFeetInch(cursor);
                            String text = UnitConverter.formatFeetInch(cursor);
                            v.setText(text);

                            float min = UnitConverter.convertCmToFeetInch(30);
                            float max = UnitConverter.convertCmToFeetInch(150);
                            rulerViewWeight.setValue(ft, min, max, 1);

                            unitView.setText(com.dornenex.theme.R.string.ft_in);
                            return ft;
                        }
                        //unitHeightType=1
                        String text = String.valueOf(cursor);
                        // Any unit other than 0 shows raw centimetres.
                        v.setText(text);
                        float min = 30;
                        float max = 150;
                        rulerViewWeight.setValue(cursor, min, max, 1);

                        unitView.setText(com.dornenex.theme.R.string.cm);
                        return cursor;
                    }

                    @Override
                    public void onValueChange(float value) {

                    }

                    @Override
                    public void onConfirm(float value) {
                        transformValueToHeight(value);
                    }
                })
                .setOnValueFormat(value -> {
                    // The formatter truncates, so in cm 85.7 reads as 85.
                    if (unitHeightType == 0) {
                        return UnitConverter.formatFeetInchFromCm((int) value);
                    }

                    return String.valueOf((int) value);
                })
                .show(getTransaction(), "BabyInfoDialogFragment");
    }

    @OnClick(R.id.baby_info_id_birthday)
    public void onClickBirthday(View v) {
        BirthdayPickerDialog startDatePicker = new BirthdayPickerDialog(this);
        startDatePicker.setOnRangeSelectListener(new BirthdayPickerDialog.OnRangeSelectListener() {
            @Override
            public void onRangeSelect(String date) {
                // The picker hands back a date string, which is parsed into milliseconds and
                // passed through syncUserBirthday so the age follows.
                long timestampMs = DateUtils.parseDate(date);
                syncUserBirthday(timestampMs);
            }
        });

        // The picker opens on the stored birthday, formatted the same way as the label.
        String currentTimestamp = DateUtils.formatTimestamp(mCurrentBabyInfo.getBirthdayTimeStampMs());
        startDatePicker.setSelectedDate(currentTimestamp);
        startDatePicker.show();
    }

    @OnClick({R.id.baby_info_id_delete})
    public void onDeleteBabyAccount(View v) {
        // With one or no cached profiles the delete tap does nothing, so the last profile can't be
        // removed.
        List<UserInfo> userInfos = UserCache.getInstance().getUserList();
        if (userInfos == null || userInfos.size() <= 1) {
            return;
        }

        String userName = mCurrentBabyInfo.getUserName();
        // The confirmation text inserts the baby's name into a localized format string.
        String message = String.format(Locale.UK, getString(com.dornenex.theme.R.string.baby_string_info_is_delete_baby), userName);

        showDialog(message, new DialogUtils.ConfirmCallback() {
            @Override
            public void onResult(Dialog dialog, boolean value) {
                if (value) {
                    String currentBaby = settingManager.getCurrentUid();
                    // Deletion runs only when the shown profile is the currently selected one; the
                    // result comes back in deleteBabySuccess or deleteBabyFail.
                    if (mCurrentBabyInfo.getUid().equals(currentBaby)) {
                        mPresenter.deleteBaby(currentBaby);
                    }
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            String editableText = editable.toString();
            byte[] a = editableText.getBytes();
            char[] c = editableText.toCharArray();
            if (a.length > 16) {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                for (char cc : c) {
                    String s = String.valueOf(cc);
                    int length = s.getBytes().length;
                    index += length;
                    if (index <= 16) {
                        sb.append(s);
                    }
                }
                // Deleting inside afterTextChanged fires this watcher again; that second pass is
                // within the limit and only stores the name.
                editable.delete(sb.length(), editable.length());
            }
            mCurrentBabyInfo.setUserName(editable.toString());
        } catch (Exception ie) {
            // Any failure, including a profile not yet loaded, is only logged.
            ie.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(com.dornenex.theme.R.string.baby_info_title);
        ImageView backView = findViewById(R.id.iv_Left);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> {
            // When the screen was opened to add a profile, backing out reports RESULT_CANCELED;
            // otherwise no result is set.
            if (isAddAccount) {
                setResult(RESULT_CANCELED);
            }
            finish();

        });

        mRight.setImageResource(R.mipmap.boundary_ic_record_del);

        // settingManager supplies every unit choice in this class, so it must be set before
        // invalidateLayout or any picker runs.
        settingManager = UserPrefs.getInstance(this);
        ThemeManager.getInstance(this)
                .applyTheme(findViewById(R.id.baby_info_id_action));
    }

    @Override
    public BabyInfoPresenter creatPresenter() {
        return new BabyInfoPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results arrive with result code 1004 and request 2000 and carry the picked items
        // under extra_result_items; only the first item is used.
        if (resultCode == 1004) {
            if (data != null && requestCode == 2000) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) {
                    return;
                }
                ImageItem item = images.get(0);
                startUpdateImage(item.uri);
            }
        } else {
            //相册
            if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    startUpdateImage(uri);
                }
            }
        }
    }

    @Override
    public void queryCurrentBabySuccess(UserInfo info, double weight, boolean isAddBaby) {
        // Both the profile and the separate weight are replaced before the redraw, since
        // invalidateLayout reads both.
        mCurrentBabyInfo = info;
        mCurrentWeight = weight;
        invalidateLayout();
        // A profile being added has nothing to delete yet, so the delete icon is hidden.
        if (isAddBaby)
            mRight.setVisibility(View.GONE);
        else
            mRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateUserInfoSuccess() {
        // RESULT_OK tells the opener that the profile was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteBabySuccess() {
        // After a delete, the first cached profile becomes the current one if any is left.
        List<UserInfo> userList = UserCache.getInstance().getUserList();
        if (userList != null && !userList.isEmpty()) {
            UserInfo userInfo = userList.get(0);
            if (userInfo != null) {
                settingManager.setCurrentUid(userInfo.getUid());
            }
        }
        finish();
    }

    @Override
    public void deleteBabyFail() {
        ToastUtil.show(this, getString(com.dornenex.theme.R.string.baby_string_delete_user_fail));
    }

    @OnClick(R.id.baby_info_id_avatar_parent)
    public void showDialog(View view) {
        // Returns while the chooser is already showing, so repeated taps don't stack dialogs.
        if (this.dialogFragment != null && this.dialogFragment.isVisible()) {
            return;
        }
        // The chooser lists camera then album, so its positions 0 and 1 match startImageGridPager;
        // the tapped position is also kept in currentSelectPosition.
        this.dialogFragment = new CircleDialog.Builder(this)
                .k(new String[]{getString(com.dornenex.theme.R.string.Taking_pictures), getString(com.dornenex.theme.R.string.Select_from_album)}, (parent, itemView, position, id) -> {
                    currentSelectPosition = position;
                    startImageGridPager(position);
                }).l(getString(com.dornenex.theme.R.string.family_cancel), null)
                .o();
    }
}
