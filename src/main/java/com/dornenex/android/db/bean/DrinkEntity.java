package com.dornenex.android.db.bean;

/**
 * Cups of water a user drank on one day. flag 1 means uploaded, 0 not yet.
 */
public class DrinkEntity {

    private Long drinkId;
    private String userId;
    /**
     * Cups drunk that day, 250 ml each
     */
    private int cupNum;
    /**
     * The day, as "yyyy-MM-dd"
     */
    private String drinkTime;
    /**
     * When the count last changed, in milliseconds
     */
    private long updateTime;
    private int flag;

    public DrinkEntity() {
    }

    public DrinkEntity(Long drinkId, String userId, int cupNum, String drinkTime, long updateTime, int flag) {
        this.drinkId = drinkId;
        this.userId = userId;
        this.cupNum = cupNum;
        this.drinkTime = drinkTime;
        this.updateTime = updateTime;
        this.flag = flag;
    }

    public Long getDrinkId() {
        return drinkId;
    }

    public void setDrinkId(Long drinkId) {
        this.drinkId = drinkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCupNum() {
        return cupNum;
    }

    public void setCupNum(int cupNum) {
        this.cupNum = cupNum;
    }

    public String getDrinkTime() {
        return drinkTime;
    }

    public void setDrinkTime(String drinkTime) {
        this.drinkTime = drinkTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
