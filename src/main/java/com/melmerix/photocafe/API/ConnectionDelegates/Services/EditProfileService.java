/*
 * Sends the full name and mobile set on this instance as a profile edit. On success it writes the
 * name and mobile the server returns back into the session. Both setters should run before the
 * call is built.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.LogInResponse;
import com.melmerix.photocafe.Models.Responses.Sent.EditProfile;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfileService extends UserService {

    private String fullName;
    private String mobile;

    public EditProfileService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Call getCallType() {
        // A fresh EditProfile is wrapped around the current fields each time the call is built, so
        // a later build picks up setter changes made in between.
        EditProfile editProfile = new EditProfile(fullName, mobile);

        return apiService.editeProfile(
                editProfile,
                sessionManager.get_accessToken(),
                "Bearer " + sessionManager.get_userToken(),
                Locale.getDefault().getLanguage()
                );
    }

    @Override
    public void handleSuccess(Response response) {
        // Stores the values the server returned, not the ones sent, so the session mirrors what
        // the server holds.
        sessionManager.set_fullname(((LogInResponse) response.body()).getData().getUserData().getFullName());
        sessionManager.set_mobile(((LogInResponse) response.body()).getData().getUserData().getMobile());
        System.out.println("shit3 :"+sessionManager.get_fullname());
        super.handleSuccess(response);
    }
}
