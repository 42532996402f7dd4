package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Google Play services' client, which can't be had here: the sign-in service is not
 * rebuilt. As the real one does, sign-in is an activity started for a result; whoever answers
 * ACTION_SIGN_IN returns the account's id token in EXTRA_ID_TOKEN. No account or token is held here.
 */
public class GoogleApiClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    public static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_ID_TOKEN = "id_token";

    private final GoogleSignInOptions options;

    private GoogleApiClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_REQUEST_EMAIL, options.isRequestEmail());
    }

    /**
     * The id token in a sign-in result, or null when the sign-in gave none.
     */
    public static String getIdToken(Intent result) {
        return result == null ? null : result.getStringExtra(EXTRA_ID_TOKEN);
    }

    public static class Builder {
        private GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;

        public Builder(Context context) {
        }

        public Builder addApi(GoogleSignInOptions options) {
            this.options = options;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(options);
        }
    }
}
