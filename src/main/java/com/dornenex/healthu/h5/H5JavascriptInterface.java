package com.dornenex.healthu.h5;

import android.webkit.JavascriptInterface;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;

import com.dornenex.healthu.h5.impl.H5Method;

import unnamed.H5EventBus;

/**
 * 通用的JS本地交互接口
 */
@Keep
public class H5JavascriptInterface
{

    /**
     * H5调用，发送事件
     *
     * @param pageType 事件类型
     * @param params   参数Json
     */
    @JavascriptInterface
    @CallSuper
    @Keep
    public void onevent(String pageType, String params)
    {
        onevent(pageType, params, null);
    }

    /**
     * H5调用，发送事件
     *
     * @param pageType       事件类型
     * @param params         参数Json
     * @param callbackMethod 回调方法
     */
    @JavascriptInterface
    @CallSuper
    @Keep
    public void onevent(String pageType, String params, String callbackMethod)
    {
        H5Method m = new H5Method(pageType, params, callbackMethod);
        H5EventBus.post(m);
    }
}
