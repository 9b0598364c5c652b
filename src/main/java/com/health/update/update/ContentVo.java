/*
 * Read-only envelope of a numeric code, a message key, a message and a payload of type T, which
 * getData returns.
 */
package com.health.update.update;

import java.io.Serializable;

public class ContentVo<T> implements Serializable {
    private int code;
    private String msgKey;
    private String msg;
    private T obj;
    public int getCode() {
        return code;
    }
    public T getData() {
        return obj;
    }
    public String getMsg() {
        return msg;
    }
    public String getMsgKey() {
        return msgKey;
    }
}
