/*
 * Shows the detail page for one body-composition item passed in the fragment arguments: its name,
 * value, icon, a description, a range bar with the value placed on it, a status text and advice.
 * newInstance stores the BodyItem under "body_fat_detail". onCreateView inflates the layout and
 * binds the ButterKnife fields, then initComp reads the item back and picks what to show by
 * comparing the item's name with localized strings. For most metrics BodyIndexEvaluator builds the
 * bar's ranges, updates the bar and status text, and returns advice text. The body type metric
 * instead highlights one cell of a nine-cell grid through initBodyType. A last pass hides the
 * advice block when it is empty and hides the status and advice views under a Japanese locale.
 */
package com.dornenex.healthu.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornenex.healthu.R;
import com.dornenex.healthu.entity.BodyItem;
import com.dornenex.healthu.ui.widget.SlideLineBarView;
import com.dornenex.healthu.view.ImageTextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BodyIndexEvaluator;
import unnamed.Logger2;

/**
 * Must be created through newInstance, because initComp reads its BodyItem from the arguments with
 * no fallback.
 */
public class BodyFatDetailFragment extends Fragment {

    /**
     * Read from the arguments in initComp; stays null until onCreateView has run.
     */
    private BodyItem bodyItem;

    @BindView(R.id.ivBodyIcon)
    ImageView ivBodyIcon;
    @BindView(R.id.tvBodyName)
    TextView tvBodyName;
    @BindView(R.id.tvBodyValue)
    TextView tvBodyValue;

    @BindView(R.id.tv_describe)
    TextView tv_describe;

    @BindView(R.id.slideLineBarView)
    SlideLineBarView slideLineBarView;
    @BindView(R.id.tv_measure_status)
    TextView tv_measure_status;
    @BindView(R.id.tv_measure_describe)
    TextView tv_measure_describe;

    @BindView(R.id.tv_coups)
    TextView tv_coups;
    @BindView(R.id.tv_bestWays)
    TextView tv_bestWays;
    @BindView(R.id.ll_BodyType)
    LinearLayout ll_BodyType;
    @BindView(R.id.ll_Grid)
    LinearLayout ll_Grid;
    /**
     * The nine grid cells used only for the body type metric; initBodyType highlights at most one
     * of them, for example the slim label maps to cell 7 and the standard label to cell 5.
     */
    @BindView(R.id.imageTextType1)
    ImageTextView imageTextType1;
    @BindView(R.id.imageTextType2)
    ImageTextView imageTextType2;
    @BindView(R.id.imageTextType3)
    ImageTextView imageTextType3;
    @BindView(R.id.imageTextType4)
    ImageTextView imageTextType4;
    @BindView(R.id.imageTextType5)
    ImageTextView imageTextType5;
    @BindView(R.id.imageTextType6)
    ImageTextView imageTextType6;
    @BindView(R.id.imageTextType7)
    ImageTextView imageTextType7;
    @BindView(R.id.imageTextType8)
    ImageTextView imageTextType8;
    @BindView(R.id.imageTextType9)
    ImageTextView imageTextType9;


    /**
     * Puts the item in a Bundle, so it is kept with the fragment's arguments when the system
     * recreates the fragment.
     */
    public static BodyFatDetailFragment newInstance(BodyItem bodyItem) {
        BodyFatDetailFragment bodyFatDetailFragment = new BodyFatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("body_fat_detail", bodyItem);
        bodyFatDetailFragment.setArguments(bundle);
        return bodyFatDetailFragment;
    }

    /**
     * Annotated for API 24 because it calls initComp, which carries the same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bodyfat_detail, container, false);
        // Binding must come before initComp, which writes to every bound field.
        ButterKnife.bind(this, view);

        initComp();
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initComp() {

        // Precondition: the arguments hold a BodyItem under this key, as newInstance sets it;
        // getName below is called on it without a null check.
        bodyItem = getArguments().getParcelable("body_fat_detail");
        Logger2.log("**bodyItem**" + bodyItem);
        String name = bodyItem.getName();
        tvBodyName.setText(name);
        tvBodyValue.setText(bodyItem.getValue());
        slideLineBarView.setShowTipText(true);
        // The status text falls back to the raw value string when the item carries no index label.
        if (bodyItem.getBodyIndex() != null) {
            tv_measure_status.setText(bodyItem.getBodyIndex());
        } else {
            tv_measure_status.setText(bodyItem.getValue());
        }

        // Stays null for the metrics that compute no advice (lean body mass, body type, standard
        // weight) and when the name matches none of the labels, so the advice block below is
        // hidden in those cases.
        String bestWays = null;

        // The branches are separate ifs matched against localized labels, so the item's name must
        // have been built in the current locale; a name that matches no label leaves the layout's
        // defaults in place. Each branch sets the description and icon, feeds setData a range list
        // with this metric's value and an integer that differs per metric, and gets advice from
        // the matching update call.
        if (name.equals(getString(com.dornenex.theme.R.string.weight))) {
            tv_describe.setText(com.dornenex.theme.R.string.weight_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_weight_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildWeightRanges(getContext(), bodyItem.getHtSex(), bodyItem.getHtHeightCm()),
                    bodyItem.getHtWeightKg(), 1);
            bestWays = BodyIndexEvaluator.updateWeightStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtHeightCm(), bodyItem.getHtWeightKg(),
                    slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.heart_name))) {
            tv_describe.setText(com.dornenex.theme.R.string.heart_introduction);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_heartrate_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildHeartLevelRanges(getContext()), bodyItem.getHeartRate(), 4);
            bestWays = BodyIndexEvaluator.updateHeartStatus(getContext(), bodyItem.getHeartRate(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.bmi))) {
            tv_describe.setText(com.dornenex.theme.R.string.bmi_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_bmi_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildBmiRanges(getContext()), bodyItem.getHtBMI(), 0);
            bestWays = BodyIndexEvaluator.updateBmiStatus(getContext(), bodyItem.getHtBMI(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.basicMetabolism))) {
            tv_describe.setText(com.dornenex.theme.R.string.bmr_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_basalmetabolism_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildBodyFatRanges(getContext(), bodyItem.getHtSex(), bodyItem.getHtAge(), bodyItem.getHtWeightKg(), bodyItem.getHtBMR()),
                    bodyItem.getHtBMR(), 3);
            bestWays = BodyIndexEvaluator.updateBmrStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtAge(), bodyItem.getHtWeightKg(), bodyItem.getHtBMR(),
                    slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.BodyMoistureRate))) {
            tv_describe.setText(com.dornenex.theme.R.string.water_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_moisturerate_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildRangesByGroup(getContext(), bodyItem.getHtSex()), bodyItem.getHtWaterPercentage(),
                    2);
            bestWays = BodyIndexEvaluator.updateWaterStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtWaterPercentage(), slideLineBarView, tv_measure_describe);
        }

        if (name.equals(getString(com.dornenex.theme.R.string.muscleMass))) {
            tv_describe.setText(com.dornenex.theme.R.string.muscle_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_muscle_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildSkeletalMuscleRanges(getContext(), bodyItem.getHtSex(), bodyItem.getHtHeightCm()), bodyItem.getHtMuscleKg(),
                    1);
            bestWays = BodyIndexEvaluator.updateMuscleStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtHeightCm(), bodyItem.getHtMuscleKg(),
                    slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.visceralFat))) {
            tv_describe.setText(com.dornenex.theme.R.string.visceralFat_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_visceralfat_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildSpecialBmiEntries(getContext()), bodyItem.getHtVFAL(),
                    0);
            bestWays = BodyIndexEvaluator.updateVisceralFatStatus(getContext(), bodyItem.getHtVFAL(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.boneMass))) {
            tv_describe.setText(com.dornenex.theme.R.string.boneAge_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_bonemass_below);
            // The bone ranges depend on both body weight and sex, and they are built before
            // setData to place the bone mass value.
            ArrayList loadBoneArrayList = BodyIndexEvaluator.buildInsufficientRanges(getContext(),
                    bodyItem.getHtWeightKg(), bodyItem.getHtSex());
            slideLineBarView.setData(loadBoneArrayList, bodyItem.getHtBoneKg(), 1);
            bestWays = BodyIndexEvaluator.updateBoneAgeStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtWeightKg(), bodyItem.getHtBoneKg(),
                    slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.protein))) {
            tv_describe.setText(com.dornenex.theme.R.string.protein_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_protein_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildLowStandardRanges(getContext()),
                    bodyItem.getHtProteinPercentage(), 2);
            bestWays = BodyIndexEvaluator.updateProteinStatus(getContext(), bodyItem.getHtProteinPercentage(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.leanBodyMass))) {
            tv_describe.setText(com.dornenex.theme.R.string.noFatWeight_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_fatbodyweight_below);
            // Lean body mass has no range or status: the bar, status and status description are
            // hidden and no advice is produced.
            slideLineBarView.setVisibility(View.GONE);
            tv_measure_status.setVisibility(View.GONE);
            tv_measure_describe.setVisibility(View.GONE);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.obesityLevels))) {
            tv_describe.setText(com.dornenex.theme.R.string.obesity_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_obesityrating_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildFullBmiRanges(getContext()),
                    bodyItem.getHtBMI(), 0);
            bestWays = BodyIndexEvaluator.updateObesityStatus(getContext(), bodyItem.getHtBMI(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.bodyFat))) {
            tv_describe.setText(com.dornenex.theme.R.string.fat_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_fat_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildBodyCompositionRanges(getContext(), bodyItem.getHtSex(), bodyItem.getHtAge()),
                    bodyItem.getHtBodyfatPercentage(), 2);
            bestWays = BodyIndexEvaluator.updateFatStatus(getContext(), bodyItem.getHtSex(), bodyItem.getHtAge(), bodyItem.getHtBodyfatPercentage(),
                    slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.subcutaneousFat))) {
            tv_describe.setText(com.dornenex.theme.R.string.subFat_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_subcutaneousfatrate_below);
            slideLineBarView.setData(BodyIndexEvaluator.buildRangesByGender(getContext(), bodyItem.getHtSex()),
                    bodyItem.getValueNoUnit(), 2);
            // Subcutaneous fat is the only metric placed on the bar with getValueNoUnit instead of
            // a dedicated getter.
            bestWays = BodyIndexEvaluator.updateSubcutaneousFatStatus(getContext(), bodyItem.getHtSex(), bodyItem.getValueNoUnit(), slideLineBarView, tv_measure_describe);

            // Under French the value is kept to one line and the name shrunk to 12sp (setTextSize
            // takes sp).
            String language = AppUtils.getLanguageCode(getContext());
            if (language.equalsIgnoreCase("fr")) {
                tvBodyValue.setSingleLine();
                tvBodyName.setTextSize(12);
            }
        }
        if (name.equals(getString(com.dornenex.theme.R.string.bodyAge))) {
            tv_describe.setText(com.dornenex.theme.R.string.bodyAge_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_bodyage_below);
            slideLineBarView.setVisibility(View.VISIBLE);
            slideLineBarView.setData(BodyIndexEvaluator.buildBodyAgeRanges(getContext(), bodyItem.getHtAge()),
                    bodyItem.getHtBodyAge(), 0);
            bestWays = BodyIndexEvaluator.updateBodyAgeStatus(getContext(), bodyItem.getHtAge(), bodyItem.getHtBodyAge(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.bodyScore))) {
            tv_describe.setText(com.dornenex.theme.R.string.bodyGrade_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_bodyscore_below);
            slideLineBarView.setVisibility(View.VISIBLE);
            slideLineBarView.setData(BodyIndexEvaluator.buildBodyGradeRanges(getContext()),
                    bodyItem.getHtBodyScore(), 0);
            bestWays = BodyIndexEvaluator.updateBodyGradeStatus(getContext(), bodyItem.getHtBodyScore(), slideLineBarView, tv_measure_describe);
        }
        if (name.equals(getString(com.dornenex.theme.R.string.bodyType))) {
            tv_describe.setText(com.dornenex.theme.R.string.bodyType_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_bodytype_below);
            slideLineBarView.setVisibility(View.GONE);
            tv_measure_status.setVisibility(View.GONE);
            tv_measure_describe.setVisibility(View.GONE);
            // Body type replaces the bar and status views with the grid block.
            ll_BodyType.setVisibility(View.VISIBLE);
            // Make the body type grid square
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_Grid.getLayoutParams();
            // Copies the width from the grid's layout params into its height, so a fixed pixel
            // width yields an equal height.
            layoutParams.height = layoutParams.width;
            ll_Grid.setLayoutParams(layoutParams);
            // Highlights the cell whose label equals the item's value string.
            initBodyType(bodyItem.getValue());
        }
        if (name.equals(getString(com.dornenex.theme.R.string.standardWeight))) {
            tv_describe.setText(com.dornenex.theme.R.string.standardWeight_describe);
            ivBodyIcon.setImageResource(com.dornenex.theme.R.mipmap.home_ic_standardweight_below);
            slideLineBarView.setVisibility(View.GONE);
            tv_measure_status.setVisibility(View.GONE);
            tv_measure_describe.setVisibility(View.GONE);
        }

        // Advice is shown only when non-empty, and its header tv_coups is toggled with it; an
        // empty string gets the same hidden result as null.
        if (bestWays != null && !bestWays.isEmpty()) {
            tv_bestWays.setText(bestWays);
            tv_coups.setVisibility(View.VISIBLE);
            tv_bestWays.setVisibility(View.VISIBLE);
        } else {
            tv_bestWays.setText("");
            tv_coups.setVisibility(View.GONE);
            tv_bestWays.setVisibility(View.GONE);
        }

        // Under Japanese the status text becomes INVISIBLE, keeping its space, while the
        // description and advice views become GONE. Each check runs only on a view that is still
        // VISIBLE, so views hidden by a branch above stay GONE and are never changed to INVISIBLE.
        if (tv_measure_status.getVisibility() == View.VISIBLE) {
            tv_measure_status.setVisibility(AppUtils.getLanguageCode(getActivity()).equals("ja") ? View.INVISIBLE : View.VISIBLE);
        }
        if (tv_measure_describe.getVisibility() == View.VISIBLE) {
            tv_measure_describe.setVisibility(AppUtils.getLanguageCode(getActivity()).equals("ja") ? View.GONE : View.VISIBLE);
        }
        if (tv_coups.getVisibility() == View.VISIBLE) {
            tv_coups.setVisibility(AppUtils.getLanguageCode(getActivity()).equals("ja") ? View.GONE : View.VISIBLE);
        }
        if (tv_bestWays.getVisibility() == View.VISIBLE) {
            tv_bestWays.setVisibility(AppUtils.getLanguageCode(getActivity()).equals("ja") ? View.GONE : View.VISIBLE);
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initBodyType(String bodyType) {
        Context context = getContext();
        String languagetype = AppUtils.getLanguageCode(context);
        if (languagetype.equalsIgnoreCase("it") ||
                languagetype.equalsIgnoreCase("ar")) {
            imageTextType1.setImageTextSize(10);
            imageTextType2.setImageTextSize(10);
            imageTextType3.setImageTextSize(10);
            imageTextType4.setImageTextSize(10);
            imageTextType5.setImageTextSize(10);
            imageTextType6.setImageTextSize(10);
            imageTextType7.setImageTextSize(10);
            imageTextType8.setImageTextSize(10);
            imageTextType9.setImageTextSize(10);
        }

        // An empty or null body type leaves every cell in its default, unhighlighted state.
        if (TextUtils.isEmpty(bodyType)) {
            return;
        }
        // Compares the value with each localized body type label in turn; the first match swaps
        // that one cell to its blue image and white text, so at most one cell changes. The cells
        // are not in label order, for example the more obese label maps to cell 1 and the more
        // muscle label to cell 9.
        if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodySlim))) {
            imageTextType7.setImageRes(R.mipmap.bodytype_blue_7);
            imageTextType7.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodySlimMuscle))) {
            imageTextType8.setImageRes(R.mipmap.bodytype_blue_8);
            imageTextType8.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyMoreMuscle))) {
            imageTextType9.setImageRes(R.mipmap.bodytype_blue_9);
            imageTextType9.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyLittleExercise))) {
            imageTextType4.setImageRes(R.mipmap.bodytype_blue_4);
            imageTextType4.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyStandard))) {
            imageTextType5.setImageRes(R.mipmap.bodytype_blue_5);
            imageTextType5.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyStandardMuscle))) {
            imageTextType6.setImageRes(R.mipmap.bodytype_blue_6);
            imageTextType6.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyMoreObsity))) {
            imageTextType1.setImageRes(R.mipmap.bodytype_blue_1);
            imageTextType1.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyLittleMuscle))) {
            imageTextType2.setImageRes(R.mipmap.bodytype_blue_2);
            imageTextType2.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyFatMuscle))) {
            imageTextType3.setImageRes(R.mipmap.bodytype_blue_3);
            imageTextType3.setImageTextColor(R.color.white);
        } else if (bodyType.equals(context.getString(com.dornenex.theme.R.string.bodyUndefine))) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
