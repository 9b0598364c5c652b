package com.dornenex.healthu.entity;

/**
 * The server's reply to a call that returns no data: the message code (200 for success, 4xxx for
 * the server's refusals, such as 4001 e-mail already registered, 4037 wrong code, 1018 data
 * already claimed) and its text.
 */
public class ComMsgCode {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ComMsgCode{code=" + code + ", msg='" + msg + "'}";
    }
}
