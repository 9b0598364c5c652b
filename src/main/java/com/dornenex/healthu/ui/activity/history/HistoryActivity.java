/*
 * Shows the current user's stored body-composition records as an expandable list that pages as the
 * user scrolls, and lets the user open, compare, share or delete them. Records come from
 * BodyFatDao2 in pages offset by ten and are held in bodyFats. The HistoryAdapter reads that same
 * list, so each add or removal is followed by notifyDataSetChanged. Tapping a group either opens
 * SoofacyeMeasureSuccessActivity or expands the record. Tapping a child builds the full metric
 * list in bodyItems and opens the detail screen. Long pressing or the delete button asks before
 * removing a record, locally or through the server.
 */
package com.dornenex.healthu.ui.activity.history;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.R;
import com.dornenex.healthu.adapter.HistoryAdapter;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.base.BaseActivity;
import com.dornenex.healthu.business.curve.weight.view.WeightHistoryTitleMenu;
import com.dornenex.healthu.business.home.bodyFatDetail.activity.BodyFatDetailsActivity;
import com.dornenex.healthu.business.soofacye.SoofacyeMeasureSuccessActivity;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.entity.ComMsgCode;
import com.dornenex.healthu.entity.SoofacyeHistoryResultBean;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.ActivityNavigator;
import unnamed.BaseStringFormatter;
import unnamed.BaseView;
import unnamed.BodyFatDao2;
import unnamed.BodyMetricsEvaluator;
import unnamed.DeviceNameLists;
import unnamed.DialogUtils;
import unnamed.HistoryPresenter;
import unnamed.HttpResponse;
import unnamed.Logger2;
import unnamed.NetworkUtils;
import unnamed.OnLoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.DensityUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtil;
import unnamed.UnitConverter;
import unnamed.UserPrefs;

/**
 * @description - 类描述：历史页面
 */

public class HistoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BaseView {

    /**
     * Step between pages, passed to the DAO as an offset: page 0 starts at 0, page 1 at 10, page 2
     * at 20.
     */
    private final int offSet = 10;
    private final int pageSize = 20;
    private HistoryAdapter adapter;
    @BindView(R.id.iv_Left)
    ImageView iv_Left;
    @BindView(R.id.iv_title_share)
    ImageView iv_title_share;
    @BindView(R.id.iv_title_share_left)
    ImageView iv_title_share_left;
    @BindView(R.id.weight_history_id_title_menu)
    WeightHistoryTitleMenu mTitleMenu;
    private HistoryPresenter mPresenter;
    @BindView(R.id.list)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Zero-based page counter that onLoadMore increments and onRefresh resets to 0; each query
     * uses pageNow * offSet as its offset.
     */
    private int pageNow = 0;
    private int pageNo = 1;
    /**
     * Records currently shown. The adapter is built on this list, so it is changed in place and
     * followed by a notify call. initData and onRefresh replace it with a fresh query result,
     * which may be null.
     */
    List<BodyFat> bodyFats;
    @BindView(R.id.refreshHistoricData)
    SmartRefreshLayout refreshHistoricData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Metric rows for the most recently tapped record. initBodyIndex clears and refills it before
     * each launch of the detail screen, and the list itself is put into the intent.
     */
    private ArrayList<BodyItem> bodyItems = new ArrayList<>();

    /**
     * Group currently expanded through onItemClick, or -1 when none is; it decides between
     * expanding, collapsing and switching.
     */
    private int mCurrentPosition = -1;// 保存当前用户点击位置

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    /**
     * Deletes one record on the server. The record leaves the local database and the list only
     * after the response body parses into a ComMsgCode whose code is 200. A loading dialog is
     * shown first and closed on both the success and the failure path.
     */
    private void deleteBodyFat(final BodyFat bodyFat) {
        showLoadingDialog(getString(com.dornenex.theme.R.string.dataDeleting));

        // 体脂数据删除
        // infoIds,删除ID以列表形式给出
        String infoIds = "[\"" + bodyFat.getInfoId() + "\"]";
        ApiClient.getInstance().deleteData(infoIds,this, new BaseStringFormatter() {
            @Override
            public void onFailure(HttpResponse errorResponse) {
                super.onFailure(errorResponse);
                ToastUtil.showToast(HistoryActivity.this, com.dornenex.theme.R.string.netError);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(HttpResponse response) {
                closeLoadingDialog();
                ComMsgCode comMsgCode;
                // A body that is not valid JSON counts as a rejected request: it falls through to
                // the delete-failed toast instead of throwing inside the callback.
                try {
                    comMsgCode = MyApplication.getGson().fromJson((String) response.getBody(), ComMsgCode.class);
                } catch (JsonParseException e) {
                    comMsgCode = null;
                }
                if (comMsgCode != null && comMsgCode.getCode() == 200) {
                    // Removes the record from the database, then the same instance from the shown
                    // list, then redraws so the row disappears.
                    BodyFatDao2.delete(bodyFat);
                    ToastUtil.showToast(HistoryActivity.this, com.dornenex.theme.R.string.deleteSuccess);
                    bodyFats.remove(bodyFat);
                    adapter.notifyDataSetChanged();
                    Logger2.log("=======response=======" + (String) response.getBody());
                    Logger2.log("=======infoIds=======" + infoIds);
                } else {
                    ToastUtil.showToast(HistoryActivity.this, com.dornenex.theme.R.string.deleteFail);
                }
            }
        });


    }


    /**
     * Rebuilds bodyItems with one row per metric of the given record. Each row holds a display
     * name, a formatted value, an icon, the raw inputs the detail screen needs and a status text
     * from BodyMetricsEvaluator, which also picks the row's badge through statusRadius5Drawable.
     * Rows are appended in display order with fixed ids: 0 weight, 17 heart rate, 1 BMI, 2 to 7
     * the core metrics, then 12 or 8 to 14 depending on scale type.
     */
    private void initBodyIndex(BodyFat bodyFat) {
        // Drops rows left from the previous tap so the list never mixes two records.
        if (!bodyItems.isEmpty() || null != bodyItems) {
            bodyItems.clear();
        }
        BodyItem bodyItem0 = new BodyItem();
        bodyItem0.setId(0);
        bodyItem0.setName(getString(com.dornenex.theme.R.string.weight));
        String statusText0 =  BodyMetricsEvaluator.bodyWaterText(this, bodyFat.getSex(), (float) bodyFat.getHeight(), bodyFat.getWeightKg());
        bodyItem0.setBodyIndex(statusText0);
        // Weight text goes through the user's settings and the record's accuracy type, so the unit
        // and decimal places follow the measurement rather than a fixed format.
        bodyItem0.setValue(AppUtils.getWeightText(settingManager, bodyFat.getWeightKg(),bodyFat.getAccuracyType()));
        bodyItem0.setImgId(com.dornenex.theme.R.mipmap.home_ic_weight_below);
        bodyItem0.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem0.setHtSex(bodyFat.getSex());
        bodyItem0.setHtHeightCm(bodyFat.getHeight());
        bodyItem0.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText0, this));
        bodyItems.add(bodyItem0);

        // 心率
        if (bodyFat.getHeartRate() > 0) {
            BodyItem bodyItem17 = new BodyItem();
            bodyItem17.setId(17);
            bodyItem17.setName(getString(com.dornenex.theme.R.string.heart_name));
            bodyItem17.setHeartRate(bodyFat.getHeartRate());
            String statusText17 =  BodyMetricsEvaluator.heartRateLevelText(this, bodyFat.getHeartRate());
            bodyItem17.setBodyIndex(statusText17);
            bodyItem17.setValue(String.format(Locale.US, "%d%s", bodyFat.getHeartRate(), getString(com.dornenex.theme.R.string.heart_unit)));
            bodyItem17.setImgId(com.dornenex.theme.R.mipmap.home_ic_heartrate_below);
            bodyItem17.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText17, this));
            bodyItems.add(bodyItem17);
        }
        BodyItem bodyItem1 = new BodyItem();
        bodyItem1.setId(1);
        bodyItem1.setName(getString(com.dornenex.theme.R.string.bmi));
        bodyItem1.setHtBMI(bodyFat.getBmi());
        String statusText1 = BodyMetricsEvaluator.bmiText(this, bodyFat.getBmi());
        bodyItem1.setBodyIndex(statusText1);
        // Decimals use a UK locale so the separator is always a dot whatever the device language,
        // e.g. 22.46 shows as 22.5.
        bodyItem1.setValue(String.format(Locale.UK, "%.1f", bodyFat.getBmi()));
        bodyItem1.setImgId(com.dornenex.theme.R.mipmap.home_ic_bmi_below);
        bodyItem1.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText1, this));
        bodyItems.add(bodyItem1);
        // 体脂含量
        BodyItem bodyItem2 = new BodyItem();
        bodyItem2.setId(2);
        bodyItem2.setHtSex(bodyFat.getSex());
        bodyItem2.setHtAge(bodyFat.getAge());
        bodyItem2.setHtHeightCm(bodyFat.getHeight());
        bodyItem2.setHtBodyfatPercentage(bodyFat.getFat());
        bodyItem2.setName(getString(com.dornenex.theme.R.string.bodyFat));
        String statusText2 =  BodyMetricsEvaluator.metabolicAgeText(this, bodyFat.getSex(), bodyFat.getAge(), bodyFat.getFat());
        bodyItem2.setBodyIndex(statusText2);
        bodyItem2.setValue(String.format(Locale.UK, "%.1f", bodyFat.getFat()) + "%");
        bodyItem2.setImgId(com.dornenex.theme.R.mipmap.home_ic_fat_below);
        bodyItem2.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText2, this));
        bodyItems.add(bodyItem2);

        // 肌肉量
        BodyItem bodyItem3 = new BodyItem();
        bodyItem3.setId(3);
        bodyItem3.setHtSex(bodyFat.getSex());
        bodyItem3.setHtHeightCm(bodyFat.getHeight());
        bodyItem3.setHtMuscleKg(bodyFat.getMuscleKg());
        bodyItem3.setName(getString(com.dornenex.theme.R.string.muscleMass));
        String statusText3 =  BodyMetricsEvaluator.ratioStatusText(this, bodyFat.getSex(), bodyFat.getHeight(), bodyFat.getMuscleKg());
        bodyItem3.setBodyIndex(statusText3);
        bodyItem3.setValue(AppUtils.formatWeightWithUnit(settingManager, bodyFat.getMuscleKg()));
        bodyItem3.setImgId(com.dornenex.theme.R.mipmap.home_ic_muscle_below);
        bodyItem3.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText3, this));
        bodyItems.add(bodyItem3);

        // 水分
        BodyItem bodyItem4 = new BodyItem();
        bodyItem4.setId(4);
        bodyItem4.setName(getString(com.dornenex.theme.R.string.BodyMoistureRate));
        bodyItem4.setHtSex(bodyFat.getSex());
        bodyItem4.setHtWaterPercentage(bodyFat.getWatercontent());
        String statusText4 =  BodyMetricsEvaluator.muscleMassText(this, bodyFat.getSex(), bodyFat.getWatercontent());
        bodyItem4.setBodyIndex(statusText4);
        bodyItem4.setValue(String.format(Locale.UK, "%.1f", bodyFat.getWatercontent()) + "%");
        bodyItem4.setImgId(com.dornenex.theme.R.mipmap.home_ic_moisturerate_below);
        bodyItem4.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText4, this));
        bodyItems.add(bodyItem4);

        // 内脏脂肪
        BodyItem bodyItem5 = new BodyItem();
        bodyItem5.setId(5);
        // Visceral fat is cast to int for both the stored value and the text, e.g. 8.9 shows as 8.
        bodyItem5.setHtVFAL((int) bodyFat.getVisceralfat());
        bodyItem5.setName(getString(com.dornenex.theme.R.string.visceralFat));
        String statusText5 =  BodyMetricsEvaluator.fatRateText(this, bodyFat.getVisceralfat());
        bodyItem5.setBodyIndex(statusText5);
        bodyItem5.setValue("" + (int) bodyFat.getVisceralfat());
        bodyItem5.setImgId(com.dornenex.theme.R.mipmap.home_ic_obesityrating_below);
        bodyItem5.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText5, this));
        bodyItems.add(bodyItem5);

        // 骨量
        BodyItem bodyItem6 = new BodyItem();
        bodyItem6.setId(6);
        bodyItem6.setHtSex(bodyFat.getSex());
        bodyItem6.setHtBoneKg(bodyFat.getBoneKg());
        bodyItem6.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem6.setHtBMI(bodyFat.getBmi());
        bodyItem6.setName(getString(com.dornenex.theme.R.string.boneMass));
        String statusText6 =  BodyMetricsEvaluator.boneMassText(this, bodyFat.getSex(), bodyFat.getWeightKg(), bodyFat.getBoneKg());
        bodyItem6.setBodyIndex(statusText6);
        bodyItem6.setValue(AppUtils.formatWeightWithUnit(settingManager, bodyFat.getBoneKg()));
        bodyItem6.setImgId(com.dornenex.theme.R.mipmap.home_ic_bonemass_below);
        bodyItem6.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText6, this));
        bodyItems.add(bodyItem6);

        // 基础代谢
        BodyItem bodyItem7 = new BodyItem();
        bodyItem7.setHtSex(bodyFat.getSex());
        bodyItem7.setHtAge(bodyFat.getAge());
        bodyItem7.setHtHeightCm(bodyFat.getHeight());
        bodyItem7.setHtWeightKg(bodyFat.getWeightKg());
        bodyItem7.setHtBMR(bodyFat.getMetabolize());
        bodyItem7.setId(7);
        bodyItem7.setName(getString(com.dornenex.theme.R.string.basicMetabolism));
        String statusText7 = BodyMetricsEvaluator.idealWeightText(this, bodyFat.getSex(), bodyFat.getAge(), bodyFat.getWeightKg(), bodyFat.getMetabolize());
        bodyItem7.setBodyIndex(statusText7);
        // Metabolism is appended as it is with a Kcal suffix, without locale formatting.
        bodyItem7.setValue(bodyFat.getMetabolize() + "Kcal");
        bodyItem7.setImgId(com.dornenex.theme.R.mipmap.home_ic_basalmetabolism_below);
        bodyItem7.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText7, this));
        bodyItems.add(bodyItem7);


        // Scale types in listedNames get only an optional body age row and none of rows 8 to 14.
        // Every other scale type, including an empty one, gets the extended set in the else
        // branch.
        if (DeviceNameLists.listedNames.contains(bodyFat.getScaleType())) {
            // Body age is shown only when positive, so zero adds no row.
            if (bodyFat.getBodyAge() > 0) {
                BodyItem bodyItem12 = new BodyItem();
                bodyItem12.setId(12);
                bodyItem12.setName(getString(com.dornenex.theme.R.string.bodyAge));
                bodyItem12.setValue(bodyFat.getBodyAge() + getResources().getString(com.dornenex.theme.R.string.yearsOld));
                String bodyIndex12 =  BodyMetricsEvaluator.bodyAgeTitleText(this, bodyFat.getAge(), bodyFat.getBodyAge());
                bodyItem12.setHtAge(bodyFat.getAge());
                bodyItem12.setHtBodyAge(bodyFat.getBodyAge());
                bodyItem12.setBodyIndex(bodyIndex12);
                bodyItem12.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(bodyIndex12, this));
                bodyItem12.setImgId(com.dornenex.theme.R.mipmap.home_ic_bodyage_below);
                bodyItems.add(bodyItem12);
            }

        } else {
            if (!TextUtils.isEmpty(bodyFat.getScaleType())) {
                DeviceNameLists.specialNames.indexOf(bodyFat.getScaleType());
            }

            // 蛋白质
            BodyItem bodyItem8 = new BodyItem();
            bodyItem8.setId(8);
            bodyItem8.setName(getString(com.dornenex.theme.R.string.protein));
            bodyItem8.setHtSex(bodyFat.getSex());
            bodyItem8.setHtProteinPercentage(bodyFat.getProtein());
            //  蛋白质含量状态说明
            String statusText8 =  BodyMetricsEvaluator.ratioText(context, bodyFat.getProtein());
            bodyItem8.setBodyIndex(statusText8);
            bodyItem8.setValue(String.format(Locale.UK, "%.1f", bodyFat.getProtein()) + "%");
            bodyItem8.setImgId(com.dornenex.theme.R.mipmap.home_ic_protein_below);
            bodyItem8.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText8, this));
            bodyItems.add(bodyItem8);

            // 肥胖症级别
            BodyItem bodyItem9 = new BodyItem();
            bodyItem9.setId(9);
            bodyItem9.setHtBMI(bodyFat.getBmi());
            bodyItem9.setName(getString(com.dornenex.theme.R.string.obesityLevels));
            String statusText9 =  BodyMetricsEvaluator.bmiDetailText(this, bodyFat.getBmi());
            bodyItem9.setValue(String.format(Locale.UK, "%.1f", bodyFat.getBmi()));
            bodyItem9.setBodyIndex(statusText9);
            bodyItem9.setImgId(com.dornenex.theme.R.mipmap.home_ic_obesityrating_below);
            bodyItem9.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText9, this));
            bodyItems.add(bodyItem9);

            // 皮下脂肪
            BodyItem bodyItem10 = new BodyItem();
            bodyItem10.setId(10);
            bodyItem10.setHtSex(bodyFat.getSex());
            bodyItem10.setHtBMI(bodyFat.getBmi());
            bodyItem10.setName(getString(com.dornenex.theme.R.string.subcutaneousFat));
            String statusText10 =  BodyMetricsEvaluator.bodyFatLevelText(this, bodyFat.getSex(), bodyFat.getSubFat());
            bodyItem10.setBodyIndex(statusText10);
            bodyItem10.setValue(String.format(Locale.UK, "%.1f", bodyFat.getSubFat()) + "%");
            // Subcutaneous fat also keeps its raw number without a unit next to the formatted
            // text.
            bodyItem10.setValueNoUnit((float) bodyFat.getSubFat());
            bodyItem10.setImgId(com.dornenex.theme.R.mipmap.home_ic_subcutaneousfatrate_below);
            bodyItem10.setBodyId( BodyMetricsEvaluator.statusRadius5Drawable(statusText10, this));
            bodyItems.add(bodyItem10);

            if (!TextUtils.isEmpty(bodyFat.getScaleType())) {
                DeviceNameLists.specialNames.indexOf(bodyFat.getScaleType());
            }

            // 去脂体重
            BodyItem bodyItem11 = new BodyItem();
            bodyItem11.setId(11);
            bodyItem11.setName(getString(com.dornenex.theme.R.string.leanBodyMass));
            // The lean body mass row has no status text or badge, only its value, icon and raw
            // kilograms.
            bodyItem11.setHtIdealWeightKg(bodyFat.getNofatWeightKg());
            bodyItem11.setValue(AppUtils.formatWeightWithUnit(settingManager, bodyFat.getNofatWeightKg()));
            bodyItem11.setImgId(com.dornenex.theme.R.mipmap.home_ic_fatbodyweight_below);
            bodyItems.add(bodyItem11);

            // Records whose body type is -1 get no body type row.
            if (bodyFat.getBodyType() != -1) {
                // 身体类型
                BodyItem item13 = new BodyItem();
                item13.setId(13);
                item13.setName(this.getString(com.dornenex.theme.R.string.bodyType));
                item13.setValue(BodyMetricsEvaluator.bodyTypeText(this, bodyFat.getBodyType()));
                item13.setImgId(com.dornenex.theme.R.mipmap.home_ic_bodytype_below);
                bodyItems.add(item13);
            }

            // 标准体重
            BodyItem item14 = new BodyItem();
            item14.setId(14);
            item14.setName(this.getString(com.dornenex.theme.R.string.standardWeight));
            // Standard weight is derived from height in centimetres as 21.75 times the square of
            // height in metres, e.g. 170 cm gives 21.75 * 170 * 170 / 10000 = 62.86 kg before unit
            // formatting.
            double idealWeightKg = 21.75 * bodyFat.getHeight() * bodyFat.getHeight() / 10000;
            item14.setValue(AppUtils.formatWeightWithUnit(settingManager, idealWeightKg));
            item14.setImgId(com.dornenex.theme.R.mipmap.home_ic_standardweight_below);
            bodyItems.add(item14);
        }
    }

    /**
     * Handles a group tap, replacing the list view's own expand behaviour because onGroupClick
     * returns true. Records with data type 1 open the standing test result screen. Other records
     * expand only when their fat value is positive, so records without it never expand.
     */
    private void onItemClick(int groupPosition) {
        BodyFat bodyFat = bodyFats.get(groupPosition);
        if (null != bodyFat) {
            if (bodyFat.getDataType() == 1) {
                startSoofacyeActivity(bodyFat.getStandTime(), bodyFat.getSex(),
                        bodyFat.getAge(), bodyFat.getHeight(), bodyFat.getTimeStamp());
            }
            else {

                if(bodyFat.getFat() > 0){

                    // Toggle rules: with nothing open, the tapped group expands; tapping the open
                    // group collapses it; tapping another group collapses the old one and expands
                    // the new one. For example, with group 1 open, tapping 3 leaves only 3 open
                    // and mCurrentPosition at 3.
                    if (mCurrentPosition == -1) {
                        expandableListView.expandGroup(groupPosition);
                        mCurrentPosition = groupPosition;
                        //跳转到本页顶部
                        expandableListView.setSelectedGroup(groupPosition);
                    } else {
                        if (mCurrentPosition == groupPosition) {
                            expandableListView.collapseGroup(mCurrentPosition);
                            mCurrentPosition = -1;
                        } else {
                            expandableListView.collapseGroup(mCurrentPosition);
                            expandableListView.expandGroup(groupPosition);
                            //跳转到本页顶部
                            expandableListView.setSelectedGroup(groupPosition);
                            mCurrentPosition = groupPosition;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void noDataToShare() {

    }


    /**
     * Asks for confirmation before deleting the record at position. The record is named by its
     * stand time for data type 1 and by its weight otherwise. Nothing happens while the adapter is
     * in delete mode, which onGroupExpand turns on while a group is open.
     */
    private void showDeleteDialog(final int position) {
        if (!adapter.isDeleteMode()) {
            String wight;
            if (bodyFats.get(position).getDataType() == 1) {
                // Stand time is divided by ten before formatting and shown in seconds, e.g. 125
                // becomes 12.5.
                wight = UnitConverter.formatDecimal(bodyFats.get(position).getStandTime() / 10f) + "s";
            } else {
                wight = AppUtils.getWeightText(settingManager,  bodyFats.get(position).getWeightKg(), bodyFats.get(position).getAccuracyType());
            }
            showDialog(getString(com.dornenex.theme.R.string.deleteTheData) + "(" + wight + ")", new DialogUtils.ConfirmCallback() {
                @Override
                public void onResult(Dialog dialog, boolean isAffirm) {

                    // A logged-in user with a network connection deletes through deleteBodyFat. A
                    // logged-out user deletes only from the local database and list. A logged-in
                    // user without a network connection sees a network error toast whichever
                    // button was pressed. The dialog is dismissed in every case.
                    if (settingManager.getLoginStatus() && NetworkUtils.isConnected(getApplication())) {
                        if (isAffirm) {
                            if (!settingManager.getLoginStatus()) {
                                // remove returns the removed record, so one call takes it off the
                                // list and hands it to the DAO.
                                BodyFatDao2.delete(bodyFats.remove(position));
                                adapter.notifyDataSetChanged();
                            } else {
                              BodyFat bodyFat = bodyFats.get(position);
                              deleteBodyFat(bodyFat);
                            }
                        }
                    } else {
                        if (!settingManager.getLoginStatus()) {// 本地显示
                            if (isAffirm) {
                                if (!settingManager.getLoginStatus()) {
                                    BodyFatDao2.delete(bodyFats.remove(position));
                                    adapter.notifyDataSetChanged();
                                } else {
                                    BodyFat bodyFat = bodyFats.get(position);
                                  deleteBodyFat(bodyFat);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getApplication(), getString(com.dornenex.theme.R.string.netError));
                        }
                    }
                    dialog.dismiss();

                }
            });
        }
    }

    /**
     * Opens the result screen for a standing test record. The result bean goes into a static field
     * of SoofacyeMeasureSuccessActivity, and the same values are also sent as intent extras.
     * historyFlag and the history extra both mark it as a past result.
     */
    private void startSoofacyeActivity(int result, int gender, int age, double height, long timeStamp) {
        SoofacyeHistoryResultBean resultBean = new SoofacyeHistoryResultBean();
        resultBean.standTime = result;
        resultBean.gender = gender;
        resultBean.age = age;
        resultBean.height = height;
        resultBean.timeStamp = timeStamp;
        resultBean.historyFlag = true;
        SoofacyeMeasureSuccessActivity.resultHistoryBean = resultBean;
        Intent intent = new Intent(getBaseContext(), SoofacyeMeasureSuccessActivity.class);
        intent.putExtra("KEY_SOOFACYE_MEASURE_RESULT", result);
        intent.putExtra("KEY_SOOFACYE_HISTORY_RESULT", true);
        intent.putExtra("KEY_SOOFACYE_HISTORY_GENDER", gender);
        intent.putExtra("KEY_SOOFACYE_HISTORY_AGE", age);
        intent.putExtra("KEY_SOOFACYE_HISTORY_HEIGHT", height);
        intent.putExtra("KEY_SOOFACYE_HISTORY_TIMESTAMP", timeStamp);
        startActivity(intent);
    }

    /**
     * Loads the first page at offset 0. When there is nothing to load, the empty view replaces the
     * list and both title buttons. The adapter is still created for an empty or null list, because
     * initEvent registers listeners on it.
     */
    @Override
    public void initData() {

        bodyFats = BodyFatDao2.queryBodyFats(settingManager.getUid(), pageNow * offSet);
        if (bodyFats == null || bodyFats.isEmpty()) {
            refreshHistoricData.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            iv_title_share.setVisibility(View.GONE);
            iv_title_share_left.setVisibility(View.GONE);
        }
        adapter = new HistoryAdapter(bodyFats, HistoryActivity.this);
        expandableListView.setAdapter(adapter);
    }

    /**
     * Wires list gestures and the title menu. The adapter must already exist, because it is used
     * here without a null check.
     */
    @Override
    public void initEvent() {
        refreshHistoricData.setOnRefreshListener(this);
        refreshHistoricData.setOnLoadMoreListener(this);
        // A long press passes the list view's flat position straight to showDeleteDialog as an
        // index into bodyFats.
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                showDeleteDialog(i);
                return true;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                // Collapses every group except the one just expanded and then turns the adapter's
                // delete mode on; collapsing turns it off again, so the delete dialog is blocked
                // while a record is open.
                for (int i = 0; i < adapter.getGroupCount(); i++) {// 遍历所有项为状态为扩展的项，使其收缩起来
                    if (position != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
                adapter.setDeleteMode(true);
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int position) {
                adapter.setDeleteMode(false);
            }
        });


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                // Builds the metric rows for the tapped group's record and opens the detail screen
                // with the whole list, plus the name of the row at child id + 1 as the one to
                // show. Any exception while building or launching is printed and the tap does
                // nothing.
                if (bodyFats != null && !bodyFats.isEmpty()) {
                    try{
                        BodyFat bodyFat = bodyFats.get(i);
                        initBodyIndex(bodyFat);
                        Intent intent = new Intent(HistoryActivity.this, BodyFatDetailsActivity.class);
                        intent.putParcelableArrayListExtra("body_fat_detail", bodyItems);
                        intent.putExtra("body_fat_current", bodyItems.get((int)(l + 1)).getName());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Returning false leaves the child click unconsumed for the list view.
                return false;
            }
        });

            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Returning true marks the tap as handled, so only onItemClick drives
                    // expansion; exceptions are printed and swallowed.
                    try{ onItemClick(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;

                }
        });


        // The adapter's own delete button opens the same confirmation as a long press.
        adapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(view.getId() == R.id.item_group_id_delete){
                    showDeleteDialog(position);
                }
            }
        });

        // The first two menu entries pass the uid from UserPrefs to the presenter; the third hands
        // the report to AppUtils.shareBodyFatReport.
        mTitleMenu.setOnViewClickListener(new WeightHistoryTitleMenu.OnViewClickListener() {
            @Override
            public void onAllDataClick() {
                mPresenter.selectUnit(HistoryActivity.this, UserPrefs.getInstance().getUid());
            }

            @Override
            public void onCurrentDataClick() {
                mPresenter.clearData(HistoryActivity.this, UserPrefs.getInstance().getUid());
            }

            @Override
            public void onCurrentMonthDataClick() {
                AppUtils.shareBodyFatReport(HistoryActivity.this, settingManager);

            }
        });
    }

    /**
     * Sets up the title bar, enables both pull to refresh and pull up loading, and attaches the
     * presenter that the title menu callbacks use; onDestroy detaches it.
     */
    @Override
    public void initView() {
        mTitleMenu.hideMenu();
        iv_Left.setVisibility(View.VISIBLE);
        iv_title_share.setVisibility(View.VISIBLE);
        iv_title_share.setImageResource(R.mipmap.history_btn_share);
        iv_title_share_left.setVisibility(View.VISIBLE);
        // The compare button's icon comes from the current theme.
        int id = ThemeManager.getInstance(context).getCompareIcon();
        iv_title_share_left.setImageResource(id);
        tvTitle.setText(getString(com.dornenex.theme.R.string.history_title));
        DensityUtils.applyStatusBar(context);
        refreshHistoricData.setRefreshHeader(new ClassicsHeader(this));
        refreshHistoricData.setRefreshFooter(new ClassicsFooter(this));
        refreshHistoricData.setEnableRefresh(true);
        refreshHistoricData.setEnableLoadMore(true);
        mPresenter = new HistoryPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers the case where initView never ran and no presenter was created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick({R.id.iv_Left, R.id.iv_title_share, R.id.iv_title_share_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_Left:
                ActivityNavigator.goBack(this);
                break;
            case R.id.iv_title_share:
                // The share button toggles the title menu rather than sharing directly.
                if (mTitleMenu.isMenuVisible()) {
                    mTitleMenu.hideMenu();
                } else {
                    mTitleMenu.showMenu();
                }
                break;
            case R.id.iv_title_share_left:
                // Comparison needs at least two records; with fewer, the user is told to weigh
                // first.
                List<BodyFat> bodyFatList = BodyFatDao2.queryLatestBodyFats(settingManager.getUid(), 0);
                if (bodyFatList != null && bodyFatList.size() >= 2) {
                    Intent intent = new Intent(HistoryActivity.this, PkListDataActivity.class);
                    intent.putExtra("historyTag", 1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(context, getString(com.dornenex.theme.R.string.go_to_weighing));
                }

                break;
        }
    }

    /**
     * Advances pageNow before querying, so the second pull up asks for offset 20. A null or empty
     * page stops further loading until the next refresh. A non-empty page is appended after 600 ms
     * on mHandler, and finishLoadMore runs only after the rows are added.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNow++;
        List<BodyFat> moreList = BodyFatDao2.queryBodyFats(settingManager.getUid(), pageNow * offSet);
        if (moreList == null || moreList.isEmpty()) {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bodyFats.addAll(moreList);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }, 600);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and the no-more-data flag so a later pull up starts again at offset 10.
        refreshLayout.setNoMoreData(false);
        pageNow = 0;
        if (bodyFats != null) {
            // The current adapter still reads this list instance, so clearing it and notifying
            // empties the visible rows before the requery.
            bodyFats.clear();
            adapter.notifyDataSetChanged();
        }
        // On data, a new adapter is built over the new list; on none, the empty view is shown. The
        // refresh indicator is finished either way.
        bodyFats = BodyFatDao2.queryBodyFats(settingManager.getUid(), pageNow * offSet);
        if (bodyFats == null || bodyFats.isEmpty()) {// 没有数据了
            tvNoData.setVisibility(View.VISIBLE);
            refreshHistoricData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            refreshHistoricData.setVisibility(View.VISIBLE);
            adapter = new HistoryAdapter(bodyFats, HistoryActivity.this);
            expandableListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
    }
}
