package com.dornenex.healthu.application;

import android.app.Application;
import android.content.Context;

import com.dornenex.device.DeviceManager;
import com.google.gson.Gson;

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
        // The screens read the prefs while they are constructed, before they have a context.
        UserPrefs.getInstance(this);
        DeviceManager.getInstance().init(this);
    }

    /**
     * Starts the feedback SDK once the user has accepted the agreement. The stand-in feedback
     * SDK needs no set-up.
     */
    public void initFeedback() {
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
