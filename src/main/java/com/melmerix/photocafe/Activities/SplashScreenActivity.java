/*
 * Splash screen that loads data before the first real screen. onCreate initializes the Facebook
 * SDK and a SessionManager, then init starts GetCategoriesService with this activity passed in.
 * Both services report to the same onSuccess, which tells them apart by the type of the response
 * body. A categories body triggers GetSliderService, and any other body opens
 * SelectLanguageActivity and closes the splash.
 */
package com.melmerix.photocafe.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.GetSliderService;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.GetCategoriesService;
import com.melmerix.photocafe.Models.Responses.CallBack.Categories;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.facebook.FacebookSdk;

import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity implements GeneralDelegation{

     private SessionManager sessionManager;
     private GetSliderService getSliderService;
    private GetCategoriesService getCategoriesService ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        FacebookSdk.sdkInitialize(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        init();

    }

    private void init() {

        ModelSave.setOrientation(this);
        getCategoriesService = new GetCategoriesService(this, sessionManager);
        getCategoriesService.execute();
    }

    @Override
    public void onSuccess(Response response) {

        // A Categories body means the first request finished; the slider request follows, so the
        // language screen opens once the slider response arrives.
        if(response.body() instanceof Categories){
            getSliderService = new GetSliderService(this, sessionManager);
            getSliderService.execute();
        }
        else{
            Intent i = new Intent(this, SelectLanguageActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onFailure(Response response) {

    }
}
