/*
 * Mutable holder for one alarm entry: a nullable id plus a long timeStamp, a flag and a
 * requestCode. It is filled all at once by the four-argument constructor, or field by field after
 * the empty one.
 */
package com.dornenex.android.db.bean;

public class AlarmEntity {
    /**
     * Boxed Long, so it stays null until setId or the full constructor supplies one.
     */
    private Long id;
    private long timeStamp;
    private int flag;
    private int requestCode;
    public AlarmEntity(Long id, long timeStamp, int flag, int requestCode) {
        this.id = id;
        this.timeStamp = timeStamp;
        this.flag = flag;
        this.requestCode = requestCode;
    }

    public int getFlag() {
        return this.flag;
    }

    public Long getId() {
        return this.id;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public AlarmEntity() {
    }
}
