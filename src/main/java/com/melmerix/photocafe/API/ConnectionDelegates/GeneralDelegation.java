package com.melmerix.photocafe.API.ConnectionDelegates;

import retrofit2.Response;

/**
 * Callback for a service's result; both paths receive the raw Retrofit Response, which onFailure
 * gets as null when no answer came (a transport failure such as no connection).
 */
public interface GeneralDelegation {
    public void onSuccess(Response response);
    public void onFailure(Response response);
}
