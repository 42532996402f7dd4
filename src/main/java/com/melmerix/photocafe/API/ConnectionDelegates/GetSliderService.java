/*
 * Fetches the slider content and keeps it in the static ModelSave.getSlider field for other code
 * to read. Through AuthService, a 403 error triggers an access-token fetch and a rerun.
 */
package com.melmerix.photocafe.API.ConnectionDelegates;

import com.melmerix.photocafe.API.ConnectionDelegates.Services.AuthService;
import com.melmerix.photocafe.Models.Responses.Sent.GetSlider;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetSliderService extends AuthService {
    public GetSliderService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    @Override
    public Call getCallType() {
        // The access token is read when the call is built, so a rerun after a token fetch sends
        // the new token.
        return apiService.getSlider(sessionManager.get_accessToken(),
                Locale.getDefault().getLanguage());
    }

    @Override
    public void handleSuccess(Response response) {
        ModelSave.getSlider = (GetSlider) response.body();
        super.handleSuccess(response);
    }

}
