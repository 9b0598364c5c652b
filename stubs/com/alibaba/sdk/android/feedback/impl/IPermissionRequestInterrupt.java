package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

/** Stand-in of the Aliyun feedback SDK's permission hook: the SDK asks it before a permission request. */
public interface IPermissionRequestInterrupt {
    void interrupt(Context activity, String permissionName, String[] reserved, InterruptCallback callback);
}
