package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stand-in for the Aliyun feedback SDK's entry point (not served by the registries). The SDK's
 * screen sends what the user writes to the maker's feedback console, which cannot be reached here.
 * This stand-in opens the app's feedback host (FeedbackActivity, as the SDK does) and gives it a
 * plain fragment of its own: a text field and a send button that hands the text on to the phone's
 * mail app. The application hands its context over in init, as it does to the SDK.
 */
public class FeedbackAPI {

    /** The host screen the SDK opens; the app's FeedbackActivity registers it in its manifest. */
    static final String HOST = "com.dornenex.healthu.ui.fragment.FeedbackActivity";

    private static Context context;
    private static String userNick;
    private static Callable<?> onFragmentReady;
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();

    /** The host activity showing the fragment, set by the host. */
    public static Activity activity;

    public static void init(Application application, String appKey, String appSecret) {
        context = application.getApplicationContext();
    }

    /** Nothing before init. */
    public static void openFeedbackActivity() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, HOST);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static Fragment getFeedbackFragment() {
        return new FeedbackFragment();
    }

    /** The SDK runs onReady once its page can be shown; this stand-in's page is ready at once. */
    public static void setFeedbackFragment(Callable<?> onReady, Callable<?> onError) {
        onFragmentReady = onReady;
        try {
            onReady.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void setPermissionInterrupt(String permission, IPermissionRequestInterrupt interrupt) {
        interrupts.put(permission, interrupt);
    }

    public static void cleanFeedbackFragment() {
        onFragmentReady = null;
        interrupts.clear();
    }

    public static void cleanActivity() {
        activity = null;
    }

    /** The feedback page: a text field and a send button handing the text to a mail app. */
    public static class FeedbackFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            Context c = inflater.getContext();
            LinearLayout page = new LinearLayout(c);
            page.setOrientation(LinearLayout.VERTICAL);
            EditText text = new EditText(c);
            text.setHint("Your feedback");
            text.setMinLines(4);
            text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            Button send = new Button(c);
            send.setText("Send");
            send.setOnClickListener(v -> {
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                mail.putExtra(Intent.EXTRA_SUBJECT, userNick == null ? "Feedback" : "Feedback from " + userNick);
                mail.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
                try {
                    startActivity(mail);
                } catch (ActivityNotFoundException ignored) {
                }
            });
            page.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            page.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return page;
        }
    }
}
