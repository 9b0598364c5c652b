/*
 * Converts scale SDK measurements into BodyFat records and stored UserInfo into SDK user models.
 * getBodyFat always copies the basic values and device name. It copies the body-composition values
 * only when the measurement has both a body fat percentage and an age, and obsInt grades the BMI
 * for that record. getUserModel fills a missing age, user ID or height with defaults, using getDay
 * to turn a birthday timestamp into the date string that the age is derived from.
 */
package com.dornenex.device;

import android.text.TextUtils;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.text.SimpleDateFormat;

public class BodyFatHelper {
    public static BodyFat getBodyFat(PPBodyBaseModel baseModel, int dataType) {
        // Shortcut that builds a record with timestamp 0 and an empty info ID, taking the heart
        // rate from the measurement itself.
        return BodyFatHelper.getBodyFat(baseModel, 0, "", baseModel.getPpHeartRate(), dataType);
    }

    /**
     * The uId parameter is stored with setInfoId, not setUid.
     */
    public static BodyFat getBodyFat(PPBodyBaseModel baseModel, long ts, String uId, int heartRate, int dataType) {
        BodyFat model = new BodyFat();
        model.setWeightKg(baseModel.getPpWeightKg());
        model.setAge(baseModel.getPpAge());
        model.setBmi(baseModel.getPpBMI());
        model.setHeight(baseModel.getPpHeightCm());
        model.setProtein(baseModel.getPpProteinPercentage());
        model.setSex(UserUtil.getEnumSex(baseModel.getPpSex()));
        // Every record built here starts with flag 0.
        model.setFlag(0);
        model.setTimeStamp(ts);
        // A weight-only reading, with fat percentage 0 or age 0, keeps just the basic fields. The
        // composition setters below are not called for it. Fat 22.5 with age 30 fills the whole
        // record.
        if(baseModel.getPpBodyfatPercentage() > 0 && baseModel.getPpAge() > 0) {
            model.setBodyType(baseModel.getPpBodyType().getType());
            model.setBodyScore(baseModel.getPpBodyScore());
            model.setBodyAge(baseModel.getPpBodyAge());
            model.setImpedance(baseModel.getImpedance());
            model.setBoneKg(baseModel.getPpBoneKg());
            model.setFat(baseModel.getPpBodyfatPercentage());
            // The obesity level is computed here from BMI rather than taken from the measurement.
            model.setObsLevel(BodyFatHelper.obsInt(baseModel.getPpBMI()));
            model.setMetabolize(baseModel.getPpBMR());
            model.setMuscleKg(baseModel.getPpMuscleKg());
            model.setVisceralfat(baseModel.getPpVFAL());
            model.setWatercontent(baseModel.getPpWaterPercentage());
            model.setNofatWeightKg(baseModel.getPpLoseFatWeightKg());
            model.setSubFat(baseModel.getPpVFPercentage());
        }

        model.setInfoId(uId);
        model.setStandardWeightKg(baseModel.getPpBodystandard());
        // Scale type and scale name both receive the device name.
        model.setScaleType(baseModel.getDeviceModel().getDeviceName());
        model.setScaleName(baseModel.getDeviceModel().getDeviceName());
        model.setHeartRate(heartRate);
        model.setDataType(dataType);
        model.setMusclePercentage(baseModel.getPpMusclePercentage());
        return model;
    }

    public static BodyFat getBodyFat(PPBodyBaseModel baseModel, long ts, String infoId, String uId, int heartRate, int dataType) {
        // infoId goes into the five-argument form's uId parameter, which sets the info ID; the uid
        // is then set separately from uId.
        BodyFat bodyFat = BodyFatHelper.getBodyFat(baseModel, ts, infoId, heartRate, dataType);
        bodyFat.setUid(uId);
        return bodyFat;
    }

    public static String getDay(long ts) {
        SimpleDateFormat format;
        try {
            // Formats epoch milliseconds as yyyy-MM-dd in the default time zone, for example 0
            // gives 1970-01-01 under UTC. Null is returned only if formatting throws.
            format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(Long.valueOf(ts));
        } catch (Exception e) {
        }

        return null;

    }
    /**
     * 判断体重秤指数
     * @param bmi 体重指数
     * @return 根据BMI判断体型
     */
    /*
        BMI<18.5           瘦        0-18.5
        18.5<=BMI<24.9     正常      18.5-25
        24.9<=BMI<29.9     一级肥胖   25-30
        30.0 <=BMI<35.0    二级肥胖   30-35
        35 <=BMI<40.0      三级肥胖   35-40
        BMI<90             重度肥胖   40-90
    */
    public static int obsInt(double bmi) {
        // Returns a level from 1 to 6, using upper bounds of 18.5, 24.9, 29.9, 35, 40 and 90. A
        // boundary value falls into the higher level, so 24.9 gives 3. A negative BMI fails the
        // first test but passes bmi < 24.9 and gives 2, and so does any BMI of 90 or more.
        if (bmi >= 0 && bmi < 18.5) {
            return 1;
        } else if (bmi < 24.9) {
            return 2;
        } else if (bmi < 29.9) {
            return 3;
        } else if (bmi < 35.0) {
            return 4;
        } else if (bmi < 40) {
            return 5;
        } else if (bmi < 90) {
            return 6;
        } else {
            return 2;
        }
    }

    /**
     * Age comes from the stored age if positive. Otherwise it is derived from the birthday date,
     * or is 24 when that date cannot be formatted. Athlete mode comes from the argument. A null
     * userInfo yields a model built with no setters.
     */
    public static PPUserModel getUserModel(UserInfo userInfo, boolean isAthlete) {
        int age;
        String birth;
        PPUserModel.Builder builder = new PPUserModel.Builder();
        if(userInfo != null) {
            if(userInfo.getAge() > 0) {
                age = userInfo.getAge();
            }
            else {
                birth = BodyFatHelper.getDay(userInfo.getBirthdayTimeStampMs());
                if(birth == null) {
                    age = 24;
                }
                else {
                    age = TimeUtils.getAgeByBirth(birth);
                }
            }

            // The birth variable is reused here for the email, which becomes the user ID; an empty
            // email becomes "0000".
            birth = userInfo.getEmail();
            if(TextUtils.isEmpty(birth)) {
                birth = "0000";
            }

            if(userInfo.getHeightCm() <= 0) {
                // Writes 168 back into the caller's UserInfo, so the default height stays on that
                // object after this call.
                userInfo.setHeightCm(168);
            }

            // Height is truncated to an int before it is passed to the builder.
            return builder.setAge(age).setUserID(birth).setMemberId(userInfo.getUid()).setUserName(userInfo.getUserName()).setAthleteMode(isAthlete).setPregnantMode(false).setHeight(((int) userInfo.getHeightCm())).setSex(UserUtil.getEnumSexType(userInfo.getSex())).setDeviceHeaderIndex(userInfo.getDeviceHeaderIndex()).build();
        }
        else {
            return builder.build();
        }

    }

    /**
     * Same as the two-argument form with athlete mode off, except that a birthday which cannot be
     * formatted gives age 0 instead of 24.
     */
    public static PPUserModel getUserModel(UserInfo userInfo) {
        int age;
        String birth;
        PPUserModel.Builder builder = new PPUserModel.Builder();
        if(userInfo != null) {
            if(userInfo.getAge() > 0) {
                age = userInfo.getAge();
            }
            else {
                birth = BodyFatHelper.getDay(userInfo.getBirthdayTimeStampMs());
                if(birth == null) {
                    age = 0;
                }
                else {
                    age = TimeUtils.getAgeByBirth(birth);
                }
            }

            birth = userInfo.getEmail();
            if(TextUtils.isEmpty(birth)) {
                birth = "0000";
            }

            if(userInfo.getHeightCm() <= 0) {
                userInfo.setHeightCm(168);
            }

            return builder.setAge(age).setUserID(birth).setMemberId(userInfo.getUid()).setUserName(userInfo.getUserName()).setAthleteMode(false).setPregnantMode(false).setHeight(((int) userInfo.getHeightCm())).setSex(UserUtil.getEnumSexType(userInfo.getSex())).setDeviceHeaderIndex(userInfo.getDeviceHeaderIndex()).build();
        }
        else {
            return builder.build();
        }

    }
}
