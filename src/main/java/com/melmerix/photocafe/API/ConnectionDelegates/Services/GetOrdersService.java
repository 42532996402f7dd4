/*
 * Requests one page of the user's orders; call setPage before the call is built. With no
 * handleSuccess override, nothing is stored and the response goes through the base handling only.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Utilities.SessionManager;

import java.util.Locale;

import retrofit2.Call;

public class GetOrdersService extends UserService {

    private Integer page;

    public GetOrdersService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    @Override
    public Call getCallType() {
        // A null page is left out of the query by Retrofit.
        return apiService.getOrders(
                sessionManager.get_accessToken(),
                "Bearer " + sessionManager.get_userToken(),
                page,
                Locale.getDefault().getLanguage()
                 );
    }
}
