/*
 * Signs a user in with the Google ID token set through setGoogleIDToken. It saves the returned
 * user token, refresh token, mobile, email and full name into the session. Through AuthService, a
 * 403 leads to a fresh access token and a rerun of the same login.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.Sent.GoogleIDToken;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GoogleLoginService extends AuthService {
    private GoogleIDToken googleIDToken;

    public GoogleLoginService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public GoogleIDToken getGoogleIDToken() {
        return googleIDToken;
    }

    public void setGoogleIDToken(GoogleIDToken googleIDToken) {
        this.googleIDToken = googleIDToken;
    }

    @Override
    public Call getCallType() {
        // The access token is read at build time, so a rerun after a token fetch carries the new
        // one.
        return apiService.googleLogin(googleIDToken,sessionManager.get_accessToken(),Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response) {
        // Only the tokens and contact fields are stored; level and order counts are left as they
        // were, unlike in LogInService.
        sessionManager.set_userToken(((LogInResponse) response.body())
                .getData().getUserData().getUserToken());
        sessionManager.set_refreshToken(((LogInResponse) response.body())
                .getData().getUserData().getRefreshToken());
        sessionManager.set_mobile(((LogInResponse) response.body())
                .getData().getUserData().getMobile());
        sessionManager.set_email(((LogInResponse) response.body())
                .getData().getUserData().getEmail());
        sessionManager.set_fullname(((LogInResponse) response.body())
                .getData().getUserData().getFullName());
        super.handleSuccess(response);
    }
}
