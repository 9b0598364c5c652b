/*
 * Grades body measurements such as BMI, body fat, muscle, water, bone mass, heart rate and body
 * age into small integer levels and into status strings read from string resources through the
 * Context. Most measures have a level method and a text method; some text methods call the level
 * method, while others repeat its thresholds inline. A second group takes status text back and
 * picks a drawable or colour by comparing it with the same string resources, so text and colour
 * are linked only through those resource values. All methods are static and keep no state. The
 * get... methods at the end forward to the evaluators above.
 */
package unnamed;

import android.content.Context;

import com.dornenex.theme.R;
import com.norveto.ppscale.vo.PPBodyType;

/**
 * 身体指标等级评估工具类（与View无关）
 * 依赖：Context 和 string 文件中的等级字符串
 */
public abstract class BodyMetricsEvaluator {

	// ==================== BMI 分级（返回数值等级） ====================
	/**
	 * BMI 等级评估
	 * @return 1-6 的等级，超出范围返回 2
	 */
	public static int bmiCategory(double bmi) {
		// Upper bounds are exclusive: 18.5 gives 2, 24.9 gives 3 and 35 gives 5. A negative value
		// fails the first test but passes bmi < 24.9, so it gets 2. Values of 90 or more and NaN
		// fail every test and fall through to the final 2.
		if (bmi >= 0 && bmi < 18.5) return 1;
		if (bmi < 24.9) return 2;
		if (bmi < 29.9) return 3;
		if (bmi < 35) return 4;
		if (bmi < 40) return 5;
		if (bmi < 90) return 6;
		return 2;
	}

	// ==================== 比值等级 ====================
	/**
	 * 比值等级
	 * @return 1-偏低, 2-标准, 3-偏高
	 */
	public static int ratioLevel(double ratio) {
		// 16 already counts as standard, and 20 still does: 15.9 gives 1, 20 gives 2 and 20.1
		// gives 3.
		if (ratio < 16) return 1;
		if (ratio <= 20) return 2;
		return 3;
	}

	// ==================== 体脂率（返回数值等级） ====================
	/**
	 * 体脂率等级
	 * @param sex 1-男
	 * @param bodyFat 体脂率(%)
	 * @return 1-偏低, 2-标准, 3-偏高, 4-过高
	 */
	public static int bodyFatLevel(int sex, double bodyFat) {
		// Any sex value other than 1 takes the second branch. Each bound is exclusive, so a male
		// reading of exactly 16.7 already gives 3.
		if (sex == 1) {  // 男
			if (bodyFat < 8.6) return 1;
			if (bodyFat < 16.7) return 2;
			if (bodyFat < 20.7) return 3;
			return 4;
		} else {  // 女
			if (bodyFat < 18.5) return 1;
			if (bodyFat < 26.7) return 2;
			if (bodyFat < 30.8) return 3;
			return 4;
		}
	}

	/** 返回等级文字描述（阈值为 float 精度） */
	public static String bodyFatLevelText(Context ctx, int sex, double bodyFat) {
		// The cut points match bodyFatLevel, but they are float literals widened to double, so a
		// value exactly on a cut point can land one band lower. For example, 8.6f widens to about
		// 8.6000004, so a male reading of 8.6 gets the lower text here while bodyFatLevel returns
		// 2.
		if (sex == 1) {
			if (bodyFat < 8.6f) return ctx.getString(R.string.lower);
			if (bodyFat < 16.7f) return ctx.getString(R.string.standard);
			if (bodyFat < 20.7f) return ctx.getString(R.string.overHeight);
			return ctx.getString(R.string.overOverHeight);
		}
		// Reached for every sex value other than 1.
		if (bodyFat < 18.5f) return ctx.getString(R.string.lower);
		if (bodyFat < 26.7f) return ctx.getString(R.string.standard);
		if (bodyFat < 30.8f) return ctx.getString(R.string.overHeight);
		return ctx.getString(R.string.overOverHeight);
	}

	// ==================== 脂肪等级 ====================
	/**
	 * 脂肪等级
	 * @return 1-标准, 2-警戒, 3-危险
	 */
	public static int fatRateLevel(double fatRate) {
		// Upper bounds are inclusive: 9 gives 1, 14 gives 2 and 14.1 gives 3.
		if (fatRate <= 9) return 1;
		if (fatRate <= 14) return 2;
		return 3;
	}

	/** 脂肪等级文字 */
	public static String fatRateText(Context ctx, double fatRate) {
		// Takes the band from fatRateLevel, so a threshold change there also changes this text.
		int level = fatRateLevel(fatRate);
		switch (level) {
			case 1: return ctx.getString(R.string.standard);
			case 2: return ctx.getString(R.string.alter);
			case 3: return ctx.getString(R.string.danger);
			default: return "";
		}
	}

	// ==================== 肌肉量等级 ====================
	/**
	 * 肌肉量等级
	 * @param sex 1-男
	 * @param muscleMass 肌肉量
	 * @return 1-偏低, 2-标准, 3-优
	 */
	public static int muscleMassLevel(int sex, double muscleMass) {
		// The bounds are 55/65 for sex 1 and 45/60 otherwise, both inclusive. A male value of 55
		// gives 1, 65 gives 2 and 65.1 gives 3.
		double lowerBound = (sex == 1) ? 55 : 45;
		double higherBound = (sex == 1) ? 65 : 60;

		if (muscleMass <= lowerBound) return 1;
		if (muscleMass <= higherBound) return 2;
		return 3;
	}

	/** 肌肉量等级文字 */
	public static String muscleMassText(Context ctx, int sex, double muscleMass) {
		// Reuses muscleMassLevel, so the text follows its bounds.
		int level = muscleMassLevel(sex, muscleMass);
		switch (level) {
			case 1: return ctx.getString(R.string.lower);
			case 2: return ctx.getString(R.string.standard);
			case 3: return ctx.getString(R.string.superior);
			default: return "";
		}
	}

	// ==================== 基准值 ±10% 等级 ====================
	/**
	 * 以 (weight - 80) * 0.7（男）或 (weight - 70) * 0.6（女）为基准，±10% 为标准范围
	 * @param sex 1-男
	 * @return 1-偏低, 2-标准, 3-偏高
	 */
	public static int bodyWaterLevel(int sex, double weight, double bodyWater) {
		double baseValue;
		double factor;
		if (sex == 1) {
			// The float constants make the product float arithmetic before it is stored in a
			// double. For sex 1 and weight 100, the base is about 14 and the band runs from about
			// 12.6 to 15.4, so a bodyWater of 13 returns 2.
			baseValue = (weight - 80) * 0.7f;
			factor = 0.1f;
		} else {
			baseValue = (weight - 70) * 0.6f;
			factor = 0.1f;
		}
		// When weight is below 80 (sex 1) or 70 (otherwise), the base is negative and aboveValue
		// falls below underValue. Then no reading returns 2. For example, sex 1 with weight 70
		// gives base -7, above -7.7 and under -6.3, so a bodyWater of 0 returns 3.
		double aboveValue = baseValue + baseValue * factor;
		double underValue = baseValue - baseValue * factor;

		// underValue itself is already standard, but a reading equal to aboveValue returns 3.
		if (bodyWater < underValue) return 1;
		if (bodyWater < aboveValue) return 2;
		return 3;
	}

	/** 基准值 ±10% 等级文字 */
	public static String bodyWaterText(Context ctx, int sex, float weight, double bodyWater) {
		// Repeats bodyWaterLevel's formula with float locals and a float weight. A reading right
		// on a bound can therefore compare slightly differently than in the double version.
		float baseValue;
		float factor = 0.1f;
		if (sex == 1) {
			baseValue = (weight - 80) * 0.7f;
		} else {
			baseValue = (weight - 70) * 0.6f;
		}
		float aboveValue = baseValue + baseValue * factor;
		float underValue = baseValue - baseValue * factor;

		if (bodyWater < underValue) return ctx.getString(R.string.lower);
		if (bodyWater < aboveValue) return ctx.getString(R.string.standard);
		return ctx.getString(R.string.overHeight);
	}

	// ==================== 按性别和年龄分段的等级 ====================
	/**
	 * 按性别和年龄分段的等级
	 * @param gender 1-男
	 * @param age 年龄(岁)
	 * @return 1-偏瘦, 2-健康, 3-超重, 4-肥胖
	 */
	public static int metabolicAgeLevel(int gender, int age, double metabolicAge) {
		// There is one set of three thresholds per gender, rising with age: under 40, 40 to 59,
		// then 60 and over. For example, gender 1, age 45 and a value of 25 give thresholds
		// 11/22/27, so the method returns 3.
		double level1, level2, level3;
		if (gender == 1) { // 男
			if (age < 40) {
				level1 = 10; level2 = 21; level3 = 26;
			} else if (age >= 40 && age < 60) {
				level1 = 11; level2 = 22; level3 = 27;
			} else if (age < 60) {
				level1 = 0; level2 = 0; level3 = 0;
			} else {
				level1 = 13; level2 = 24; level3 = 29;
			}
		} else { // 女
			if (age < 40) {
				level1 = 20; level2 = 34; level3 = 39;
			} else if (age >= 40 && age < 60) {
				level1 = 21; level2 = 35; level3 = 40;
			} else if (age < 60) {
				level1 = 0; level2 = 0; level3 = 0;
			} else {
				level1 = 22; level2 = 36; level3 = 41;
			}
		}
		// All three bounds are inclusive, so a value equal to a threshold stays in the lower
		// level.
		if (metabolicAge <= level1) return 1;
		if (metabolicAge <= level2) return 2;
		if (metabolicAge <= level3) return 3;
		return 4;
	}

	/** 按性别和年龄分段的等级文字 */
	public static String metabolicAgeText(Context ctx, int gender, int age, double metabolicAge) {
		// Maps levels 1 to 4 onto the slim, health, overWeight and overOverWeight strings.
		int level = metabolicAgeLevel(gender, age, metabolicAge);
		switch (level) {
			case 1: return ctx.getString(R.string.slim);
			case 2: return ctx.getString(R.string.health);
			case 3: return ctx.getString(R.string.overWeight);
			case 4: return ctx.getString(R.string.overOverWeight);
			default: return "";
		}
	}

	// ==================== BMI 文字描述 ====================
	/**
	 * 根据BMI返回等级文字
	 * @param bmi BMI值
	 * @return 偏瘦、健康、超重或肥胖的文字
	 */
	public static String bmiText(Context ctx, double bmi) {
		// Each band includes its upper bound: 18.5 is slim, 24 is health and 30 is overWeight.
		// Anything above 30, and NaN, gets overOverWeight.
		if (bmi <= 18.5) {
			return ctx.getString(R.string.slim);
		} else if (bmi > 18.5 && bmi <= 24) {
			return ctx.getString(R.string.health);
		} else if (bmi > 24 && bmi <= 30) {
			return ctx.getString(R.string.overWeight);
		} else {
			return ctx.getString(R.string.overOverWeight);
		}
	}

	// ==================== 年龄相关BMI文本 ====================
	/**
	 * 根据年龄和BMI返回等级文字
	 * @param age 年龄
	 * @param bmi BMI值
	 * @return 等级文字
	 */
	public static String bmiTextByAge(Context ctx, double bmi, int age) {
		// Ages of 5 or below, including zero and negative ages, use the child bands.
		if (age <= 5) {
			return bmiTextChild(ctx,bmi);
		}
		return bmiTextAdult(ctx,bmi);
	}

	/**
	 * Same bands as bmiText except that overWeight ends at 28 instead of 30, so 29 gives
	 * overOverWeight here but overWeight in bmiText.
	 */
	public static String bmiTextAdult(Context ctx, double bmi) {
		if (bmi <= 18.5) {
			return ctx.getString(R.string.slim);
		} else if (bmi > 18.5 && bmi <= 24) {
			return ctx.getString(R.string.health);
		} else if (bmi > 24 && bmi <= 28) {
			return ctx.getString(R.string.overWeight);
		} else {
			return ctx.getString(R.string.overOverWeight);
		}
	}

	/**
	 * Uses lower cut points than the adult version, at 16, 19 and 23, each inclusive on top.
	 */
	public static String bmiTextChild(Context ctx, double bmi) {
		if (bmi <= 16) {
			return ctx.getString(R.string.slim);
		} else if (bmi > 16 && bmi <= 19) {
			return ctx.getString(R.string.health);
		} else if (bmi > 19 && bmi <= 23) {
			return ctx.getString(R.string.overWeight);
		} else {
			return ctx.getString(R.string.overOverWeight);
		}
	}

	/**
	 * 将BMI数值转换为档位数值（1-4）
	 * @param bmi BMI值
	 * @return 1: ≤18.5, 2: 18.5~24, 3: 24~30, 4: >30
	 */
	public static int bmiLevel(double bmi) {
		// Numeric counterpart of bmiText with the same inclusive bounds: 24.0 gives 2, 30.0 gives
		// 3, and NaN falls to 4.
		if (bmi <= 18.5) {
			return 1;
		} else if (bmi <= 24.0) {
			return 2;
		} else if (bmi <= 30.0) {
			return 3;
		} else {
			return 4;
		}
	}

	/**
	 * 体重评估结果码
	 * @param gender 性别（1 男）
	 * @param age 年龄
	 * @param height 身高
	 * @param weight 当前体重
	 * @return 1-不超过上限, 3-超过上限
	 */
	public static int weightStatusCode(int gender, int age, double height, double weight) {
		// The limit is height times a factor chosen by age band (29 or under, 30 to 49, then 50
		// and over) and gender, then rounded by UnitConverter.round. idealWeight and
		// idealWeightText repeat the same table, so a factor must be changed in all three places.
		double max;
		// 根据年龄和性别计算上限
		if (age <= 29) {
			if (gender == 1) {
				max = UnitConverter.round(height * 24d);
			} else {
				max = UnitConverter.round(height * 23.6d);
			}
		} else if (age >= 30 && age <= 49) {
			if (gender == 1) {
				max = UnitConverter.round(height * 22.3d);
			} else {
				max = UnitConverter.round(height * 21.7d);
			}
		} else {
			if (gender == 1) {
				max = UnitConverter.round(height * 21.5d);
			} else {
				max = UnitConverter.round(height * 20.7d);
			}
		}
		// A weight equal to the limit still counts as not over. For example, gender 1, age 35 and
		// height 2 give 2 × 22.3 = 44.6 before rounding, so a weight of 44 returns 1.
		if (weight <= max) {
			return 1;  // 返回值：1 表示不超过上限
		} else {
			return 3;   // 返回值：3 表示超过上限
		}
	}

	/**
	 * Returns the same rounded limit that weightStatusCode compares against, using the same age
	 * and gender table.
	 */
	public static float idealWeight(int gender, int age, double height) {
		if (age <= 29) {
			if (gender == 1) {
				return UnitConverter.round(height * 24d);
			} else {
				return UnitConverter.round(height * 23.6d);
			}
		} else if (age >= 30 && age <= 49) {
			if (gender == 1) {
				return UnitConverter.round(height * 22.3d);
			} else {
				return UnitConverter.round(height * 21.7d);
			}
		} else {
			if (gender == 1) {
				return UnitConverter.round(height * 21.5d);
			} else {
				return UnitConverter.round(height * 20.7d);
			}
		}
	}

	/** 返回评估文字（不超过上限为偏低，否则为优） */
	public static String idealWeightText(Context ctx, int gender, int age, double height, float weight) {
		// Recomputes the idealWeight limit into a float and compares the float weight against it.
		float max;
		if (age <= 29) {
			if (gender == 1) {
				max = UnitConverter.round(height * 24d);
			} else {
				max = UnitConverter.round(height * 23.6d);
			}
		} else if (age >= 30 && age <= 49) {
			if (gender == 1) {
				max = UnitConverter.round(height * 22.3d);
			} else {
				max = UnitConverter.round(height * 21.7d);
			}
		} else {
			if (gender == 1) {
				max = UnitConverter.round(height * 21.5d);
			} else {
				max = UnitConverter.round(height * 20.7d);
			}
		}
		// At or below the limit gives the lower string; above it gives the superior string.
		if (weight <= max) {
			return ctx.getString(R.string.lower);
		} else {
			return ctx.getString(R.string.superior);
		}
	}

	// ==================== 身体年龄相关 ====================
	/** 数值低于当前年龄返回 1，否则返回 2 */
	public static int belowThresholdCode(int currentAge, double value) {
		// The comparison is strict, so a value equal to currentAge returns 2.
		if (value < currentAge) {
			return 1;
		} else {
			return 2;
		}
	}

	/** 身体年龄分析标题 */
	public static String bodyAgeTitleText(Context ctx, int age, double value) {
		// The age is cast to float and compared with the double value. Equality gives the second
		// title, as it gives 2 in belowThresholdCode.
		if (value < (float) age) {
			return ctx.getString(R.string.bodyAge_title_superior);
		} else {
			return ctx.getString(R.string.bodyAge_title_overHeight);
		}
	}

	// ==================== 体重等级 ====================
	/** 按 70 / 80 / 90 分段返回 1-4 */
	public static int weightLevel(double weight) {
		// Upper bounds are exclusive: 70 gives 2 and 90 gives 4. There is no lower limit, so zero
		// or negative weights give 1.
		if (weight < 70) return 1;
		if (weight < 80) return 2;
		if (weight < 90) return 3;
		return 4;
	}

	// ==================== 骨量等级 ====================
	/**
	 * 骨量等级
	 * @param gender 1-男
	 * @return 1-不足, 2-标准, 3-优
	 */
	public static int boneMassLevel(int gender, double age, double boneMass) {
		// The defaults 2.4/2.6 apply to gender 1 under 60 and to other genders over 60; the age
		// branches override them elsewhere. Age is a double, so 59.5 with gender 1 keeps the
		// defaults.
		double level1 = 2.4;
		double level2 = 2.6;
		if (gender == 1) {
			if (age >= 60 && age <= 75) {
				level1 = 2.8; level2 = 3.0;
			} else if (age > 75) {
				level1 = 3.1; level2 = 3.3;
			}
		} else {
			if (age < 45) {
				level1 = 1.7; level2 = 1.9;
			} else if (age <= 60) {
				level1 = 2.1; level2 = 2.3;
			}
		}

		// The lower bound is exclusive and the upper bound inclusive: with the defaults, 2.4 and
		// 2.6 both give 2 and 2.61 gives 3.
		if (boneMass < level1) return 1;
		if (boneMass <= level2) return 2;
		return 3;
	}

	/** 骨量等级文字（上限不含等号） */
	public static String boneMassText(Context ctx, int gender, double age, double boneMass) {
		// Same threshold table as boneMassLevel; a change to one must be made in the other.
		double level1 = 2.4;
		double level2 = 2.6;
		if (gender == 1) {
			if (age >= 60 && age <= 75) {
				level1 = 2.8; level2 = 3.0;
			} else if (age > 75) {
				level1 = 3.1; level2 = 3.3;
			}
		} else {
			if (age < 45) {
				level1 = 1.7; level2 = 1.9;
			} else if (age <= 60) {
				level1 = 2.1; level2 = 2.3;
			}
		}

		if (boneMass < level1) return ctx.getString(R.string.insufficient);
		// Here a reading equal to level2 already gets the superior text, so with the defaults 2.6
		// reads superior while boneMassLevel returns 2.
		if (boneMass < level2) return ctx.getString(R.string.standard);
		return ctx.getString(R.string.superior);
	}


	/**
	 * 根据状态文字返回圆形背景drawable
	 */
	public static int statusRoundDrawable(String status,Context context) {

		// status must be non-null, because equals is called on it. Matches are exact and
		// case-sensitive against the current resource strings. The groups are tested in order, so
		// text found in more than one group gets the first group's drawable. Any status matching
		// none of the four groups, including obesity texts and an empty string, falls through to
		// the last return.
		if(status.equals(context.getString(R.string.moreSlim)) || status.equals(context.getString(R.string.insufficient)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.lower)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.tooLow))){

			return com.dornenex.healthu.R.drawable.round_color_1;
		}
		else if(status.equals(context.getString(R.string.normal)) || status.equals(context.getString(R.string.standard)) || status.equals(context.getString(R.string.ordinary)) || status.equals(context.getString(R.string.health)) || status.equals(context.getString(R.string.bodyAge_title_superior)) || status.equals(context.getString(R.string.well)) || status.equals(context.getString(R.string.attained))){
			return com.dornenex.healthu.R.drawable.round_color_2;
		}
		else if(status.equals(context.getString(R.string.superior)) || status.equals(context.getString(R.string.veryWell))){
			return com.dornenex.healthu.R.drawable.round_color_6;
		}
		else if(status.equals(context.getString(R.string.overWeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.overHeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.tooHigh)) || status.equals(context.getString(R.string.overLoad)) || status.equals(context.getString(R.string.general)) || status.equals(context.getString(R.string.bodyAge_title_overHeight))){

			return com.dornenex.healthu.R.drawable.round_color_3;
		}
		// 肥胖类及其他未匹配的状态
		return com.dornenex.healthu.R.drawable.round_color_4;
	}

	/**
	 * 根据状态文字返回矩形圆角背景drawable（radius 5）
	 */
	public static int statusRadius5Drawable(String status,Context context) {

		// Same four groups as statusRoundDrawable plus a fifth for the obesity, overOver, notGood
		// and danger strings.
		if(status.equals(context.getString(R.string.moreSlim)) || status.equals(context.getString(R.string.insufficient)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.lower)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.tooLow))){

			return com.dornenex.healthu.R.drawable.bg_radius_5_blue;
		}
		else if(status.equals(context.getString(R.string.normal)) || status.equals(context.getString(R.string.standard)) || status.equals(context.getString(R.string.ordinary)) || status.equals(context.getString(R.string.health)) || status.equals(context.getString(R.string.bodyAge_title_superior)) || status.equals(context.getString(R.string.well)) || status.equals(context.getString(R.string.attained))){
			return com.dornenex.healthu.R.drawable.bg_radius_5_aqua;
		}
		else if(status.equals(context.getString(R.string.superior)) || status.equals(context.getString(R.string.veryWell))){
			return com.dornenex.healthu.R.drawable.bg_radius_5_green;
		}
		else if(status.equals(context.getString(R.string.overWeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.overHeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.tooHigh)) || status.equals(context.getString(R.string.overLoad)) || status.equals(context.getString(R.string.general)) || status.equals(context.getString(R.string.bodyAge_title_overHeight))){

			return com.dornenex.healthu.R.drawable.bg_radius_5_yellow;
		}
		else if(status.equals(context.getString(R.string.obesity)) || status.equals(context.getString(R.string.obesity1)) || status.equals(context.getString(R.string.obesity2)) || status.equals(context.getString(R.string.obesity3)) || status.equals(context.getString(R.string.overOverWeight)) || status.equals(context.getString(R.string.overOverHeight)) || status.equals(context.getString(R.string.notGood)) || status.equals(context.getString(R.string.danger))){

			return com.dornenex.healthu.R.drawable.bg_radius_5_red;
		}
		// Status text matching no group, including an empty string, shares the superior group's
		// drawable.
		return com.dornenex.healthu.R.drawable.bg_radius_5_green;
	}

	/**
	 * 根据状态文字返回矩形圆角背景drawable（radius 8）
	 */
	public static int statusRadius8Drawable(String status,Context context) {

		// The first three groups and the fallback return the same drawable; only the fourth group
		// and the obesity or danger group give a different one.
		if(status.equals(context.getString(R.string.moreSlim)) || status.equals(context.getString(R.string.insufficient)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.lower)) || status.equals(context.getString(R.string.slim)) || status.equals(context.getString(R.string.tooLow)))
		{
			return com.dornenex.healthu.R.drawable.bg_radius_8_40e4de;
		}
		else if(status.equals(context.getString(R.string.normal)) || status.equals(context.getString(R.string.standard)) || status.equals(context.getString(R.string.ordinary)) || status.equals(context.getString(R.string.health)) || status.equals(context.getString(R.string.bodyAge_title_superior)) || status.equals(context.getString(R.string.well)) || status.equals(context.getString(R.string.attained)))
		{
			return com.dornenex.healthu.R.drawable.bg_radius_8_40e4de;
		}
		else if(status.equals(context.getString(R.string.superior)) || status.equals(context.getString(R.string.veryWell)))
		{
			return com.dornenex.healthu.R.drawable.bg_radius_8_40e4de;
		}
		else if(status.equals(context.getString(R.string.overWeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.overHeight)) || status.equals(context.getString(R.string.alter)) || status.equals(context.getString(R.string.tooHigh)) || status.equals(context.getString(R.string.overLoad)) || status.equals(context.getString(R.string.general)) || status.equals(context.getString(R.string.bodyAge_title_overHeight)))
		{
			return com.dornenex.healthu.R.drawable.bg_radius_8_ffb247;
		}
		else if(status.equals(context.getString(R.string.obesity)) || status.equals(context.getString(R.string.obesity1)) || status.equals(context.getString(R.string.obesity2)) || status.equals(context.getString(R.string.obesity3)) || status.equals(context.getString(R.string.overOverWeight)) || status.equals(context.getString(R.string.overOverHeight)) || status.equals(context.getString(R.string.notGood)) || status.equals(context.getString(R.string.danger)))
		{
			return com.dornenex.healthu.R.drawable.bg_radius_8_ff5555;
		}
		// Unmatched status text gets the same drawable as the first three groups.
		return com.dornenex.healthu.R.drawable.bg_radius_8_40e4de;


	}


	/**
	 * 体型文字（按 PPBodyType 的类型值）
	 */
	public static  String bodyTypeText(Context ctx, int bodyType) {
		// Compares with each body-type constant's getType() value in turn. The first match wins,
		// and any other value gets bodyUndefine.
		if (bodyType == PPBodyType.LF_BODY_TYPE_THIN.getType()) return ctx.getString(R.string.bodySlim);
		if (bodyType == PPBodyType.LF_BODY_TYPE_THIN_MUSCLE.getType()) return ctx.getString(R.string.bodySlimMuscle);
		if (bodyType == PPBodyType.LF_BODY_TYPE_MUSCULAR.getType()) return ctx.getString(R.string.bodyMoreMuscle);
		if (bodyType == PPBodyType.LF_BODY_TYPE_LACK_EXERCISE.getType()) return ctx.getString(R.string.bodyLittleExercise);
		if (bodyType == PPBodyType.LF_BODY_TYPE_STANDARD.getType()) return ctx.getString(R.string.bodyStandard);
		if (bodyType == PPBodyType.LF_BODY_TYPE_STANDARD_MUSCLE.getType()) return ctx.getString(R.string.bodyStandardMuscle);
		if (bodyType == PPBodyType.LF_BODY_TYPE_OBESE_FAT.getType()) return ctx.getString(R.string.bodyMoreObsity);
		if (bodyType == PPBodyType.LF_BODY_TYPE_FAT_MUSCLE.getType()) return ctx.getString(R.string.bodyLittleMuscle);
		if (bodyType == PPBodyType.LF_BODY_TYPE_MUSCLE_FAT.getType()) return ctx.getString(R.string.bodyFatMuscle);
		return ctx.getString(R.string.bodyUndefine);
	}

	/**
	 * 根据BMI数值获取详细文本描述
	 */
	public static  String bmiDetailText(Context ctx, double bmi) {
		// Same bands as bmiCategory, with one string per level: 27 gives overLoad and 36 gives
		// obesity2. A negative value passes bmi < 24.9 and gets standard; 90 or more and NaN fall
		// to obesity1.
		if (bmi >= 0 && bmi < 18.5) {
			return ctx.getString(R.string.slim);
		} else if (bmi < 24.9) {
			return ctx.getString(R.string.standard);
		} else if (bmi < 29.9) {
			return ctx.getString(R.string.overLoad);
		} else if (bmi < 35) {
			return ctx.getString(R.string.obesity1);
		} else if (bmi < 40) {
			return ctx.getString(R.string.obesity2);
		} else if (bmi < 90) {
			return ctx.getString(R.string.obesity3);
		} else {
			return ctx.getString(R.string.obesity1);
		}
	}

	// ==================== 比值文字 ====================
	public static String ratioText(Context ctx, double ratio) {
		// Same cut points as ratioLevel: below 16 is lower, 16 through 20 is standard, and above
		// 20 is overHeight.
		if (ratio < 16) return ctx.getString(R.string.lower);
		if (ratio <= 20) return ctx.getString(R.string.standard);
		return ctx.getString(R.string.overHeight);
	}

	// ==================== 状态颜色 ====================
	public static  int statusColor(String status, Context context) {
		// Starts with the colour that the first three groups also assign, so unmatched text keeps
		// it. Only the fourth group and the obesity group change the result. status must be
		// non-null.
		int colorInt = context.getResources().getColor(R.color.col_40E4DE);
		if (status.equals(context.getString(R.string.moreSlim)) ||
				status.equals(context.getString(R.string.insufficient)) ||
				status.equals(context.getString(R.string.slim)) ||
				status.equals(context.getString(R.string.lower)) ||
				status.equals(context.getString(R.string.slim)) ||
				status.equals(context.getString(R.string.tooLow))) {
			colorInt = context.getResources().getColor(R.color.col_40E4DE);
		} else if (status.equals(context.getString(R.string.normal)) ||
				status.equals(context.getString(R.string.standard)) ||
				status.equals(context.getString(R.string.ordinary)) ||
				status.equals(context.getString(R.string.health)) ||
				status.equals(context.getString(R.string.bodyAge_title_superior)) ||
				status.equals(context.getString(R.string.well)) ||
				status.equals(context.getString(R.string.attained))) {
			colorInt = context.getResources().getColor(R.color.col_40E4DE);
		} else if (status.equals(context.getString(R.string.superior)) ||
				status.equals(context.getString(R.string.veryWell))) {
			colorInt = context.getResources().getColor(R.color.col_40E4DE);
		} else if (status.equals(context.getString(R.string.overWeight)) ||
				status.equals(context.getString(R.string.alter)) ||
				status.equals(context.getString(R.string.overHeight)) ||
				status.equals(context.getString(R.string.alter)) ||
				status.equals(context.getString(R.string.tooHigh)) ||
				status.equals(context.getString(R.string.overLoad)) ||
				status.equals(context.getString(R.string.general)) ||
				status.equals(context.getString(R.string.bodyAge_title_overHeight))) {
			colorInt = context.getResources().getColor(R.color.col_FFB247);
		} else if (status.equals(context.getString(R.string.obesity)) ||
				status.equals(context.getString(R.string.obesity1)) ||
				status.equals(context.getString(R.string.obesity2)) ||
				status.equals(context.getString(R.string.obesity3)) ||
				status.equals(context.getString(R.string.overOverWeight)) ||
				status.equals(context.getString(R.string.overOverHeight)) ||
				status.equals(context.getString(R.string.notGood)) ||
				status.equals(context.getString(R.string.danger))) {
			colorInt = context.getResources().getColor(R.color.col_FF5555);
		}
		return colorInt;
	}



	/**
	 * 根据心率值获取状态文字
	 * @param heartRate 心率值
	 * @return 心率等级对应的描述文字
	 */
	public static String heartRateLevelText(Context context, int heartRate) {
		// Casting an int to float is exact for any realistic rate, so the float bounds behave like
		// integer ones: 59 gives the level-two text and 60 gives the level-three text.
		float rate = (float) heartRate;
		String stateText;

		if (rate < 40f) {
			stateText = context.getString(R.string.heart_leve1_name);
		} else if (rate < 60f) {
			stateText = context.getString(R.string.heart_leve2_name);
		} else if (rate < 100f) {
			stateText = context.getString(R.string.heart_leve3_name);
		} else if (rate < 160f) {
			stateText = context.getString(R.string.heart_leve4_name);
		} else {
			stateText = context.getString(R.string.heart_leve5_name);
		}

		return stateText;
	}

	/**
	 * 根据心率值获取心率等级数值（1-5）
	 * @param heartRate 心率值
	 * @return 心率等级
	 */
	public static int heartRateLevel(int heartRate) {
		// Same bounds as heartRateLevelText: negative rates give 1, and 160 or more gives 5.
		float rate = (float) heartRate;
		int level;

		if (rate < 40f) {
			level = 1;
		} else if (rate < 60f) {
			level = 2;
		} else if (rate < 100f) {
			level = 3;
		} else if (rate < 160f) {
			level = 4;
		} else {
			level = 5;
		}

		return level;
	}

	/**
	 * 评估文字（基于性别和身高分段的阈值）
	 * @param context 上下文，用于获取字符串资源
	 * @param gender 性别（1 男）
	 * @param height 身高（cm）
	 * @param weight 被评估的数值
	 * @return 不足、标准或优的文字
	 */
	public static String ratioStatusText(Context context, int gender, double height, double weight) {
		// For gender 1, the height bands split at 160 and 170, with 170 in the middle band. For
		// other genders they split at 150 and 160, both inclusive in the middle. For example,
		// gender 1 with height 165 gives 44.0/52.4, so 44.0 returns insufficient and 50 returns
		// standard.
		float min;
		float max;

		if (gender == 1) { // 男
			if (height < 160) { // 一米六以下
				min = 38.5f;
				max = 46.5f;
			} else if (height <= 170) { // 一米六到一米七
				min = 44.0f;
				max = 52.4f;
			} else { // 一米七以上
				min = 49.4f;
				max = 59.4f;
			}
		} else { // 女
			if (height < 150) { // 一米五以下
				min = 29.1f;
				max = 34.7f;
			} else if (height >= 150 && height <= 160) { // 一米五到一米六
				min = 32.9f;
				max = 37.5f;
			} else { // 一米六以上
				min = 36.5f;
				max = 42.5f;
			}
		}

		String stateText;
		// Each bound belongs to the lower band: a value equal to min is insufficient, and a value
		// equal to max is standard.
		if (weight <= min) {
			stateText = context.getString(R.string.insufficient);
		} else if (weight <= max) {
			stateText = context.getString(R.string.standard);
		} else {
			stateText = context.getString(R.string.superior);
		}
		return stateText;
	}

	/**
	 * 评估等级数值（基于性别和身高分段的阈值）
	 * @param gender 性别（1 男）
	 * @param height 身高（cm）
	 * @param weight 被评估的数值
	 * @return 1-不足，2-标准，3-优
	 */
	public static int ratioStatusLevel(int gender, double height, double weight) {
		// Same table as ratioStatusText, returning 1 to 3 for its three strings; a change to one
		// table must be made in the other.
		float min;
		float max;

		if (gender == 1) {
			if (height < 160) {
				min = 38.5f;
				max = 46.5f;
			} else if (height <= 170) {
				min = 44.0f;
				max = 52.4f;
			} else {
				min = 49.4f;
				max = 59.4f;
			}
		} else {
			if (height < 150) {
				min = 29.1f;
				max = 34.7f;
			} else if (height >= 150 && height <= 160) {
				min = 32.9f;
				max = 37.5f;
			} else {
				min = 36.5f;
				max = 42.5f;
			}
		}

		if (weight <= min) {
			return 1;
		} else if (weight <= max) {
			return 2;
		} else {
			return 3;
		}
	}

	/*
	 * The names the comparison screens call; each gives the status text of one value, as the
	 * shared report (AppUtils.shareBodyFatReport) takes it from the methods above.
	 */

	public static String getWeightStatus(Context ctx, int sex, float height, double weight) {
		// Passes height as bodyWaterText's float weight and weight as its bodyWater, so the ±10%
		// band is built from height. For example, sex 1 with height 180 gives a base of about 70.
		return bodyWaterText(ctx, sex, height, weight);
	}

	public static String getHeartRateStatus(Context ctx, int heartRate) {
		// Passes the rate straight to the five heart-rate bands.
		return heartRateLevelText(ctx, heartRate);
	}

	public static String getBmiStatus(Context ctx, double bmi) {
		// Uses bmiText's 18.5/24/30 bands, not the age-aware bmiTextByAge.
		return bmiText(ctx, bmi);
	}

	public static String getBodyFatStatus(Context ctx, int sex, int age, double fat) {
		// Grades the fat value with metabolicAgeText's thresholds for gender and age. For example,
		// sex 2, age 30 and fat 35 fall between 34 and 39 and give overWeight.
		return metabolicAgeText(ctx, sex, age, fat);
	}

	public static String getMuscleStatus(Context ctx, int sex, double height, double muscleKg) {
		// Checks the muscle kilograms against ratioStatusText's height-banded min/max table.
		return ratioStatusText(ctx, sex, height, muscleKg);
	}

	public static String getWaterStatus(Context ctx, int sex, double water) {
		// Applies muscleMassText's 55/65 bounds (sex 1) or 45/60 bounds (otherwise) to the water
		// value.
		return muscleMassText(ctx, sex, water);
	}

	public static String getVisceralFatStatus(Context ctx, double visceralFat) {
		// Uses fatRateText: 9 or less gives standard, up to 14 gives the alter string, and above
		// that gives danger.
		return fatRateText(ctx, visceralFat);
	}

	public static String getBoneStatus(Context ctx, int sex, double weight, double boneKg) {
		// Passes weight as boneMassText's age, so weight picks the threshold pair. For example,
		// sex 1 with weight 70 picks 2.8/3.0.
		return boneMassText(ctx, sex, weight, boneKg);
	}

	public static String getMetabolismStatus(Context ctx, int sex, int age, double weight, int metabolize) {
		// Passes weight as idealWeightText's height, and passes the int metabolize value, widened
		// to float, as the weight compared with the limit.
		return idealWeightText(ctx, sex, age, weight, metabolize);
	}

	public static String getBodyAgeStatus(Context ctx, int age, int bodyAge) {
		// The int body age widens to double for bodyAgeTitleText, so a body age equal to age gives
		// the second title.
		return bodyAgeTitleText(ctx, age, bodyAge);
	}

	public static String getProteinStatus(Context ctx, double protein) {
		// Grades protein with ratioText's 16 and 20 cut points.
		return ratioText(ctx, protein);
	}

	public static String getObesityLevelStatus(Context ctx, double bmi) {
		// Gives the detailed BMI string with obesity grades from bmiDetailText.
		return bmiDetailText(ctx, bmi);
	}

	public static String getSubcutaneousFatStatus(Context ctx, int sex, double subFat) {
		// Grades subcutaneous fat with bodyFatLevelText's float-precision cut points.
		return bodyFatLevelText(ctx, sex, subFat);
	}

	public static String getBodyTypeName(Context ctx, int bodyType) {
		// Passes the type value to bodyTypeText.
		return bodyTypeText(ctx, bodyType);
	}

	public static int getBodyIdByIndex(String status, Context context) {
		// Returns the colour value that statusColor resolves for the status text.
		return statusColor(status, context);
	}
}
