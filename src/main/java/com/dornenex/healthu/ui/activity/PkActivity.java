/*
 * Shows a side-by-side comparison of two body-composition measurements. initData takes the two
 * records chosen on the history list screen, and initList orders them newest first. initList then
 * builds one metric list per record through initBodyIndex, or through getNoFatBodyIndex when
 * neither record has a fat reading. It pairs the rows by name and turns each pair into a PkItem
 * carrying an up or down arrow. The first PkItem holds the two timestamps; it fills the header
 * views and is removed before the rest go to PKAdapter. The share icon captures the list as a
 * bitmap once and saves it as a JPEG, and the permission callbacks either save again or show a
 * hint.
 */
package com.dornenex.healthu.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.PKAdapter;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.entity.PkItem;
import com.dornenex.healthu.entity.PkItemEvent;
import com.dornenex.healthu.ui.activity.history.PkListDataActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.BodyMetricsEvaluator;
import unnamed.DeviceNameLists;
import unnamed.ScreenshotUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.UnitConverter;

public class PkActivity extends BaseActivity {
    @BindView(R.id.recycler_pk)
    RecyclerView recycler_pk;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.iv_title_share)
    ImageView iv_title_share;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.ll_default)
    LinearLayout ll_default;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;
    /**
     * Refers to the static list held by PkListDataActivity, not a copy; only its first two entries
     * are read.
     */
    private ArrayList<PkItemEvent> pkItemEvents;
    /**
     * Comparison rows; after initData the timestamp header row at index 0 has been removed, so the
     * adapter only sees metric rows.
     */
    private ArrayList<PkItem> pkItems;
    private PKAdapter pkAdapter;
    //生成一次
    private Bitmap bitmap = null;
    /**
     * Makes the screenshot be taken at most once per activity instance; later saves reuse the
     * cached bitmap.
     */
    private boolean isCreatedImage = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pk;
    }

    @Override
    public void initView() {
        // context is inherited from BaseActivity and is used by the row builders and toasts below,
        // so it must be set before initData runs.
        context = this;
        tv_title.setText(this.getString(com.dornenex.theme.R.string.Data_comparison));
        iv_Left.setVisibility(View.VISIBLE);
        iv_title_share.setImageResource(R.mipmap.pk_download_n);
        iv_title_share.setVisibility(View.VISIBLE);
        // Vertical, non-reversed list, so rows appear in the order initList added them.
        recycler_pk.setLayoutManager(new WrapContentLinearLayoutManager(this.context, DividerItemDecoration.VERTICAL, false));

        iv_Left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.finishActivity(PkActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Must be read before initList, which builds everything from this list.
        pkItemEvents = PkListDataActivity.pkItemEventList;
        initList();
        // pkItems is empty when fewer than two records were chosen; the header then keeps its
        // layout defaults and the adapter gets an empty list.
        if (pkItems != null && pkItems.size() > 0) {
            PkItem pkItem = pkItems.get(0);
            String name = pkItem.getName();
            tv_name.setText(name);
            // formatDateTime output is split on the first spaces into date and time, e.g. "a b"
            // gives date "a" and time "b"; with no space the header text is left unchanged.
            String[] split = pkItem.getValue().split(" ");
            if (split != null && split.length > 1) {
                tv_date.setText(split[0]);
                tv_time.setText(split[1]);
            }

            String[] split2 = pkItem.getValue2().split(" ");
            if (split2 != null && split2.length > 1) {
                tv_date1.setText(split2[0]);
                tv_time1.setText(split2[1]);
            }
            // Drops the header row so PKAdapter only lists metric rows.
            pkItems.remove(0);
        }
        pkAdapter = new PKAdapter(context, pkItems);
        recycler_pk.setAdapter(pkAdapter);
        // Scrolls to the last row and then back to the first, leaving the list at its top.
        recycler_pk.scrollToPosition(pkItems.size() - 1);
        recycler_pk.scrollToPosition(0);
        // Saves first and only then reports the "ST29" click, so the event is sent even when the
        // save fails and shows a toast.
        iv_title_share.setOnClickListener(v -> {
            save2Ambulance();
            clickEventCallBack("ST29");
        });

    }

    /**
     * Builds pkItems as the header row followed by one row per metric name that appears in either
     * record's list.
     */
    private void initList() {
        pkItems = new ArrayList<>();
        // With fewer than two records the list stays empty rather than null, so initData can still
        // size it.
        if (pkItemEvents == null || pkItemEvents.size() < 2)
            return;
        BodyFat bodyFat = pkItemEvents.get(0).getBodyFat();
        BodyFat bodyFat2 = pkItemEvents.get(1).getBodyFat();
        //按时间顺序排序
        if (bodyFat.getTimeStamp() < bodyFat2.getTimeStamp()) {
            // Swaps so that bodyFat is always the record with the larger timestamp; it feeds the
            // left, "now" column and bodyFat2 the right, "last" column.
            bodyFat = pkItemEvents.get(1).getBodyFat();
            bodyFat2 = pkItemEvents.get(0).getBodyFat();
        }
        ArrayList<BodyItem> bodyItems1 = new ArrayList<>();
        ArrayList<BodyItem> bodyItems2 = new ArrayList<>();
        //获取所有指数并计算
        List<BodyItem> bodyItems1list = initBodyIndex(bodyFat, bodyFat2, bodyItems1);
        // Each record's list is built with the other record passed as the second argument; the fat
        // and heart-rate gates look at both records, so the two calls make the same choice there.
        List<BodyItem> bodyItems2list = initBodyIndex(bodyFat2, bodyFat, bodyItems2);
        // Header row: the name column gets the label and the two value columns get the formatted
        // timestamps that initData splits into the header views.
        PkItem pkItemName = new PkItem(this.getString(com.dornenex.theme.R.string.Data_name), TimeUtils.formatDateTime(bodyFat.getTimeStamp(), context), TimeUtils.formatDateTime(bodyFat2.getTimeStamp(), context),0);
        pkItems.add(pkItemName);
        // Rows are paired by metric name. A missing row on either side becomes
        // an empty BodyItem, shown as a row with value 0.
        for (BodyItem item1 : bodyItems1list) {
            // Rows are matched by display name rather than position, because optional rows such as
            // body age can appear for one record only.
            BodyItem item2 = findByName(bodyItems2list, item1.getName());
            if (item2 == null) {
                item2 = new BodyItem();
            }
            PkItem pkItem = getPkItem(item1, item2, item1.getValueNoUnit(), item2.getValueNoUnit());
            pkItems.add(pkItem);
        }
        // Second pass adds only the rows present in the older record alone, so no name is listed
        // twice.
        for (BodyItem item2 : bodyItems2list) {
            if (findByName(bodyItems1list, item2.getName()) == null) {
                BodyItem item1 = new BodyItem();
                PkItem pkItem = getPkItem(item1, item2, item1.getValueNoUnit(), item2.getValueNoUnit());
                pkItems.add(pkItem);
            }
        }
    }

    /**
     * Linear search returning the first item whose name equals the given one; a null name never
     * matches and yields null.
     */
    private BodyItem findByName(List<BodyItem> items, String name) {
        for (BodyItem item : items) {
            if (name != null && name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    /**
     * now is the newer record's value and last the older one's; the arrow icon shows the direction
     * of change from older to newer.
     */
    private PkItem getPkItem(BodyItem leftItem, BodyItem rightItem, float now, float last) {
        PkItem item = null;
        String name;
        name = leftItem.getName();
        // An empty placeholder item has no name, so the name is taken from the other side of the
        // pair.
        if (null == name || TextUtils.isEmpty(name)) {
            name = rightItem.getName();
        }
        // The body-type row holds text, not a number, so it skips the numeric comparison and shows
        // both formatted values with no arrow.
        if (!name.equals(this.getString(com.dornenex.theme.R.string.bodyType))) {
            // Both floats go through their string form before comparing, e.g. now 70.5 and last
            // 71.2 give a down arrow; equal values give icon id 0, meaning no arrow.
            if (Double.parseDouble(now+"") > Double.parseDouble(last +"")) {
                item = new PkItem(name, String.valueOf(now), String.valueOf(last), R.mipmap.pk_up);
            } else if (Double.parseDouble(now+"") < Double.parseDouble(last+"")) {
                item = new PkItem(name, String.valueOf(now), String.valueOf(last), R.mipmap.pk_down);
            } else {
                item = new PkItem(name, String.valueOf(now), String.valueOf(last), 0);
            }
        } else {
            // Uses getValue here, while numeric rows display String.valueOf of the unit-free float
            // without the unit text.
            item = new PkItem(name, leftItem.getValue(), rightItem.getValue(),0);
            return item;
        }
        return item;
    }


    @Override
    public void initEvent() {

    }


    /**
     * 体脂等计算
     */
    private List<BodyItem> initBodyIndex(BodyFat bodyFat1, BodyFat bodyFat2, List<BodyItem> bodyItems) {
        // Empties the caller's list so it holds only this record's rows.
        if (bodyItems != null || !bodyItems.isEmpty()) {
            bodyItems.clear();
        }
        //判断过滤
        if (bodyFat1.getFat() <= 0 && 0 >= bodyFat2.getFat()) {
            //如果脂肪参数为0或者负数的话，特殊处理
            return getNoFatBodyIndex(bodyFat1, bodyFat2, bodyItems);
        }
        //体重
        BodyItem weightBodyItem = new BodyItem();
        // Every value below is read from bodyFat1; bodyFat2 is only consulted by the gates that
        // decide whether a row exists.
        weightBodyItem.setId(0);
        weightBodyItem.setName(this.getString(com.dornenex.theme.R.string.weight));
        String weightStatus = BodyMetricsEvaluator.getWeightStatus(this, bodyFat1.getSex(), (float) bodyFat1.getHeight(), bodyFat1.getWeightKg());
        weightBodyItem.setBodyIndex(weightStatus);
        weightBodyItem.setValue(AppUtils.formatWeight(settingManager, bodyFat1.getWeightKg(), bodyFat1.getAccuracyType()));
        weightBodyItem.setValueNoUnit(AppUtils.getWeightValue(settingManager, bodyFat1.getWeightKg(), bodyFat1.getAccuracyType()));
        weightBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_weight_below);
        weightBodyItem.setHtWeightKg(bodyFat1.getWeightKg());
        weightBodyItem.setHtSex(bodyFat1.getSex());
        weightBodyItem.setHtHeightCm(bodyFat1.getHeight());
        weightBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(weightStatus, this));
        bodyItems.add(weightBodyItem);

        //心率
        if (bodyFat1.getHeartRate() > 0 || 0 < bodyFat2.getHeartRate()) {
            // The heart-rate row is added when either record has a rate above 0, so both lists
            // carry it and the row pairs up, even if one side shows 0.
            BodyItem heartRateBodyItem = new BodyItem();
            heartRateBodyItem.setId(17);
            heartRateBodyItem.setName(this.getString(com.dornenex.theme.R.string.heart_name));
            String heartRateStatus = BodyMetricsEvaluator.getHeartRateStatus(context, bodyFat1.getHeartRate());
            heartRateBodyItem.setBodyIndex(heartRateStatus);
            heartRateBodyItem.setValue(String.format(Locale.US, "%d", bodyFat1.getHeartRate()));
            heartRateBodyItem.setValueNoUnit(bodyFat1.getHeartRate());
            heartRateBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_heartrate_below);
            heartRateBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(heartRateStatus, this));
            bodyItems.add(heartRateBodyItem);

        }


        //BMI
        BodyItem bmiBodyItem = new BodyItem();
        bmiBodyItem.setId(1);
        bmiBodyItem.setName(this.getString(com.dornenex.theme.R.string.bmi));
        bmiBodyItem.setHtBMI(bodyFat1.getBmi());
        String bmiStatus = BodyMetricsEvaluator.getBmiStatus(context, bodyFat1.getBmi());
        bmiBodyItem.setBodyIndex(bmiStatus);
        bmiBodyItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getBmi()));
        bmiBodyItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getBmi()));
        bmiBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_bmi_below);
        bmiBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(bmiStatus, this));
        bodyItems.add(bmiBodyItem);

        //脂肪
        BodyItem fatBodyItem = new BodyItem();
        fatBodyItem.setId(4);
        fatBodyItem.setHtSex(bodyFat1.getSex());
        fatBodyItem.setHtAge(bodyFat1.getAge());
        fatBodyItem.setHtHeightCm(bodyFat1.getHeight());
        fatBodyItem.setHtBodyfatPercentage(bodyFat1.getFat());
        fatBodyItem.setName(this.getString(com.dornenex.theme.R.string.bodyFat));
        // Each status string is produced by BodyMetricsEvaluator and then mapped by
        // getBodyIdByIndex to the id stored with the row.
        String fatStatus = BodyMetricsEvaluator.getBodyFatStatus(context, bodyFat1.getSex(), bodyFat1.getAge(), bodyFat1.getFat());
        fatBodyItem.setBodyIndex(fatStatus);
        fatBodyItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getFat()) + "%");
        fatBodyItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getFat()));
        fatBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_fat_below);
        fatBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(fatStatus, this));
        bodyItems.add(fatBodyItem);

        //肌肉量
        BodyItem muscleBodyItem = new BodyItem();
        muscleBodyItem.setId(5);
        muscleBodyItem.setHtSex(bodyFat1.getSex());
        muscleBodyItem.setHtHeightCm(bodyFat1.getHeight());
        muscleBodyItem.setHtMuscleKg(bodyFat1.getMuscleKg());
        muscleBodyItem.setName(this.getString(com.dornenex.theme.R.string.muscleMass));
        String muscleStatus = BodyMetricsEvaluator.getMuscleStatus(context, bodyFat1.getSex(), bodyFat1.getHeight(), bodyFat1.getMuscleKg());
        muscleBodyItem.setBodyIndex(muscleStatus);
        muscleBodyItem.setValue(AppUtils.formatMass(settingManager, bodyFat1.getMuscleKg()));
        muscleBodyItem.setValueNoUnit(AppUtils.getMassValue(settingManager, bodyFat1.getMuscleKg()));
        muscleBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_muscle_below);
        muscleBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(muscleStatus, this));
        bodyItems.add(muscleBodyItem);

        //水
        BodyItem waterBodyItem = new BodyItem();
        waterBodyItem.setId(3);
        waterBodyItem.setName(this.getString(com.dornenex.theme.R.string.BodyMoistureRate));
        waterBodyItem.setHtSex(bodyFat1.getSex());
        waterBodyItem.setHtWaterPercentage(bodyFat1.getWatercontent());
        String waterStatus = BodyMetricsEvaluator.getWaterStatus(context, bodyFat1.getSex(), bodyFat1.getWatercontent());
        waterBodyItem.setBodyIndex(waterStatus);
        waterBodyItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getWatercontent()) + "%");
        waterBodyItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getWatercontent()));
        waterBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_moisturerate_below);
        waterBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(waterStatus, this));
        bodyItems.add(waterBodyItem);

        //增加内脏脂肪
        BodyItem homeItemView = new BodyItem();
        homeItemView.setId(6);
        homeItemView.setHtVFAL((int) bodyFat1.getVisceralfat());
        homeItemView.setName(this.getString(com.dornenex.theme.R.string.visceralFat));
        String Visceralfat = BodyMetricsEvaluator.getVisceralFatStatus(context, bodyFat1.getVisceralfat());
        homeItemView.setBodyIndex(Visceralfat);
        homeItemView.setValue((int) bodyFat1.getVisceralfat() + "");
        homeItemView.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getVisceralfat()));
        homeItemView.setImgId(com.dornenex.theme.R.mipmap.home_ic_obesityrating_below);
        homeItemView.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(Visceralfat, this));
        bodyItems.add(homeItemView);


        //骨量
        BodyItem boneBodyItem = new BodyItem();
        boneBodyItem.setId(7);
        boneBodyItem.setHtSex(bodyFat1.getSex());
        boneBodyItem.setHtBoneKg(bodyFat1.getBoneKg());
        boneBodyItem.setHtWeightKg(bodyFat1.getWeightKg());
        boneBodyItem.setHtBMI(bodyFat1.getBmi());
        boneBodyItem.setName(this.getString(com.dornenex.theme.R.string.boneMass));
        String boneStatus = BodyMetricsEvaluator.getBoneStatus(context, bodyFat1.getSex(), bodyFat1.getWeightKg(), bodyFat1.getBoneKg());
        boneBodyItem.setBodyIndex(boneStatus);
        boneBodyItem.setValue(AppUtils.formatMass(settingManager, bodyFat1.getBoneKg()));
        boneBodyItem.setValueNoUnit(AppUtils.getMassValue(settingManager, bodyFat1.getBoneKg()));
        boneBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_bonemass_below);
        boneBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(boneStatus, this));
        bodyItems.add(boneBodyItem);

        //基础代谢
        BodyItem basalBodyItem = new BodyItem();
        basalBodyItem.setId(2);
        basalBodyItem.setHtSex(bodyFat1.getSex());
        basalBodyItem.setHtAge(bodyFat1.getAge());
        basalBodyItem.setHtHeightCm(bodyFat1.getHeight());
        basalBodyItem.setHtWeightKg(bodyFat1.getWeightKg());
        basalBodyItem.setHtBMR(bodyFat1.getMetabolize());
        basalBodyItem.setName(this.getString(com.dornenex.theme.R.string.basicMetabolism));
        String metabolismStatus = BodyMetricsEvaluator.getMetabolismStatus(context, bodyFat1.getSex(), bodyFat1.getAge(), bodyFat1.getWeightKg(), bodyFat1.getMetabolize());
        basalBodyItem.setBodyIndex(metabolismStatus);
        basalBodyItem.setValue(bodyFat1.getMetabolize() + "Kcal");
        basalBodyItem.setValueNoUnit(bodyFat1.getMetabolize());
        basalBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_basalmetabolism_below);
        basalBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(metabolismStatus, this));
        bodyItems.add(basalBodyItem);

        // Body age appears only for scale types in listedNames and only when the value is above 0,
        // so it can exist for one record alone; initList then pairs it with an empty item.
        if (DeviceNameLists.listedNames.contains(bodyFat1.getScaleType())) {
            if (bodyFat1.getBodyAge() > 0) {
                //体年龄
                BodyItem bodyAgeBodyItem = new BodyItem();
                bodyAgeBodyItem.setId(12);
                bodyAgeBodyItem.setName(this.getString(com.dornenex.theme.R.string.bodyAge));
                bodyAgeBodyItem.setValue(bodyFat1.getBodyAge() + getResources().getString(com.dornenex.theme.R.string.yearsOld));
                bodyAgeBodyItem.setValueNoUnit(bodyFat1.getBodyAge());
                String bodyAgeIndex = BodyMetricsEvaluator.getBodyAgeStatus(context, bodyFat1.getAge(), bodyFat1.getBodyAge());
                bodyAgeBodyItem.setHtAge(bodyFat1.getAge());
                bodyAgeBodyItem.setHtBodyAge(bodyFat1.getBodyAge());
                bodyAgeBodyItem.setBodyIndex(bodyAgeIndex);
                bodyAgeBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(bodyAgeIndex, this));
                bodyAgeBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_bodyage_below);
                bodyItems.add(bodyAgeBodyItem);
            }
        }


        // Scale types outside listedNames get the extended rows below: protein, obesity,
        // subcutaneous fat, lean mass, body type and standard weight.
        if (!DeviceNameLists.listedNames.contains(bodyFat1.getScaleType())) {
            if (!TextUtils.isEmpty(bodyFat1.getScaleType())) {
                DeviceNameLists.specialNames.indexOf(bodyFat1.getScaleType());
            }


            //增加蛋白质显示
            BodyItem homeProteinItem = new BodyItem();
            homeProteinItem.setId(8);
            homeProteinItem.setName(this.getString(com.dornenex.theme.R.string.protein));
            homeProteinItem.setHtSex(bodyFat1.getSex());
            homeProteinItem.setHtProteinPercentage(bodyFat1.getProtein());
            String proteinBye = BodyMetricsEvaluator.getProteinStatus(context, bodyFat1.getProtein());
            homeProteinItem.setBodyIndex(proteinBye);
            homeProteinItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getProtein()) + "%");
            homeProteinItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getProtein()));
            homeProteinItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_protein_below);
            homeProteinItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(proteinBye, this));
            bodyItems.add(homeProteinItem);

            //肥胖等级
            BodyItem homeObesityItem = new BodyItem();
            homeObesityItem.setId(9);
            homeObesityItem.setHtBMI(bodyFat1.getBmi());
            homeObesityItem.setName(this.getString(com.dornenex.theme.R.string.obesityLevels));
            String bmiby = BodyMetricsEvaluator.getObesityLevelStatus(this, bodyFat1.getBmi());
            // Obesity shows the BMI only when this record has a fat reading; otherwise it shows
            // "0.0" and compares as 0.
            if (bodyFat1.getFat() > 0) {
                homeObesityItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getBmi()));
                homeObesityItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getBmi()));
            } else {
                homeObesityItem.setValue("0.0");
                homeObesityItem.setValueNoUnit(0.0F);
            }
            homeObesityItem.setBodyIndex(bmiby);
            homeObesityItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_obesityrating_below);
            homeObesityItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(bmiby, this));
            bodyItems.add(homeObesityItem);

            //皮下脂肪量
            BodyItem homeSubcutaneousItem = new BodyItem();
            homeSubcutaneousItem.setId(10);
            homeSubcutaneousItem.setHtSex(bodyFat1.getSex());
            homeSubcutaneousItem.setHtBMI(bodyFat1.getBmi());
            homeSubcutaneousItem.setName(this.getString(com.dornenex.theme.R.string.subcutaneousFat));
            String subFatBye = BodyMetricsEvaluator.getSubcutaneousFatStatus(context, bodyFat1.getSex(), bodyFat1.getSubFat());
            homeSubcutaneousItem.setBodyIndex(subFatBye);
            homeSubcutaneousItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getSubFat()) + "%");
            homeSubcutaneousItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getSubFat()));
            homeSubcutaneousItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_subcutaneousfatrate_below);
            homeSubcutaneousItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(subFatBye, this));
            bodyItems.add(homeSubcutaneousItem);

            if (!TextUtils.isEmpty(bodyFat1.getScaleType())) {
                DeviceNameLists.specialNames.indexOf(bodyFat1.getScaleType());
            }
            //去脂体重
            BodyItem homeLeanItem = new BodyItem();
            homeLeanItem.setId(11);
            homeLeanItem.setName(this.getString(com.dornenex.theme.R.string.leanBodyMass));
            homeLeanItem.setHtIdealWeightKg(bodyFat1.getNofatWeightKg());
            // Lean mass, body type and standard weight show empty text and a value of 0 when this
            // record's fat is not above 0.
            if (bodyFat1.getFat() > 0) {
                homeLeanItem.setValue(AppUtils.formatMass(settingManager, bodyFat1.getNofatWeightKg()));
                homeLeanItem.setValueNoUnit(AppUtils.getMassValue(settingManager, bodyFat1.getNofatWeightKg()));
            } else {
                homeLeanItem.setValue("");
                homeLeanItem.setValueNoUnit(0.0F);
            }
            homeLeanItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_fatbodyweight_below);
            bodyItems.add(homeLeanItem);

            //体型
            if (bodyFat1.getBodyType() != -1) {
                // Skipped when the body type is -1; this row has no unit-free value and is
                // compared by text in getPkItem.
                BodyItem homeTypeItem = new BodyItem();
                homeTypeItem.setId(13);
                homeTypeItem.setName(this.getString(com.dornenex.theme.R.string.bodyType));

                if (bodyFat1.getFat() > 0) {
                    String byType = BodyMetricsEvaluator.getBodyTypeName(context, bodyFat1.getBodyType());
                    homeTypeItem.setValue(byType);
                } else {
                    homeTypeItem.setValue("");
                }
                homeTypeItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_bodytype_below);
                bodyItems.add(homeTypeItem);
            }
            //标准体重
            //根据体脂数，进行数据选择性展示
            BodyItem homeIdealdItem = new BodyItem();
            homeIdealdItem.setId(14);
            homeIdealdItem.setName(this.getString(com.dornenex.theme.R.string.standardWeight));
            // 按身高计算 BMI 为 21.75 时的体重
            double idealWeightKg = bodyFat1.getHeight() * 21.75 * bodyFat1.getHeight() / 10000.0;
            if (bodyFat1.getFat() > 0) {
                homeIdealdItem.setValue(AppUtils.formatMass(settingManager, idealWeightKg));
                homeIdealdItem.setValueNoUnit(AppUtils.getMassValue(settingManager, idealWeightKg));
            } else {
                homeIdealdItem.setValue("");
                homeIdealdItem.setValueNoUnit(0.0F);
            }
            homeIdealdItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_standardweight_below);
            bodyItems.add(homeIdealdItem);
        }

        // Returns the same list object that was passed in, now filled.
        return bodyItems;
    }

    /**
     * 脂肪为0或负数时的参数
     */
    private List<BodyItem> getNoFatBodyIndex(BodyFat bodyFat1, BodyFat bodyFat2, List<BodyItem> bodyItems) {
        //体重
        BodyItem weightBodyItem = new BodyItem();
        // Reduced set used only when neither record has a fat reading: weight and BMI, built the
        // same way as in initBodyIndex.
        weightBodyItem.setId(0);
        weightBodyItem.setName(this.getString(com.dornenex.theme.R.string.weight));
        String weightStatus = BodyMetricsEvaluator.getWeightStatus(this, bodyFat1.getSex(), (float) bodyFat1.getHeight(), bodyFat1.getWeightKg());
        weightBodyItem.setBodyIndex(weightStatus);
        weightBodyItem.setValue(AppUtils.formatWeight(settingManager, bodyFat1.getWeightKg(), bodyFat1.getAccuracyType()));
        weightBodyItem.setValueNoUnit(AppUtils.getWeightValue(settingManager, bodyFat1.getWeightKg(), bodyFat1.getAccuracyType()));
        weightBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_weight_below);
        weightBodyItem.setHtWeightKg(bodyFat1.getWeightKg());
        weightBodyItem.setHtSex(bodyFat1.getSex());
        weightBodyItem.setHtHeightCm(bodyFat1.getHeight());
        weightBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(weightStatus, this));
        bodyItems.add(weightBodyItem);

        //BMI
        BodyItem bmiBodyItem = new BodyItem();
        bmiBodyItem.setId(1);
        bmiBodyItem.setName(this.getString(com.dornenex.theme.R.string.bmi));
        bmiBodyItem.setHtBMI(bodyFat1.getBmi());
        String bmiStatus = BodyMetricsEvaluator.getBmiStatus(context, bodyFat1.getBmi());
        bmiBodyItem.setBodyIndex(bmiStatus);
        bmiBodyItem.setValue(String.format(Locale.UK, "%.1f", bodyFat1.getBmi()));
        bmiBodyItem.setValueNoUnit(UnitConverter.toFloat(bodyFat1.getBmi()));
        bmiBodyItem.setImgId(com.dornenex.theme.R.mipmap.home_ic_bmi_below);
        bmiBodyItem.setBodyId(BodyMetricsEvaluator.getBodyIdByIndex(bmiStatus, this));
        bodyItems.add(bmiBodyItem);

        return bodyItems;
    }

    /**
     * Any exception thrown while capturing or saving is turned into the permission hint toast
     * instead of ending the activity.
     */
    private void save2Ambulance() {
        try {
            saveImgToLocalImagePic();
        } catch (Exception e) {
            String reminderString = context.getResources().getString(com.dornenex.theme.R.string.soofacye_share_permission_hint);
            ToastUtil.showToast(context, reminderString);
        }

    }

    /**
     * The flag is set before the capture, so a capture that returns null is not attempted again on
     * later taps.
     */
    private void saveImgToLocalImagePic() {
        if (!isCreatedImage) {
            isCreatedImage = true;
            bitmap = ScreenshotUtils.createBitmap(recycler_pk, ll_default);
        }
        if (bitmap != null) {
            Locale mediaLocale = Locale.US;
            // The file name has second resolution and uses Locale.US so the digits stay ASCII; two
            // saves in the same second share a name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", mediaLocale);
            String fileName = dateFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
            String savePath = ScreenshotUtils.saveBitmap(context, bitmap, fileName);
            // The success toast shows only when saveBitmap returns a non-empty path.
            if (savePath != null && !savePath.isEmpty()) {
                String reminderString = context.getResources().getString(com.dornenex.theme.R.string.soofacye_share_save_success, savePath);
                ToastUtil.showToast(context, reminderString);
            }
        }
    }

    @Override
    public void havePermissionCallBack(String per) {
        super.havePermissionCallBack(per);
        // Runs the save again once the permission is granted, reusing any bitmap already captured.
        saveImgToLocalImagePic();
    }

    @Override
    public void noHavePermissionCallBack(String per) {
        super.noHavePermissionCallBack(per);
        // Shows the same hint as a failed save when the permission is refused.
        String reminderString = context.getResources().getString(com.dornenex.theme.R.string.soofacye_share_permission_hint);
        ToastUtil.showToast(context, reminderString);
    }
}
