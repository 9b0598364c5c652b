package com.blankj.utilcode.util;

import android.app.Activity;

/**
 * Stand-in for utilcode's obfuscated class a (ActivityUtils) as the app calls it, under the name
 * a_2; hands on to the served utilcode library: b is finishActivity with its transition.
 */
public final class a_2 {

    public static void b(Activity activity, int enterAnim, int exitAnim) {
        ActivityUtils.finishActivity(activity, enterAnim, exitAnim);
    }
}
