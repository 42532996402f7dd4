/*
 * Sends a sign-up request built from four fields that are set beforehand. On success it copies the
 * returned user data into the session before the delegate is told.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.Signup;
import com.melmerix.photocafe.Models.Responses.Sent.SignupSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class SignupService extends AuthService {


    private String fullName;
    private String email;
    private String password;
    private String mobile;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public SignupService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate,sessionManager);
    }

    /**
     * The body is built when execute runs, from whatever the setters hold at that moment. It is
     * sent with the session's access token and the device language code, such as "en".
     */
    @Override
    public Call getCallType() {
        SignupSent signupSent = new SignupSent( fullName, email, password, mobile);

        return apiService.signUp(signupSent,sessionManager.get_accessToken(), Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response) {
        // These session writes come before super.handleSuccess, so the delegate's onSuccess
        // already sees the new name, tokens, mobile and email. The mobile value is stored through
        // toString.
        sessionManager.set_fullname(((Signup)response.body()).getData().getUserData().getFullName());
        sessionManager.set_userToken(((Signup)response.body()).getData().getUserData().getUserToken());
        sessionManager.set_refreshToken(((Signup)response.body()).getData().getUserData().getRefreshToken());
        sessionManager.set_mobile(((Signup)response.body()).getData().getUserData().getMobile().toString());
        sessionManager.set_email(((Signup)response.body()).getData().getUserData().getEmail());
        super.handleSuccess(response);
    }

    /**
     * Errors get no signup-specific handling and go straight on to the delegate's onFailure.
     */
    @Override
    public void handleError(Response response) {
        super.handleError(response);
    }
}
