package com.alibaba.sdk.android.feedback.impl;

/** Stand-in of the Aliyun feedback SDK's answer to a permission hook: go on with or stop the request. */
public interface InterruptCallback {
    void goOnRequest();

    void stopRequest();
}
