package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.Sent.ChangePasswordSent;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;

/**
 * Sends the old and new password with the user token, so it extends UserService: an expired user
 * token is refreshed and the change repeated. Set both passwords before running it.
 */
public class ChangePasswordService extends UserService {

    private String oldPassword;
    private String newPassword;

    public ChangePasswordService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public Call getCallType() {
        return apiService.changePassword(
                new ChangePasswordSent(oldPassword, newPassword),
                "Bearer " + sessionManager.get_userToken(),
                sessionManager.get_accessToken(),
                Locale.getDefault().getLanguage()
        );
    }
}
