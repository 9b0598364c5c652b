/*
 * Static helpers that open a URL in WebNoTitlePagerActivity; every overload ends in
 * startH5Activity, which does nothing for an empty URL, resolves an Activity from the Context and
 * starts the page with the URL and a type of -1.
 */
package com.dornenex.healthu.h5.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dornenex.healthu.h5.commonPage.WebNoTitlePagerActivity;

import unnamed.ActivityNavigator;
import unnamed.StringUtils;
import unnamed.ContextUtils;

@Keep
public final class YzMallReflect {

    public static void startYzMallActivity(Context context, String url) {
        startYzMallActivity(context, url, (String)null);
    }

    public static void startYzMallActivity(Context context, String url, boolean useH5Title) {
        startYzMallActivity(context, url, null, useH5Title);
    }

    public static void startYzMallActivity(Context context, String url, String callbackHome) {
        // A null or empty URL returns here without starting anything.
        if(!StringUtils.isEmpty(url)) {
            startH5Activity(context, url, callbackHome);
        }
    }

    public static void startYzMallActivity(Context context, String url, String callbackHome, boolean rightNow) {
        if(!StringUtils.isEmpty(url)) {
            startH5Activity(context, url, callbackHome);
        }
    }

    /**
     * Opens the given URL in the title-less web page.
     */
    public static void startH5Activity(Context context, String mRequestUrl, String mCustomerTitle) {
        if (TextUtils.isEmpty(mRequestUrl)) {
            return;
        }
        // Any exception raised while building or starting the intent is caught and dropped, so the
        // caller stays on its current screen.
        try {
            String pageTitle = WebNoTitlePagerActivity.WEB_URL;
            // Starting the page needs an Activity; when the Context cannot be resolved to one,
            // nothing is opened.
            Activity activtiy = ContextUtils.getActivity(context);
            if(activtiy != null) {
                Intent intent = new Intent();
                intent.putExtra("url", mRequestUrl);
                intent.putExtra("type",-1);
                ActivityNavigator.startActivity(activtiy, WebNoTitlePagerActivity.class, intent,false);
            }

        } catch (Exception ex) {
        }
    }
}
