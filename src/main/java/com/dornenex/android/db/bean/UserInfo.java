/*
 * Plain bean for one family member's profile, synced with the server through the flag field.
 * Values come in through the full constructor or the per-field setters and go out through getters.
 * No field is validated or derived from another; age, for instance, is stored as given and is not
 * computed from birthdayTimeStampMs.
 */
package com.dornenex.android.db.bean;

/**
 * A family member of the account, one row per uid. userType 1 is the main user, 0 a member.
 * flag 1 means the server has the current values, 0 that they still have to be uploaded.
 */
public class UserInfo {

    /**
     * Boxed Long so it can be null, unlike the primitive fields, which start at 0 on a new object.
     */
    private Long id;
    /**
     * This class does not enforce uniqueness per uid; whatever stores the rows has to keep it.
     */
    private String uid;
    private String email;
    private String userName;
    /**
     * 0 female, 1 male
     */
    private int sex;
    /**
     * Doubles start at 0.0 on a new object, which cannot be told apart from an explicitly stored
     * zero.
     */
    private double heightCm;
    private double targetWeightKg;
    private int age;
    /**
     * Creation time as the server sends it: milliseconds, as a decimal string
     */
    private String createTime;
    /**
     * Like createTime this is in milliseconds, but it is held as a long rather than a decimal
     * string, so comparing the two needs a conversion first.
     */
    private long birthdayTimeStampMs;
    /**
     * Head image: a URL, or a local file path until it is uploaded
     */
    private String userHeadImage;
    private int userType;
    private int deviceHeaderIndex;
    private int flag;

    /**
     * Leaves userType and flag at 0, which by the class rules means a member whose values have not
     * been uploaded.
     */
    public UserInfo() {
    }

    /**
     * Parameters follow the field declaration order. The compiler cannot tell the int arguments
     * sex, age, userType, deviceHeaderIndex and flag apart, so their order must be kept by hand.
     */
    public UserInfo(Long id, String uid, String email, String userName, int sex, double heightCm, double targetWeightKg, int age, String createTime, long birthdayTimeStampMs, String userHeadImage, int userType, int deviceHeaderIndex, int flag) {
        this.id = id;
        this.uid = uid;
        this.email = email;
        this.userName = userName;
        this.sex = sex;
        this.heightCm = heightCm;
        this.targetWeightKg = targetWeightKg;
        this.age = age;
        this.createTime = createTime;
        this.birthdayTimeStampMs = birthdayTimeStampMs;
        this.userHeadImage = userHeadImage;
        this.userType = userType;
        this.deviceHeaderIndex = deviceHeaderIndex;
        this.flag = flag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(double heightCm) {
        this.heightCm = heightCm;
    }

    public double getTargetWeightKg() {
        return targetWeightKg;
    }

    public void setTargetWeightKg(double targetWeightKg) {
        this.targetWeightKg = targetWeightKg;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getBirthdayTimeStampMs() {
        return birthdayTimeStampMs;
    }

    public void setBirthdayTimeStampMs(long birthdayTimeStampMs) {
        this.birthdayTimeStampMs = birthdayTimeStampMs;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getDeviceHeaderIndex() {
        return deviceHeaderIndex;
    }

    public void setDeviceHeaderIndex(int deviceHeaderIndex) {
        this.deviceHeaderIndex = deviceHeaderIndex;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
