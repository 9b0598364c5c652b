/*
 * Holds a result made of a code, a message, a status flag and a payload with two int message
 * counts. Both this class and its static nested MessageNumber are Serializable, so the whole
 * object can be written with Java serialization.
 */
package com.dornenex.healthu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field then makes previously serialized copies fail to deserialize.
 */
public class MessageInfo implements Serializable {

    private int code;
    private String msg;
    private boolean status;
    private MessageNumber obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MessageNumber getObj() {
        return obj;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(MessageNumber obj) {
        this.obj = obj;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class MessageNumber implements Serializable {

        private int sysMsgCount;
        private int invitationMsgCount;

        public int getInvitationMsgCount() {
            return invitationMsgCount;
        }

        public int getSysMsgCount() {
            return sysMsgCount;
        }

        public void setInvitationMsgCount(int invitationMsgCount) {
            this.invitationMsgCount = invitationMsgCount;
        }

        public void setSysMsgCount(int sysMsgCount) {
            this.sysMsgCount = sysMsgCount;
        }
    }
}
