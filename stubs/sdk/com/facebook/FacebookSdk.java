package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, which can't be had here: the sign-in service is not rebuilt. It
 * holds only the members that the app calls.
 */
public class FacebookSdk {

    /**
     * The stand-in needs no set-up: LoginManager works without it.
     */
    public static void sdkInitialize(Context context) {
    }
}
