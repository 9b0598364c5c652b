// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPBodyBaseModel (the SDK is not
// served): one reading of the scale. A live reading holds the weight only; PPBodyFatModel fills in
// the body composition of a locked reading.
package com.norveto.ppscale.vo;

import com.norveto.ppscale.business.device.PPUnitType;

public class PPBodyBaseModel {

    protected final double ppWeightKg;
    protected final PPDeviceModel deviceModel;
    /** The unit the scale shows. */
    protected final PPUnitType unit;

    public int impedance;
    public int ppHeartRate;

    protected int ppHeightCm;
    protected int ppAge;
    protected PPUserGender ppSex;
    protected double ppBMI;
    protected double ppBodystandard;
    protected double ppBodyfatPercentage;
    protected double ppLoseFatWeightKg;
    protected double ppWaterPercentage;
    protected double ppMuscleKg;
    protected double ppMusclePercentage;
    protected double ppBoneKg;
    protected double ppProteinPercentage;
    protected int ppBMR;
    protected int ppVFAL;
    protected double ppVFPercentage;
    protected PPBodyType ppBodyType;
    protected int ppBodyScore;
    protected int ppBodyAge;

    public PPBodyBaseModel(double weightKg, PPDeviceModel deviceModel, PPUnitType unit) {
        this.ppWeightKg = weightKg;
        this.deviceModel = deviceModel;
        this.unit = unit;
    }

    public double getPpWeightKg() {
        return ppWeightKg;
    }

    public PPDeviceModel getDeviceModel() {
        return deviceModel;
    }

    public PPUnitType getUnit() {
        return unit;
    }

    public int getImpedance() {
        return impedance;
    }

    public int getPpHeartRate() {
        return ppHeartRate;
    }

    public void setPpHeartRate(int ppHeartRate) {
        this.ppHeartRate = ppHeartRate;
    }

    public int getPpHeightCm() {
        return ppHeightCm;
    }

    public int getPpAge() {
        return ppAge;
    }

    public PPUserGender getPpSex() {
        return ppSex;
    }

    public double getPpBMI() {
        return ppBMI;
    }

    public double getPpBodystandard() {
        return ppBodystandard;
    }

    public double getPpBodyfatPercentage() {
        return ppBodyfatPercentage;
    }

    public double getPpLoseFatWeightKg() {
        return ppLoseFatWeightKg;
    }

    public double getPpWaterPercentage() {
        return ppWaterPercentage;
    }

    public double getPpMuscleKg() {
        return ppMuscleKg;
    }

    public double getPpMusclePercentage() {
        return ppMusclePercentage;
    }

    public double getPpBoneKg() {
        return ppBoneKg;
    }

    public double getPpProteinPercentage() {
        return ppProteinPercentage;
    }

    public int getPpBMR() {
        return ppBMR;
    }

    public int getPpVFAL() {
        return ppVFAL;
    }

    public double getPpVFPercentage() {
        return ppVFPercentage;
    }

    public PPBodyType getPpBodyType() {
        return ppBodyType;
    }

    public int getPpBodyScore() {
        return ppBodyScore;
    }

    public int getPpBodyAge() {
        return ppBodyAge;
    }
}
