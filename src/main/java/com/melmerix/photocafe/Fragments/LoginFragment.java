/*
 * Runs the email and password login screen and starts social sign-in. Clicks on four views go
 * through the single onClick, which validates the form locally and then feeds the values into a
 * LogInService built with this fragment as its GeneralDelegation. The service reports back through
 * onSuccess or onFailure. Both hide the loading overlay, then either move to ProfileActivity or
 * show an error. Facebook login goes through LoginManager, and Google sign-in is only requested by
 * posting an event on the default EventBus.
 */
package com.melmerix.photocafe.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.LogInService;
import com.melmerix.photocafe.Activities.ForgotPasswordActivity;
import com.melmerix.photocafe.Activities.ProfileActivity;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.GoogleSignInEvent;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.EditTextCustomFont;
import com.melmerix.photocafe.view.TextViewCustomFont;
import com.facebook.login.LoginManager;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LoginFragment extends Fragment implements View.OnClickListener, GeneralDelegation {

    private RelativeLayout loading_layout;
    private LinearLayout mainContent;
    private TextViewCustomFont hello, register;
    private LinearLayout emailLayout;
    private EditTextCustomFont emailEdittext;
    private ImageView emailImg;
    private LinearLayout passwordLayout;
    private EditTextCustomFont passwordEdittext;
    private ImageView passwordImg;
    private TextViewCustomFont forgot;
    private LinearLayout loginLayout;
    private TextViewCustomFont signWithSocial;
    private LinearLayout socialLayout;
    private ImageView googleImg;
    private ImageView fbImg;
    private LogInService logInService;
    private SessionManager sessionManager;

    /**
     * Besides binding views, registers this fragment as the click listener on the Google,
     * Facebook, forgot-password and login views. onClick tells them apart by reference.
     */
    private void findViews(View rootView) {
        loading_layout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
        mainContent = (LinearLayout) rootView.findViewById(R.id.main_content);
        hello = (TextViewCustomFont) rootView.findViewById(R.id.hello);
        register = (TextViewCustomFont) rootView.findViewById(R.id.register);
        emailLayout = (LinearLayout) rootView.findViewById(R.id.email_layout);
        emailEdittext = (EditTextCustomFont) rootView.findViewById(R.id.email_edittext);
        emailImg = (ImageView) rootView.findViewById(R.id.email_img);
        passwordLayout = (LinearLayout) rootView.findViewById(R.id.password_layout);
        passwordEdittext = (EditTextCustomFont) rootView.findViewById(R.id.password_edittext);
        passwordImg = (ImageView) rootView.findViewById(R.id.password_img);
        forgot = (TextViewCustomFont) rootView.findViewById(R.id.forgot);
        loginLayout = (LinearLayout) rootView.findViewById(R.id.login_layout);
        signWithSocial = (TextViewCustomFont) rootView.findViewById(R.id.sign_with_social);
        socialLayout = (LinearLayout) rootView.findViewById(R.id.social_layout);
        googleImg = (ImageView) rootView.findViewById(R.id.google_img);
        fbImg = (ImageView) rootView.findViewById(R.id.fb_img);
        googleImg.setOnClickListener(this);
        fbImg.setOnClickListener(this);
        forgot.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        findViews(v);
        // The session manager must exist first because LogInService receives it at construction. A
        // new pair is made each time the view is created.
        sessionManager = new SessionManager(getActivity());
        logInService = new LogInService(this, sessionManager);
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == forgot) {
            Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
            startActivity(intent);
        } else if (v == loginLayout) {
            // The overlay is shown only after validation passes, so a rejected form never leaves
            // the loading layout visible.
            if (valid()) {
                loading_layout.setVisibility(View.VISIBLE);
                // The field values are copied into the service before execute() starts the
                // request, and they are read again on every tap.
                logInService.setEmail(emailEdittext.getText().toString());
                logInService.setPassword(passwordEdittext.getText().toString());
                logInService.execute();
            }
        } else if (v == fbImg) {
            // Asks Facebook for the public_profile and email permissions, launched from the host
            // activity. This fragment does not handle the result.
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
        } else if (v == googleImg) {
            // Only posts a GoogleSignInEvent. The actual sign-in is started by whichever
            // subscriber the default EventBus delivers it to.
            EventBus.getDefault().post(new GoogleSignInEvent());
        }
    }

    @Override
    public void onSuccess(Response response) {
        // The user may have left this screen while the request was in flight.
        if (!isAdded()) {
            return;
        }
        loading_layout.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        // finish() only marks the host activity to close, so the fragment is still attached when
        // startActivity runs next. Back from ProfileActivity will then not return to the login
        // screen.
        getActivity().finish();
        startActivity(intent);
    }

    @Override
    public void onFailure(Response response) {
        if (!isAdded()) {
            return;
        }
        loading_layout.setVisibility(View.GONE);
        // Every failure shows the same email/password message, and the response is not inspected.
        Toast.makeText(getActivity(), getString(R.string.email_password_error), Toast.LENGTH_SHORT).show();
    }


    private boolean valid() {
        boolean valid = true;
        if (emailEdittext.getText().toString().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailEdittext.getText().toString()).matches()) {
            valid = false;
            emailEdittext.setError(getResources().getString(R.string.email_error));
        } else
            emailEdittext.setError(null);

        if (passwordEdittext.getText().toString().isEmpty()) {
            valid = false;
            passwordEdittext.setError(getResources().getString(R.string.password_error));
        } else
            passwordEdittext.setError(null);
        return valid;
    }

}
