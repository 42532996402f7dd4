package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.Utilities.SessionManager;

import retrofit2.Response;

public class UserService extends AuthService implements GeneralDelegation{
    RefreshTokenService refreshTokenService;
    public UserService(GeneralDelegation delegate, SessionManager sessionManager) {
        super(delegate, sessionManager);
    }


    @Override
    public void handleError(Response response) {
        // 405 means the token expired: refresh it, then retry this request
        if(response.code() == 405){
            System.out.println("User Service 405");
            // This service is the delegate of the refresh, so the refresh result comes back to
            // onSuccess or onFailure below rather than to the caller's delegate.
            refreshTokenService = new RefreshTokenService(this,sessionManager);
            refreshTokenService.execute();
        } else {
            System.out.println("User Srvice :"+response.code());
            super.handleError(response);
        }
    }

    @Override
    public void onSuccess(Response response) {
        // The refresh succeeded, so the original request is sent again. getCallType rebuilds it
        // with the new token.
        execute();
    }

    @Override
    public void onFailure(Response response) {
        // The refresh (or the token fetch) failed, so the request can't be repeated: the caller
        // gets that failure.
        delegate.onFailure(response);
    }
}
