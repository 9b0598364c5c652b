/*
 * Keeps one JSON user-info string in the private "devicesp" preferences file through a lazily
 * created singleton; init must be called once with a Context first, because both cache methods use
 * the static preferences handle it sets.
 */
package com.dornenex.device;

import android.content.Context;
import android.content.SharedPreferences;

public class SPhelper {

    private static SPhelper instance;
    private static SharedPreferences spf;

    private final String SHARE_PREFERENCES = "devicesp";
    private final String USER_INFO_CACHE = "userInfoCache";



    private SPhelper() {
    }

    public static SPhelper get() {
        if (instance == null) {
            instance = new SPhelper();
        }
        return instance;
    }

    public void init(Context context) {
        spf = context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE);
    }


    /**
     * 用户数据缓存
     */
    public void userInfoCache(String jsoninfo) {
        // commit writes synchronously and returns a success flag, which is ignored here.
        spf.edit().putString(USER_INFO_CACHE, jsoninfo).commit();
    }

    /**
     * 获取用户数据
     */
    public String getUserInfoCache() {
        // Returns an empty string when nothing has been cached yet.
        return spf.getString(USER_INFO_CACHE, "");
    }


}
