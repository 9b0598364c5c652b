package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Replacement of the Aliyun feedback SDK's entry point (not served by the registries). The SDK's
 * screen sends what the user writes to the maker's feedback console, which cannot be reached here;
 * this replacement opens the phone's mail app for the user to write and send the feedback instead.
 * The application hands its context over in init, as it does to the SDK.
 */
public class FeedbackAPI {

    private static Context context;

    public static void init(Application application, String appKey, String appSecret) {
        context = application.getApplicationContext();
    }

    /** Nothing before init, or on a phone without a mail app. */
    public static void openFeedbackActivity() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
