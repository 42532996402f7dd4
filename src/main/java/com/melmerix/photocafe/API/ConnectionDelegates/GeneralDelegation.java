package com.melmerix.photocafe.API.ConnectionDelegates;

import retrofit2.Response;

/**
 * Callback for a service's result; both paths receive the raw Retrofit Response.
 */
public interface GeneralDelegation {
    public void onSuccess(Response response);
    public void onFailure(Response response);
}
