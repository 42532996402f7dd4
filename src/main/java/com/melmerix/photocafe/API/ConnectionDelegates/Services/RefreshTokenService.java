/*
 * Renews the user token and stores the new one from the answer. It sends the current user token in
 * the body and the refresh token as "Bearer " plus its value in the refreshToken header. The
 * stored refresh token itself is never replaced here.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.RefreshToken;
import com.melmerix.photocafe.Models.Responses.Sent.UserTokenSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshTokenService extends AuthService {

    public RefreshTokenService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    @Override
    public Call getCallType() {
        // All three values are read from the session at build time, so a rerun after AuthService
        // fetched an access token sends current values.
        UserTokenSent userTokenSent = new UserTokenSent();
        userTokenSent.setUserToken(sessionManager.get_userToken());
        return apiService.refreshToken(userTokenSent,sessionManager.get_accessToken()
                ,"Bearer " + sessionManager.get_refreshToken(),Locale.getDefault().getLanguage());
    }

    @Override
    public void handleError(Response response) {
        System.out.println("Refresh Token Error"+response.code());
        // After logging the code, AuthService decides: a 403 fetches an access token and retries,
        // and any other code goes to the base handling.
        super.handleError(response);
    }

    @Override
    public void handleSuccess(Response response) {
        System.out.println("User Token Refreshed Succesfully");
        sessionManager.set_userToken(((RefreshToken)response.body()).getData().getUserToken());
        super.handleSuccess(response);
    }
}
