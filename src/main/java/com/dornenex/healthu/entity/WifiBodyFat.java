/*
 * Wraps a BodyFat reading together with a claimKey string in a Serializable holder. Setters
 * replace either part, and toString reads the measurement values straight from the held BodyFat
 * before appending the claimKey.
 */
package com.dornenex.healthu.entity;

import com.dornenex.android.db.bean.BodyFat;

import java.io.Serializable;

/**
 * WiFi实体类
 */
public class WifiBodyFat implements Serializable
{
  /**
   * Java serialization writes this field too, so when it is non-null the BodyFat type must itself
   * be Serializable, or writing a WifiBodyFat fails with NotSerializableException.
   */
  private BodyFat bodyFat;
  private String claimKey;

  public BodyFat getBodyFat() { return bodyFat; }

  public String getClaimKey() { return claimKey; }

  public void setBodyFat(BodyFat bodyFat) { this.bodyFat = bodyFat; }

  public void setClaimKey(String claimKey) { this.claimKey = claimKey; }

  @Override
  public String toString()
  {
    // Calls bodyFat's getters with no null check, so bodyFat must be set first; an unset one makes
    // toString throw NullPointerException, which also breaks string concatenation or logging of
    // this object.
    return "WifiBodyFat{" +
            "id=" +bodyFat.getInfoId()+
            ", uid='" + bodyFat.getUid() + '\'' +
            ", infoId='" + bodyFat.getInfoId() + '\'' +
            ", fat=" + bodyFat.getFat() +
            ", muscleKg=" + bodyFat.getMuscleKg() +
            ", visceralfat=" + bodyFat.getVisceralfat() +
            ", metabolize=" + bodyFat.getMetabolize() +
            ", watercontent=" + bodyFat.getWatercontent() +
            ", boneKg=" + bodyFat.getBoneKg() +
            ", protein=" + bodyFat.getProtein() +
            ", nofatWeightKg=" + bodyFat.getNofatWeightKg() +
            ", obsLevel=" + bodyFat.getObsLevel() +
            ", subFat=" + bodyFat.getSubFat() +
            ", bodyAge=" + bodyFat.getBodyAge() +
            ", bodyScore=" + bodyFat.getBodyScore() +
            ", bodyType=" + bodyFat.getBodyType() +
            ", standardWeightKg=" + bodyFat.getStandardWeightKg() +
            ", weightKg=" + bodyFat.getWeightKg() +
            ", sex=" + bodyFat.getSex() +
            ", height=" + bodyFat.getHeight() +
            ", age=" + bodyFat.getAge() +
            ", impedance=" + bodyFat.getImpedance() +
            ", flag=" + bodyFat.getFlag() +
            ", timeStamp=" + bodyFat.getTimeStamp() +
            ", scaleType='" + bodyFat.getScaleType() + "'" +
            ", heartRate='" + bodyFat.getHeartRate() + "'" +
            ", dataType='" + bodyFat.getDataType() + "'" +
            ", bmi=" + bodyFat.getBmi() +
            ", claimKey='" + claimKey + '\'' +
            '}';
  }
}
