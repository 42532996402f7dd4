/*
 * Fetches the category list for the device language and stores it through ModelSave.setCategories
 * for later reads. It sends no tokens and extends Service directly, so it has none of
 * AuthService's 403 retry.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Models.Responses.CallBack.Categories;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetCategoriesService extends Service {

    public GetCategoriesService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    @Override
    public Call getCallType() {
        return apiService.getCategeories(
                Locale.getDefault().getLanguage()
        );
    }

    @Override
    public void handleSuccess(Response response) {
        ModelSave.setCategories((Categories) response.body());
        super.handleSuccess(response);
    }
}
