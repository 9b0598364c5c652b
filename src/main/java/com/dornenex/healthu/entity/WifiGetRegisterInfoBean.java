/*
 * Models a response envelope of code, msg, status and an untyped webError, whose obj is one device
 * record. That record has tweId and unit as ints and text fields for sn, mac, name, the version
 * strings, otaUrl and otaWifiUrl, charge, the two times, skuCode and type. Every member is a
 * one-line accessor with no parsing or validation, and both toString methods quote text fields, so
 * null prints as 'null'.
 */
package com.dornenex.healthu.entity;

/**
 * Unset fields keep Java defaults: code reads 0, status reads false and obj reads null.
 */
public class WifiGetRegisterInfoBean
{

  private int code;
  private String msg;
  private boolean status;
  /**
   * Null when absent, so callers of getObj() must check it before reading any device field.
   */
  private ObjBean obj;
  /**
   * Typed as Object, so its runtime type must be checked before use.
   */
  private Object webError;

  public int getCode() { return code; }

  public String getMsg() { return msg; }

  public ObjBean getObj() { return obj; }

  public Object getWebError() { return webError; }

  public boolean isStatus() { return status; }

  public void setCode(int code) { this.code = code; }

  public void setMsg(String msg) { this.msg = msg; }

  public void setObj(ObjBean obj) { this.obj = obj; }

  public void setStatus(boolean status) { this.status = status; }

  public void setWebError(Object webError) { this.webError = webError; }

  @Override
  public String toString()
  {
    return "WifiGetRegisterInfoBean{" +
            "code=" + code +
            ", msg='" + msg + '\'' +
            ", status=" + status +
            ", obj=" + obj +
            ", webError=" + webError +
            '}';
  }

  /**
   * Holds one record's values exactly as set, with nothing derived or checked.
   */
  public static class ObjBean
  {
    /**
     * Defaults to 0 when unset, which cannot be told apart from an actual 0.
     */
    private int tweId;
    private String sn;
    private String mac;
    private String name;
    /**
     * All version fields are plain strings, so ordering them by String.compareTo is textual:
     * "1.10" sorts before "1.9" because '1' comes before '9'.
     */
    private String firmwareVersion;
    /**
     * Stored as given with no URL validation, and either one may be null.
     */
    private String otaUrl;
    private String otaWifiUrl;
    /**
     * Held as text, unlike the int unit beside it, so any numeric use needs parsing by the caller.
     */
    private String charge;
    /**
     * A bare int code, and no set of allowed values is enforced here.
     */
    private int unit;
    private String hardwareVersion;
    /**
     * createTime and updateTime are unparsed strings, and no ordering between them is checked.
     */
    private String createTime;
    private String updateTime;
    private String wifiVersion;
    private String bleVersion;
    private String mcuVersion;
    private String resVersion;
    private String skuCode;
    /**
     * A String here, whereas the other beans in this package keep type as an int.
     */
    private String type;

    public String getBleVersion() { return bleVersion; }

    public String getCharge() { return charge; }

    public String getCreateTime() { return createTime; }

    public String getFirmwareVersion() { return firmwareVersion; }

    public String getHardwareVersion() { return hardwareVersion; }

    public String getMac() { return mac; }

    public String getMcuVersion() { return mcuVersion; }

    public String getName() { return name; }

    public String getOtaUrl() { return otaUrl; }

    public String getOtaWifiUrl() { return otaWifiUrl; }

    public String getResVersion() { return resVersion; }

    public String getSkuCode() { return skuCode; }

    public String getSn() { return sn; }

    public int getTweId() { return tweId; }

    public String getType() { return type; }

    public int getUnit() { return unit; }

    public String getUpdateTime() { return updateTime; }

    public String getWifiVersion() { return wifiVersion; }

    public void setBleVersion(String bleVersion) { this.bleVersion = bleVersion; }

    public void setCharge(String charge) { this.charge = charge; }

    public void setCreateTime(String createTime) { this.createTime = createTime; }

    public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }

    public void setHardwareVersion(String hardwareVersion) { this.hardwareVersion = hardwareVersion; }

    public void setMac(String mac) { this.mac = mac; }

    public void setMcuVersion(String mcuVersion) { this.mcuVersion = mcuVersion; }

    public void setName(String name) { this.name = name; }

    public void setOtaUrl(String otaUrl) { this.otaUrl = otaUrl; }

    public void setOtaWifiUrl(String otaWifiUrl) { this.otaWifiUrl = otaWifiUrl; }

    public void setResVersion(String resVersion) { this.resVersion = resVersion; }

    public void setSkuCode(String skuCode) { this.skuCode = skuCode; }

    public void setSn(String sn) { this.sn = sn; }

    public void setTweId(int tweId) { this.tweId = tweId; }

    public void setType(String type) { this.type = type; }

    public void setUnit(int unit) { this.unit = unit; }

    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }

    public void setWifiVersion(String wifiVersion) { this.wifiVersion = wifiVersion; }

    @Override
    public String toString()
    {
      // Quotes each string field and prints tweId and unit raw, for example unit=0 when it was
      // never set.
      return "ObjBean{" +
              "tweId=" + tweId +
              ", sn='" + sn + '\'' +
              ", mac='" + mac + '\'' +
              ", name='" + name + '\'' +
              ", firmwareVersion='" + firmwareVersion + '\'' +
              ", otaUrl='" + otaUrl + '\'' +
              ", otaWifiUrl='" + otaWifiUrl + '\'' +
              ", charge='" + charge + '\'' +
              ", unit=" + unit +
              ", hardwareVersion='" + hardwareVersion + '\'' +
              ", createTime='" + createTime + '\'' +
              ", updateTime='" + updateTime + '\'' +
              ", wifiVersion='" + wifiVersion + '\'' +
              ", bleVersion='" + bleVersion + '\'' +
              ", mcuVersion='" + mcuVersion + '\'' +
              ", resVersion='" + resVersion + '\'' +
              ", skuCode='" + skuCode + '\'' +
              ", type='" + type + '\'' +
              '}';
    }
  }
}
