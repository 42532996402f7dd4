/*
 * Signs a user in with the Facebook data set through setFbLoginSent. It saves the returned user
 * token, refresh token, mobile, email and full name into the session. Through AuthService, a 403
 * leads to a fresh access token and a rerun of the same login.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.Sent.FbLoginSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class FbLoginService extends AuthService {
    private FbLoginSent fbLoginSent;

    public FbLoginService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public FbLoginSent getFbLoginSent() {
        return fbLoginSent;
    }

    public void setFbLoginSent(FbLoginSent fbLoginSent) {
        this.fbLoginSent = fbLoginSent;
    }

    @Override
    public Call getCallType() {
        // The access token is read at build time, so a rerun after a token fetch uses the new
        // value.
        return apiService.fbLogin(fbLoginSent,sessionManager.get_accessToken(),Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response) {
        // Unlike LogInService, this stores no level or order counts, only the tokens and contact
        // fields.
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
