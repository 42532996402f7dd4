/*
 * Login and sign-up screen that turns a social sign-in into a server session. onCreate must run
 * first: it builds the pager, registers the Facebook callback and stores the Google client in
 * ModelSave, which onGoogleSignInEvent later reads. A Google sign-in returns through
 * onActivityResult with GOOGLE_SIGN_IN, and every other result goes to the Facebook
 * CallbackManager, which calls the registered callback. Both paths start a login service with this
 * activity as its delegate, and onSuccess then opens ProfileActivity.
 */
package com.melmerix.photocafe.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.FbLoginService;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.GoogleLoginService;
import com.melmerix.photocafe.Fragments.LoginFragment;
import com.melmerix.photocafe.Fragments.SignupFragment;
import com.melmerix.photocafe.Models.Responses.Sent.FbLoginSent;
import com.melmerix.photocafe.Models.Responses.Sent.GoogleIDToken;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.GoogleSignInEvent;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Log in or sign up: pages LoginFragment and SignupFragment. Both start Facebook and Google
 * sign-in, whose results come back here and go to the server through FbLoginService and
 * GoogleLoginService.
 */
public class BoardingActivity extends AppCompatActivity implements GeneralDelegation {

    /**
     * Marks the Google sign-in result in onActivityResult; any other request code is treated as
     * Facebook's.
     */
    private static final int GOOGLE_SIGN_IN = 9001;

    private SessionManager sessionManager;
    /**
     * Receives the activity results of the Facebook login; without that hand-off the registered
     * callback never runs.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        ModelSave.setOrientation(this);
        sessionManager = new SessionManager(this);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount is 2, so position 0 gives the login page and position 1 the sign-up
                // page.
                return position == 0 ? new LoginFragment() : new SignupFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        callbackManager = new CallbackManager();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                FbLoginService fbLoginService = new FbLoginService(BoardingActivity.this, sessionManager);
                // The Facebook token is wrapped as the request body before the service runs.
                fbLoginService.setFbLoginSent(new FbLoginSent(loginResult.getToken()));
                fbLoginService.execute();
            }

            @Override
            public void onCancel() {
            }
        });

        // Kept in ModelSave statics, where onGoogleSignInEvent reads the client when a fragment
        // asks to sign in.
        ModelSave.gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        ModelSave.mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(ModelSave.gso)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so an event posted while this screen is stopped is not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Posted by the Google icon of either fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleSignInEvent(GoogleSignInEvent event) {
        startActivityForResult(ModelSave.mGoogleApiClient.getSignInIntent(), GOOGLE_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            // A cancelled or failed sign-in, or one without an ID token, starts no login and
            // leaves the user here.
            String idToken = GoogleApiClient.getIdToken(data);
            if (resultCode == Activity.RESULT_OK && idToken != null) {
                GoogleLoginService googleLoginService = new GoogleLoginService(this, sessionManager);
                googleLoginService.setGoogleIDToken(new GoogleIDToken(idToken));
                googleLoginService.execute();
            }
        } else {
            // Facebook's login screen returns here too; forwarding the result lets LoginManager
            // call the registered callback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess(Response response) {
        // finish removes this screen, so Back from the profile does not return to the login pages.
        startActivity(new Intent(this, ProfileActivity.class));
        finish();
    }

    @Override
    public void onFailure(Response response) {
    }
}
