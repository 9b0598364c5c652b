package com.blankj.utilcode.util;

import android.app.Activity;

/**
 * Stand-in for utilcode's obfuscated class a (ActivityUtils) as the app calls it, under the name
 * a_2; hands on to the served utilcode library: a and b are finishActivity, b with its transition.
 */
public final class a_2 {

    /** finishActivity without a transition. */
    public static void a(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    public static void b(Activity activity, int enterAnim, int exitAnim) {
        ActivityUtils.finishActivity(activity, enterAnim, exitAnim);
    }
}
