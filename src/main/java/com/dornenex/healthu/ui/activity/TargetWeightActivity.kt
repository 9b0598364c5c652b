/*
 * Lets the user pick a target weight on a ruler in kg, lb or st (unit 3), keeps the pick in
 * kilograms and uploads it through the presenter. initData reads the stored target, and
 * invalidateStyle sets up the ruler for the current unit, then refreshes the current weight, the
 * stored target and their comparison. Ruler moves go through invalidateStyleWithWeightChange,
 * which turns the shown value back into kilograms in tempWeightKG. The commit button sends that
 * value, and the view callbacks close the screen on success or show a network-error toast on
 * failure.
 */
package com.dornenex.healthu.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornenex.healthu.base.mvp.BaseMvpActivity
import com.dornenex.healthu.ui.widget.RulerViewWeight
import com.dornenex.theme.R
import unnamed.AppUtils
import unnamed.BodyFatDao2
import unnamed.EventBusManager
import unnamed.ThemeManager
import unnamed.ToastUtil
import unnamed.TargetWeightPresenter
import unnamed.TargetWeightView
import unnamed.UnitConverter
import unnamed.WeightUnitValue
import unnamed.WeightValue

class TargetWeightActivity : BaseMvpActivity<TargetWeightView, TargetWeightPresenter>(), TargetWeightView {


    override fun getLayoutId(): Int = com.dornenex.healthu.R.layout.activity_target_weight_layout
    override fun getMContext(): Context = this@TargetWeightActivity
    override fun initData() {
        mPresenter.loadData()
        // Read only here, so later ruler moves never change mTargetWeightKG or the comparison
        // shown by compareWeight.
        mTargetWeightKG = settingManager.targetWeight
        invalidateStyle(mTargetWeightKG)
        showCurrentWeight()
        showTargetWeight()
        compareWeight()
        // With no stored measurement compareWeight shows the "weigh now" button; the current
        // weight reads "--".
        if (mCurrentWeightKG == 0.0) {
            mCurrentWeightTV.text = "--"
        }
    }

    override fun initEvent() {
    }

    override fun creatPresenter(): TargetWeightPresenter {
        return TargetWeightPresenter()
    }

    private lateinit var ivLeft: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var mUnitNameTV: TextView
    private lateinit var mRulerWeightRVW: RulerViewWeight
    private lateinit var mGoToScaleLL: LinearLayout
    private lateinit var mGoToScaleTV: TextView
    private lateinit var mCommitTV: TextView
    private lateinit var mCurrentSelectWeightTV: TextView
    private lateinit var mCurrentWeightTV: TextView
    private lateinit var mWeightStatusIV: ImageView
    private lateinit var mTargetWeightTV: TextView
    private lateinit var mUnitNameRulerTV: TextView

    /**
     * Stored target in kg, and 0.0 when none is set; compareWeight treats 0.0 as "no target".
     */
    private var mTargetWeightKG: Double = 0.0
    /**
     * Weight from the stored measurement, staying 0.0 when BodyFatDao2 finds no record for the
     * user.
     */
    private var mCurrentWeightKG: Double = 0.0
    /**
     * The ruler selection in kilograms. It is what the commit button uploads and what unitSwitch
     * redraws from.
     */
    private var tempWeightKG: Double = 0.0

    override fun initView() {
        ivLeft = findViewById(com.dornenex.healthu.R.id.iv_Left)
        tvTitle = findViewById(com.dornenex.healthu.R.id.tv_title)
        mUnitNameTV = findViewById(com.dornenex.healthu.R.id.mUnitNameTV)
        mRulerWeightRVW = findViewById(com.dornenex.healthu.R.id.mRulerWeightRVW)
        mGoToScaleTV = findViewById(com.dornenex.healthu.R.id.mGoToScaleTV)
        mCommitTV = findViewById(com.dornenex.healthu.R.id.mCommitTV)
        mCurrentSelectWeightTV = findViewById(com.dornenex.healthu.R.id.mCurrentSelectWeightTV)
        mCurrentWeightTV = findViewById(com.dornenex.healthu.R.id.mCurrentWeightTV)

        mWeightStatusIV = findViewById(com.dornenex.healthu.R.id.mWeightStatusIV)
        mGoToScaleLL = findViewById(com.dornenex.healthu.R.id.mGoToScaleLL)
        mTargetWeightTV = findViewById(com.dornenex.healthu.R.id.mTargetWeightTV)
        mUnitNameRulerTV = findViewById(com.dornenex.healthu.R.id.mUnitNameRulerTV)

        ivLeft.visibility = View.VISIBLE
        ivLeft.setOnClickListener {
            finish()
        }
        tvTitle.visibility = View.VISIBLE
        tvTitle.setText(R.string.theTargetWeight)
        mUnitNameTV.setOnClickListener { unitSwitch() }
        mRulerWeightRVW.setOnValueChangeListener(object : RulerViewWeight.OnValueChangeListener {
            override fun onValueChange(f: Float) {
                invalidateStyleWithWeightChange(f)
            }
        })
        mGoToScaleTV.setOnClickListener {
            EventBusManager.getInstance().post("FLAG_UPDATE_HOME_PAGER_AND_SHOW_SCALEPO")
            startActivity(Intent(getMContext(), MainActivity::class.java))
        }
        mCommitTV.setOnClickListener {
            // Uploads the current ruler selection, not the stored target; if the ruler was never
            // moved, this is the value invalidateStyle started from.
            mPresenter.uploadTargetWeight(getMContext(), tempWeightKG)
            tempWeightKG.toString()
        }

        ThemeManager.getInstance(context).applyTheme(mCommitTV)
    }

    /**
     * Receives the ruler value in the unit currently selected and stores its kilogram equivalent,
     * so a switch of unit or a commit always works in kg.
     */
    private fun invalidateStyleWithWeightChange(value: Float) {
        val unit = settingManager.weightUnit
        val i = value.toInt() // 整数部分
        var f = value.toDouble()

        //紧紧是显示选中的重量。以及对应的 kg值
        mCurrentSelectWeightTV.text = i.toString()
        // For lb the label keeps only the integer part set above, while st shows the full decimal
        // value, for example 11.5 rather than 11.
        when (unit) {
            1 -> {
                f = valueOfLbToKg(f).toDouble()
                tempWeightKG = f
            }

            3 -> {
                tempWeightKG = valueOfStToKg(f)
                mCurrentSelectWeightTV.text = value.toString()
            }

            else -> {
                tempWeightKG = value.toDouble()
                mCurrentSelectWeightTV.text = i.toString()
            }
        }
    }

    /**
     * The parameter named kg holds the ruler's lb value here; it is narrowed to Float before
     * conversion.
     */
    private fun valueOfLbToKg(kg: Double): Float {
        val kgBigDecimal = kg.toFloat()
        return UnitConverter.lbToKg(kgBigDecimal)
    }


    private fun valueOfStToKg(kg: Double): Double {
        val value = WeightValue(kg).toValue()
        // Keeps the converted weight within the 30 to 220 kg range that the kg ruler also uses; a
        // result of 250 becomes 220 and one of 10 becomes 30.
        return Math.max(30.0, Math.min(220.0, value))
    }

    private fun invalidateStyle(targetWeightKG: Double) {
        tempWeightKG = targetWeightKG

        //对输入的kg进行过滤
        if (tempWeightKG < 30 || tempWeightKG > 220) {
            // Out-of-range values, including 0.0 when no target is stored, reset to 30 rather than
            // clamp: 250 becomes 30, not 220.
            tempWeightKG = 30.0
        }
        val kg = tempWeightKG
        val xj: WeightUnitValue
        val m: Float
        val r1: Float
        val r2: Float
        val r3: Float
        // Each branch sets the ruler range, step and unit labels for one unit. Any other unit
        // value leaves the ruler and labels as they were.
        when (settingManager.weightUnit) {

            0 -> {
                mCurrentSelectWeightTV.text = UnitConverter.roundWeight(kg).toInt().toString()

                mRulerWeightRVW.setValue(kg.toFloat(), 30f, 220f, 1f)
                mUnitNameRulerTV.text = "kg"
                mUnitNameTV.text = "kg"
            }

            1 -> {
                //lb 的单位
                val kgBigDecimal = kg.toFloat()
                UnitConverter.kgToLb(kgBigDecimal)
                // The lb ruler bounds are the 30 and 220 kg limits converted, so the selectable
                // range is the same whichever unit is chosen.
                r1 = UnitConverter.kgToLb(kg.toFloat())
                r2 = UnitConverter.kgToLb(30f)
                r3 = UnitConverter.kgToLb(220f)

                mCurrentSelectWeightTV.text = r1.toString()

                mRulerWeightRVW.setValue(r1, r2, r3, 1f)
                mUnitNameRulerTV.text = "lb"
                mUnitNameTV.text = "lb"
            }

            3 -> {
                xj = WeightValue(kg)

                mUnitNameRulerTV.text = xj.unitString
                mUnitNameTV.text = xj.unitString
                m = UnitConverter.roundToFloat(xj.value)
                mCurrentSelectWeightTV.text = m.toString()
                // The st ruler moves in 0.1 steps, unlike the whole-number steps of the kg and lb
                // rulers.
                mRulerWeightRVW.setValue(m, 4.72f, 34.64f, 0.1f)
            }
        }

        // Overwrites whatever text the unit branch wrote, so the label always comes from
        // AppUtils.formatWeightValue for tempWeightKG.
        mCurrentSelectWeightTV.text =
            AppUtils.formatWeightValue(settingManager, tempWeightKG).toString()

        showCurrentWeight()
        showTargetWeight()
        compareWeight()

    }

    private fun showTargetWeight() {
        val targetWeight = settingManager.targetWeight
        // Shows the dash placeholder followed by the current unit label when no target is stored.
        if (targetWeight == 0.0) {
            val formatWeightUnit = AppUtils.getWeightUnitLabel(settingManager)
            mTargetWeightTV.text = "--$formatWeightUnit"
        } else {
            val formatWeightDetailed =
                AppUtils.formatWeightDetailed(settingManager, settingManager.targetWeight)
            mTargetWeightTV.text = formatWeightDetailed.toString()
        }
    }

    private fun showCurrentWeight() {
        val bodyFat = BodyFatDao2.findByUid(settingManager.uid)
        // When no record exists, mCurrentWeightKG and the text keep their earlier values; initData
        // then writes "--".
        if (bodyFat != null) {
            mCurrentWeightKG = bodyFat.weightKg
            mCurrentWeightTV.text = AppUtils.getWeightText(
                settingManager, bodyFat.weightKg,
                bodyFat.accuracyType
            )
        }
    }

    private fun compareWeight() {
        //当前的
        val currentWeightKG = mCurrentWeightKG
        val targetWeightKG = mTargetWeightKG
        // With no current weight the button invites weighing and stays enabled; its click opens
        // MainActivity.
        if (currentWeightKG == 0.0) {
            mWeightStatusIV.visibility = View.GONE
            mGoToScaleTV.setTextColor(getMContext().resources.getColor(R.color.col_5998F5))
            mGoToScaleLL.setBackgroundResource(com.dornenex.healthu.R.drawable.background_radius_23_5998f5)
            mGoToScaleTV.text = getString(R.string.weight_now)
            mGoToScaleTV.isEnabled = true
            return
        }
        // A current weight without a target disables the button, because no difference can be
        // computed.
        if (targetWeightKG == 0.0) {
            mGoToScaleTV.isEnabled = false
            mWeightStatusIV.visibility = View.GONE
            mGoToScaleTV.text = "--"
            return
        }

        //需要减的体重
        val lossWeightKg: Double = currentWeightKG - targetWeightKG
        //减的文字
        val formatWeightWithUnit =
            AppUtils.formatWeightWithUnit(settingManager, Math.abs(lossWeightKg))

        // Disabled while it shows the difference. It stays enabled only when there is no
        // current weight.
        mGoToScaleTV.isEnabled = false
        // Positive means above target: current 80 and target 70 gives 10, shown with the down icon
        // as weight to lose. Current 75 and target 80 gives -5, shown as 5 with the up icon. Equal
        // weights fall into the else branch.
        if (lossWeightKg > 0) {
            mGoToScaleLL.setBackgroundResource(R.drawable.app_drawable_5998f5_r20)
            mWeightStatusIV.visibility = View.VISIBLE
            mWeightStatusIV.setImageResource(com.dornenex.healthu.R.mipmap.ic_down)
            mGoToScaleTV.text = (getString(R.string.need_loss_weight) + formatWeightWithUnit)
        } else {
            mGoToScaleLL.setBackgroundResource(R.drawable.app_drawable_5998f5_r20)
            mWeightStatusIV.visibility = View.VISIBLE
            mWeightStatusIV.setImageResource(com.dornenex.healthu.R.mipmap.ic_up)
            // The text is set to white only in this branch; the positive branch keeps whatever
            // colour was set before.
            mGoToScaleTV.setTextColor(getMContext().resources.getColor(com.dornenex.healthu.R.color.color_white))
            mGoToScaleTV.text = (getString(R.string.need_dynamiting) + formatWeightWithUnit)
        }
    }

    // 依次切换 kg(0) -> lb(1) -> st(3) -> kg(0)
    private fun unitSwitch() {
        // An unknown unit value is left unchanged, but the screen is still redrawn.
        when (settingManager.weightUnit) {
            0 -> settingManager.weightUnit = 1
            1 -> settingManager.weightUnit = 3
            3 -> settingManager.weightUnit = 0
        }
        // Redraws from tempWeightKG, so the current selection carries over to the new unit instead
        // of resetting to the stored target.
        invalidateStyle(tempWeightKG)
    }

    override fun uploadUserInfoSuccess() {
        finish()
    }

    override fun uploadUserInfoFail() {
        ToastUtil.show(this@TargetWeightActivity, R.string.netError)
    }

}
