/*
 * Stand-in for Google Sign-In (GoogleSignIn; Play services auth, whose sign-in service cannot be
 * had here), under the obfuscated names GoogleFitActivity calls: b() is getLastSignedInAccount,
 * d() and c() hasPermissions, e() requestPermissions. There is no sign-in service, so no one is
 * ever signed in and permission requests go nowhere.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import unnamed.Logger2;
import unnamed.l40;

public class a_2 {

    public static GoogleSignInAccount b(Context context) {
        return null;
    }

    public static boolean d(GoogleSignInAccount account) {
        return account != null;
    }

    public static boolean c(GoogleSignInAccount account, l40 options) {
        return account != null;
    }

    public static void e(Activity activity, int requestCode, GoogleSignInAccount account, l40 options) {
        Logger2.log("Google sign-in is not available: permission request " + requestCode + " not sent");
    }
}
