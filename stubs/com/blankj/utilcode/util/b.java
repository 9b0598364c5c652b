package com.blankj.utilcode.util;

import android.app.Activity;

/**
 * Stand-in for utilcode's obfuscated class b as the app calls it; hands on to the served
 * utilcode library: d() is ScreenUtils.isPortrait, c and b adapt the activity's screen to a
 * design width or height.
 */
public final class b {

    public static boolean d() {
        return ScreenUtils.isPortrait();
    }

    public static void c(Activity activity, int designWidth) {
        AdaptScreenUtils.adaptWidth(activity.getResources(), designWidth);
    }

    public static void b(Activity activity, int designHeight) {
        AdaptScreenUtils.adaptHeight(activity.getResources(), designHeight);
    }
}
