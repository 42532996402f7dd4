/*
 * Process-wide static holder that shares one Categories result, one GetSlider object and the
 * Google sign-in options and client across the app without passing them around. Each field is null
 * until some caller assigns it and lives as long as the process. It also offers a helper that
 * locks an activity's screen orientation from a boolean resource.
 */
package com.melmerix.photocafe.Utilities;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.melmerix.photocafe.Models.Responses.CallBack.Categories;
import com.melmerix.photocafe.Models.Responses.Sent.GetSlider;
import com.melmerix.photocafe.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public class ModelSave {

    private static Categories categories;
    public static GoogleSignInOptions gso;
    public static GoogleApiClient mGoogleApiClient;
    public static GetSlider getSlider;

    public static Categories getCategories() {
        return categories;
    }

    public static void setCategories(Categories categories) {
        ModelSave.categories = categories;
    }

    /**
     * Reads R.bool.portrait_only, whose value can differ by resource qualifier: true locks the
     * activity to portrait, and false locks it to landscape rather than leaving rotation free.
     */
    public static void setOrientation(Activity activity) {
        if (activity.getResources().getBoolean(R.bool.portrait_only)) {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {

            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }}
}
