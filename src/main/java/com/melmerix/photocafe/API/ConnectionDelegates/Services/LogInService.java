/*
 * Signs a user in with the email and password set on this instance. It copies everything the login
 * returns into the session: user and refresh tokens, contact details, level, level maximum and
 * order counts. Through AuthService, a 403 fetches a new access token and reruns the login with
 * the same credentials.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.Sent.LogInSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class LogInService extends AuthService {
    private String email;
    private String password;


    public LogInService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Call getCallType() {
        // Built anew from the current fields on each call, so both setters must have run first.
        LogInSent logInSent = new LogInSent(email,password);
        return apiService.logIn(logInSent,sessionManager.get_accessToken(),
                Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response) {
        // Assumes the body, data and user data are present. All nine session writes finish before
        // the base handling, which therefore sees a fully signed-in session.
        LogInResponse logInResponse = (LogInResponse) response.body();
        sessionManager.set_userToken(logInResponse.getData().getUserData().getUserToken());
        sessionManager.set_refreshToken(logInResponse.getData().getUserData().getRefreshToken());
        sessionManager.set_mobile(logInResponse.getData().getUserData().getMobile());
        sessionManager.set_email(logInResponse.getData().getUserData().getEmail());
        sessionManager.set_fullname(logInResponse.getData().getUserData().getFullName());
        sessionManager.set_level(logInResponse.getData().getUserData().getLevel());
        sessionManager.set_orders(logInResponse.getData().getUserData().getOrders());
        sessionManager.set_orderRemain(logInResponse.getData().getUserData().getOrderRemain());
        sessionManager.set_levelMax(logInResponse.getData().getUserData().getLevelMax());

        super.handleSuccess(response);
    }

    /**
     * Adds nothing to AuthService: a 403 still triggers a token fetch and a rerun, and other codes
     * go to the base class.
     */
    @Override
    public void handleError(Response response) {

        super.handleError(response);
    }

    /**
     * Defers entirely to the base class's connection-error handling.
     */
    @Override
    public void handleConnectionError() {
        super.handleConnectionError();
    }
}
