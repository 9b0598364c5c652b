/*
 * Holds a result (code, message, status, plus an id, a tag, a body index and one more string)
 * together with a list of NoticeVo records. Each record has string fields for titles, content,
 * user and group ids, times and links, and int flags for read, delete and type. Both classes are
 * Serializable holders whose setters store values unchecked. getObj() returns the same list that
 * was set, so edits through it change this entity.
 */
package com.dornenex.healthu.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeEntity implements Serializable {

    private String privateue;
    private int code;
    private String bodyIndex;
    private int id;
    private int tag;
    private String msg;
    private boolean status;
    /**
     * Null until setObj runs, so callers iterating it must handle both a null and an empty list.
     */
    private List<NoticeVo> obj;

    public String getBodyIndex() {
        return bodyIndex;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public List<NoticeVo> getObj() {
        return obj;
    }

    public String getPrivateue() {
        return privateue;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Boolean read through isStatus(); when never set it is false.
     */
    public boolean isStatus() {
        return status;
    }

    public void setBodyIndex(String bodyIndex) {
        this.bodyIndex = bodyIndex;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(List<NoticeVo> obj) {
        this.obj = obj;
    }

    public void setPrivateue(String privateue) {
        this.privateue = privateue;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Not static, so every NoticeVo carries a hidden reference to an enclosing NoticeEntity and
     * can only be created as entity.new NoticeVo(). Serializing a NoticeVo therefore also writes
     * that enclosing entity, including its whole obj list.
     */
    public class NoticeVo implements Serializable {
        //推送标题
        private String pushTitle;
        //截止时间
        private String expireTime;
        //标识id
        private int id;
        //是否已读
        private int isRead;
        //接收用户ID
        private String receiveUserId;
        //群组ID
        private String groupId;
        //是否已删除
        private int isDelete;
        /**
         * A free-form String that is stored and returned as set, with no parsing or allowed-value
         * check.
         */
        private String range;
        //相关的email
        private String email;
        //最后修改时间
        private String updateTime;
        //邀请码
        private String smpNo;
        //创建时间
        private String createTime;
        //推送用户
        private String pushUserId;
        //推送类型
        private int type;
        //邀请链接地址
        private String hrefUrl;
        //推送内容
        private String pushContent;
        //邀请用户时随带的头像
        private String userImageUrl;
        //邀请用户时随带的昵称
        private String userName;

        /**
         * createTime, expireTime and updateTime are all Strings, so any ordering or expiry
         * comparison needs parsing by the caller; this class does none.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHrefUrl() {
            return hrefUrl;
        }

        /**
         * Returns this notice's own id, which shadows NoticeEntity's id field; code inside
         * NoticeVo needs NoticeEntity.this.id to reach the outer value.
         */
        public int getId() {
            return id;
        }

        /**
         * isDelete and isRead are ints rather than booleans and are returned unchanged, so any
         * value can come back, not only 0 or 1.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getPushTitle() {
            return pushTitle;
        }

        public String getPushUserId() {
            return pushUserId;
        }

        public String getRange() {
            return range;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public String getSmpNo() {
            return smpNo;
        }

        /**
         * A raw int with no constants defined in this class; callers decide what each value means.
         */
        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public void setPushUserId(String pushUserId) {
            this.pushUserId = pushUserId;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setSmpNo(String smpNo) {
            this.smpNo = smpNo;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
