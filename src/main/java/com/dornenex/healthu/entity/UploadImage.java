package com.dornenex.healthu.entity;

/**
 * The server's reply to a head-image upload: the message code (200 for success) and, in obj, the
 * address the image is kept at.
 */
public class UploadImage {

    private int code;
    private String obj;

    public int getCode() {
        return code;
    }

    public String getObj() {
        return obj;
    }
}
