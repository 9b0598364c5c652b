/*
 * Stand-in for Google Sign-In's account (Play services auth; its sign-in service cannot be had
 * here): this stand-in never signs anyone in, so no account exists.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }
}
