/*
 * Wraps one Retrofit request and routes its result to a GeneralDelegation. A subclass overrides
 * getCallType to build the request. execute enqueues that request with this object as the Retrofit
 * callback, so onResponse or onFailure runs when it completes. onResponse sends status 200 to
 * handleSuccess and every other status to handleError; subclasses may override either before
 * handing on to the delegate.
 */
package com.melmerix.photocafe.API.ConnectionDelegates.Services;

import com.melmerix.photocafe.API.APIService;
import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.RestClient;
import com.melmerix.photocafe.Utilities.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Service implements Callback {
    public GeneralDelegation delegate ;

    public Retrofit retrofit;
    public APIService apiService;

    public SessionManager sessionManager;

    /**
     * Each constructor builds its own Retrofit instance and API proxy. Only the second keeps a
     * SessionManager, which subclasses that read or write session values need.
     */
    public Service(GeneralDelegation delegate) {
        this.delegate=delegate;
        retrofit = RestClient.buildRetrofit();
        apiService = retrofit.create(APIService.class);
    }
    public Service(GeneralDelegation delegate, SessionManager sessionManager){
        this.sessionManager = sessionManager;
        this.delegate=delegate;
        retrofit = RestClient.buildRetrofit();
        apiService = retrofit.create(APIService.class);
    }


    public void execute(){
        System.out.println("execute");
        getCallType().enqueue(this);
    }

    public Call getCallType(){
        return null;
    }

    public void handleError(Response response){
        System.out.println("Service Handle Error");
        delegate.onFailure(response);
    }

    public void handleSuccess(Response response){
        delegate.onSuccess(response);
    }

    @Override
    public void onResponse(Call call, Response response) {

        System.out.println("Service :" + response.code());

        // Only exactly 200 counts as success: a 201 or 204 goes to handleError and reaches the
        // delegate as onFailure with that response.
        if(response.code() == 200 )
        {

            System.out.println("Service Success");
            handleSuccess(response);


        }
        else
        {
            System.out.println("Service Error");
            handleError(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        System.out.println("Service :" + t.getMessage());
        // A transport failure has no answer, so the delegate's onFailure gets null. Only this
        // host-lookup message also goes on to handleConnectionError.
        if(t.getMessage() != null && t.getMessage().contains("No address associated with hostname")) {
            handleConnectionError();
        }
        delegate.onFailure(null);

    }

    public void handleConnectionError(){
        System.out.println("connection error");
    }
}
