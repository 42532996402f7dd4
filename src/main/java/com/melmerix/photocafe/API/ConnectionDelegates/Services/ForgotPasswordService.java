package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.Sent.Email;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;

/**
 * Asks the server to send a new password to the e-mail. Needs only the app access token, so a 403
 * refreshes it and retries via AuthService. Call setEmail before running it.
 */
public class ForgotPasswordService extends AuthService {

    private Email email;

    public ForgotPasswordService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    @Override
    public Call getCallType() {
        return apiService.forgotPassword(email, sessionManager.get_accessToken(),
                Locale.getDefault().getLanguage());
    }
}
