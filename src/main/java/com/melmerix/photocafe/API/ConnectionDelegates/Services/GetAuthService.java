/*
 * Obtains a new app access token by sending the stored app id and secret, then saves it in the
 * session. AuthService runs it, with itself as delegate, before retrying a call rejected with 403.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.ResponseGetAuth;
import com.melmerix.photocafe.Models.Responses.Sent.GetAuth;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Extends Service rather than AuthService, so a 403 from the token endpoint doesn't start another
 * token fetch.
 */
public class GetAuthService extends Service {
    private String appID;
    private String secret;
    private String language;

    public GetAuthService(GeneralDelegation delegate, SessionManager sessionManager) {
        // The id, secret and language are read once here, so session changes made after
        // construction don't reach this instance.
        super(delegate, sessionManager);
        appID = sessionManager.get_appId();
        secret = sessionManager.get_secret();
        language = Locale.getDefault().getLanguage();
    }

    @Override
    public Call getCallType() {
        return apiService.getAuth(new GetAuth(appID,secret),language);
    }

    @Override
    public void handleSuccess(Response response) {
        System.out.println("getAuth Refreshed Successfuly");
        sessionManager.setAccessToken(((ResponseGetAuth) response.body()).getAccessToken());
        super.handleSuccess(response);
    }
}
