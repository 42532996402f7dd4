package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Utilities.SessionManager;

import retrofit2.Response;

/**
 * Base for calls authorised by the app access token. It acts as its own GeneralDelegation so it
 * can receive the token fetch result and retry.
 */
public class AuthService extends  Service implements GeneralDelegation{
    private GetAuthService getAuthService;

    public AuthService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }


    @Override
    public void handleError(Response response) {
        System.out.println("AuthService Handle Error");
        if(response.code() == 403)
        {
            // Access token rejected: fetch a new one, then retry this call in onSuccess
            System.out.println("Auth Service: 403");
            // A new GetAuthService is created for each 403, with this service as its delegate.
            getAuthService = new GetAuthService(this,sessionManager);
            getAuthService.execute();
        }
        else
        {
            System.out.println("Auth Service: " +response.code());
            super.handleError(response);
        }
    }


    /**
     * Called once GetAuthService has stored the new access token. It re-runs this request, and the
     * token getters in getCallType read the updated session.
     */
    @Override
    public void onSuccess(Response response)
    {
        execute();
    }

    @Override
    public void onFailure(Response response) {
        // The token fetch failed, so the call can't be repeated: the caller gets that failure.
        delegate.onFailure(response);
    }
}
