package com.dornenex.healthu.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.Utils;
import com.dornenex.device.DeviceManager;
import com.google.gson.Gson;

import unnamed.ServerUrls;
import unnamed.UserPrefs;

/**
 * The application: holds the app context, the shared Gson and the server mode.
 */
public class MyApplication extends Application {

    /**
     * 1 is the online mode: the long link and the server fetches run only then.
     */
    public static int sMode;

    /**
     * true shows the test markers some screens add to their toasts. Nothing sets it.
     */
    public static boolean sTestEnabled;

    private static final Gson gson = new Gson();

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // utilcode's own file provider does this where the library's manifest is merged in; the
        // screens' setup (screen adaptation) reads the app through it.
        Utils.init(this);
        // The screens read the prefs while they are constructed, before they have a context.
        UserPrefs.getInstance(this);
        // A user who accepted the agreement on an earlier run gets the feedback SDK at each start.
        if (UserPrefs.getInstance(this).getAgreeProtocol()) {
            initFeedback();
        }
        DeviceManager.getInstance().init(this);
        // The server addresses are a setting: the system properties healthu.server.api, .websocket
        // and .media point the app at another server, e.g. one on this machine.
        ServerUrls.apiBaseUrl = System.getProperty("healthu.server.api", ServerUrls.apiBaseUrl);
        ServerUrls.websocketUrl = System.getProperty("healthu.server.websocket", ServerUrls.websocketUrl);
        ServerUrls.mediaUrl = System.getProperty("healthu.server.media", ServerUrls.mediaUrl);
    }

    /**
     * Starts the feedback SDK once the user has accepted the agreement.
     */
    public void initFeedback() {
        FeedbackAPI.init(this, "", "");
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Gson getGson() {
        return gson;
    }
}
