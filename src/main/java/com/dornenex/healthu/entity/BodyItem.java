/*
 * Holds one body measurement entry: a display name, a string value, a float value, an icon id, an
 * index id and label, and a full set of body-composition readings such as weight, height,
 * impedance, BMI, BMR, fat, water, muscle, protein and heart rate. It implements Parcelable so it
 * can be flattened into an Android Parcel and rebuilt. writeToParcel writes the 29 fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order, so the two lists must stay in step. No setter checks its input.
 */
package com.dornenex.healthu.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyItem implements Parcelable {
    private String name;
    /**
     * value and valueNoUnit are set separately, and nothing here keeps them in agreement with each
     * other or with unit.
     */
    private String value;
    private float valueNoUnit;

    private int imgId;//图标
    private int bodyId;//用于显示的指数ID
    private String bodyIndex;//身体指数
    private int id;
    private double htWeightKg;//体重kg
    private double htHeightCm;//身高cm
    private int htAge;//年龄
    private int htSex;//性别
    private int impedance;//阻抗值
    private double htZTwoLegs;//阻抗值算法
    private int htBodyAge;//身体年龄
    private double htIdealWeightKg;//理想体重kg
    private double htBMI;//BMI值
    private int htBMR;//基础代谢率值
    private int htVFAL;//VFAL内脏脂肪等级
    private double htBoneKg;//骨量kg
    private double htBodyfatPercentage;//脂肪率%
    private double htWaterPercentage;//含水率%
    private double htMuscleKg;//肌肉量kg
    private double htProteinPercentage;//蛋白质率%
    private int htBodyType;//体型
    private int htBodyScore;//身体得分
    private double htMusclePercentage;//肌肉率%
    private double htBodyfatKg;//脂肪kg
    private int heartRate;

    private String unit;//单位

    /**
     * Leaves every number at zero and every string null until the setters run.
     */
    public BodyItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel holds no
     * field names, only positions. A field added, removed or moved in one method must change at
     * the same place in the other, or every later read lands on the wrong bytes.
     */
    public BodyItem(Parcel in) {
        name = in.readString();
        value = in.readString();
        // Read as a float because it was written with writeFloat. Reading it as a double would
        // consume 8 bytes instead of 4 and shift every field after it.
        valueNoUnit = in.readFloat();
        imgId = in.readInt();
        bodyId = in.readInt();
        bodyIndex = in.readString();
        id = in.readInt();
        // Each read type must match the write type at the same position. For example, htWeightKg
        // and htHeightCm are doubles, and they are followed by htAge and htSex as ints.
        htWeightKg = in.readDouble();
        htHeightCm = in.readDouble();
        htAge = in.readInt();
        htSex = in.readInt();
        impedance = in.readInt();
        htZTwoLegs = in.readDouble();
        htBodyAge = in.readInt();
        htIdealWeightKg = in.readDouble();
        htBMI = in.readDouble();
        htBMR = in.readInt();
        htVFAL = in.readInt();
        htBoneKg = in.readDouble();
        htBodyfatPercentage = in.readDouble();
        htWaterPercentage = in.readDouble();
        htMuscleKg = in.readDouble();
        htProteinPercentage = in.readDouble();
        htBodyType = in.readInt();
        htBodyScore = in.readInt();
        htMusclePercentage = in.readDouble();
        htBodyfatKg = in.readDouble();
        heartRate = in.readInt();
        // unit is read last because writeToParcel writes it last.
        unit = in.readString();
    }

    public int getBodyId() {
        return bodyId;
    }

    public String getBodyIndex() {
        return bodyIndex;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHtAge() {
        return htAge;
    }

    public double getHtBMI() {
        return htBMI;
    }

    public int getHtBMR() {
        return htBMR;
    }

    public int getHtBodyAge() {
        return htBodyAge;
    }

    public int getHtBodyScore() {
        return htBodyScore;
    }

    public int getHtBodyType() {
        return htBodyType;
    }

    public double getHtBodyfatKg() {
        return htBodyfatKg;
    }

    public double getHtBodyfatPercentage() {
        return htBodyfatPercentage;
    }

    public double getHtBoneKg() {
        return htBoneKg;
    }

    public double getHtHeightCm() {
        return htHeightCm;
    }

    public double getHtIdealWeightKg() {
        return htIdealWeightKg;
    }

    public double getHtMuscleKg() {
        return htMuscleKg;
    }

    public double getHtMusclePercentage() {
        return htMusclePercentage;
    }

    public double getHtProteinPercentage() {
        return htProteinPercentage;
    }

    public int getHtSex() {
        return htSex;
    }

    public int getHtVFAL() {
        return htVFAL;
    }

    public double getHtWaterPercentage() {
        return htWaterPercentage;
    }

    public double getHtWeightKg() {
        return htWeightKg;
    }

    public double getHtZTwoLegs() {
        return htZTwoLegs;
    }

    public int getId() {
        return id;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImpedance() {
        return impedance;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public float getValueNoUnit() {
        return valueNoUnit;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public void setBodyIndex(String bodyIndex) {
        this.bodyIndex = bodyIndex;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHtAge(int htAge) {
        this.htAge = htAge;
    }

    public void setHtBMI(double htBMI) {
        this.htBMI = htBMI;
    }

    public void setHtBMR(int htBMR) {
        this.htBMR = htBMR;
    }

    public void setHtBodyAge(int htBodyAge) {
        this.htBodyAge = htBodyAge;
    }

    public void setHtBodyScore(int htBodyScore) {
        this.htBodyScore = htBodyScore;
    }

    public void setHtBodyType(int htBodyType) {
        this.htBodyType = htBodyType;
    }

    public void setHtBodyfatKg(double htBodyfatKg) {
        this.htBodyfatKg = htBodyfatKg;
    }

    public void setHtBodyfatPercentage(double htBodyfatPercentage) {
        this.htBodyfatPercentage = htBodyfatPercentage;
    }

    public void setHtBoneKg(double htBoneKg) {
        this.htBoneKg = htBoneKg;
    }

    public void setHtHeightCm(double htHeightCm) {
        this.htHeightCm = htHeightCm;
    }

    public void setHtIdealWeightKg(double htIdealWeightKg) {
        this.htIdealWeightKg = htIdealWeightKg;
    }

    public void setHtMuscleKg(double htMuscleKg) {
        this.htMuscleKg = htMuscleKg;
    }

    public void setHtMusclePercentage(double htMusclePercentage) {
        this.htMusclePercentage = htMusclePercentage;
    }

    public void setHtProteinPercentage(double htProteinPercentage) {
        this.htProteinPercentage = htProteinPercentage;
    }

    public void setHtSex(int htSex) {
        this.htSex = htSex;
    }

    public void setHtVFAL(int htVFAL) {
        this.htVFAL = htVFAL;
    }

    public void setHtWaterPercentage(double htWaterPercentage) {
        this.htWaterPercentage = htWaterPercentage;
    }

    public void setHtWeightKg(double htWeightKg) {
        this.htWeightKg = htWeightKg;
    }

    public void setHtZTwoLegs(double htZTwoLegs) {
        this.htZTwoLegs = htZTwoLegs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueNoUnit(float valueNoUnit) {
        this.valueNoUnit = valueNoUnit;
    }

    /**
     * Lists all 29 fields in declaration order, and unset strings print as null.
     */
    @Override
    public String toString() {
        return "BodyItem{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", valueNoUnit=" + valueNoUnit +
                ", imgId=" + imgId +
                ", bodyId=" + bodyId +
                ", bodyIndex='" + bodyIndex + '\'' +
                ", id=" + id +
                ", htWeightKg=" + htWeightKg +
                ", htHeightCm=" + htHeightCm +
                ", htAge=" + htAge +
                ", htSex=" + htSex +
                ", impedance=" + impedance +
                ", htZTwoLegs=" + htZTwoLegs +
                ", htBodyAge=" + htBodyAge +
                ", htIdealWeightKg=" + htIdealWeightKg +
                ", htBMI=" + htBMI +
                ", htBMR=" + htBMR +
                ", htVFAL=" + htVFAL +
                ", htBoneKg=" + htBoneKg +
                ", htBodyfatPercentage=" + htBodyfatPercentage +
                ", htWaterPercentage=" + htWaterPercentage +
                ", htMuscleKg=" + htMuscleKg +
                ", htProteinPercentage=" + htProteinPercentage +
                ", htBodyType=" + htBodyType +
                ", htBodyScore=" + htBodyScore +
                ", htMusclePercentage=" + htMusclePercentage +
                ", htBodyfatKg=" + htBodyfatKg +
                ", heartRate=" + heartRate +
                ", unit=" + unit +
                '}';
    }

    /**
     * Used by Android to rebuild BodyItem objects from a Parcel. createFromParcel hands the Parcel
     * to the reading constructor, and newArray returns an array of the given size whose slots are
     * all null.
     */
    public static final Creator<BodyItem> CREATOR = new Creator<BodyItem>() {
        @Override
        public BodyItem createFromParcel(Parcel in) {
            return new BodyItem(in);
        }

        @Override
        public BodyItem[] newArray(int size) {
            return new BodyItem[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used, and every field is written unconditionally. A null string
     * is written as a null marker that readString turns back into null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The writing order starts here and must match the reading constructor field by field,
        // including the float for valueNoUnit and the ints and doubles that follow.
        parcel.writeString(name);
        parcel.writeString(value);
        parcel.writeFloat(valueNoUnit);
        parcel.writeInt(imgId);
        parcel.writeInt(bodyId);
        parcel.writeString(bodyIndex);
        parcel.writeInt(id);
        parcel.writeDouble(htWeightKg);
        parcel.writeDouble(htHeightCm);
        parcel.writeInt(htAge);
        parcel.writeInt(htSex);
        parcel.writeInt(impedance);
        parcel.writeDouble(htZTwoLegs);
        parcel.writeInt(htBodyAge);
        parcel.writeDouble(htIdealWeightKg);
        parcel.writeDouble(htBMI);
        parcel.writeInt(htBMR);
        parcel.writeInt(htVFAL);
        parcel.writeDouble(htBoneKg);
        parcel.writeDouble(htBodyfatPercentage);
        parcel.writeDouble(htWaterPercentage);
        parcel.writeDouble(htMuscleKg);
        parcel.writeDouble(htProteinPercentage);
        parcel.writeInt(htBodyType);
        parcel.writeInt(htBodyScore);
        parcel.writeDouble(htMusclePercentage);
        parcel.writeDouble(htBodyfatKg);
        parcel.writeInt(heartRate);
        parcel.writeString(unit);
    }
}
