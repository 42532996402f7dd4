/*
 * Runs the registration screen. Full name, email, password and phone are sent through a
 * SignupService that reports back to this fragment as its GeneralDelegation. On success
 * ProfileActivity opens on top of this screen. On failure the overlay is hidden and the
 * email_exist message is shown. The Facebook and Google buttons work as on the login screen,
 * through LoginManager and a GoogleSignInEvent on the default EventBus.
 */
package com.melmerix.photocafe.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.SignupService;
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

public class SignupFragment extends Fragment implements GeneralDelegation, View.OnClickListener {

    private RelativeLayout loading_layout;
    private LinearLayout mainContent;
    private TextViewCustomFont hello, register;
    private LinearLayout fullnameLayout;
    private EditTextCustomFont fullnameEdittext;
    private ImageView fullnameImg;
    private LinearLayout emailLayout;
    private EditTextCustomFont emailEdittext;
    private ImageView emailImg;
    private LinearLayout passwordLayout;
    private EditTextCustomFont passwordEdittext;
    private ImageView passwordImg;
    private LinearLayout phoneLayout;
    private EditTextCustomFont phoneEdittext;
    private LinearLayout signupLayout;
    private TextViewCustomFont signWithSocial;
    private LinearLayout socialLayout;
    private ImageView googleImg;
    private ImageView fbImg;
    private SignupService signupService;
    private SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_signup, container,
                false);
        // SignupService takes the session manager at construction, so the manager is built first.
        // findViews, called between them, uses neither.
        sessionManager = new SessionManager(getActivity());
        findViews(view);
        signupService = new SignupService(this, sessionManager);
        return view;
    }

    /**
     * Only the signup button and the two social icons get this fragment as click listener. The
     * other views are bound but have no click handling here.
     */
    private void findViews(View rootView) {
        loading_layout = (RelativeLayout) rootView.findViewById(R.id.loading_layout);
        mainContent = (LinearLayout) rootView.findViewById(R.id.main_content);
        hello = (TextViewCustomFont) rootView.findViewById(R.id.hello);
        register = (TextViewCustomFont) rootView.findViewById(R.id.register);
        fullnameLayout = (LinearLayout) rootView.findViewById(R.id.fullname_layout);
        fullnameEdittext = (EditTextCustomFont) rootView.findViewById(R.id.fullname_edittext);
        fullnameImg = (ImageView) rootView.findViewById(R.id.fullname_img);
        emailLayout = (LinearLayout) rootView.findViewById(R.id.email_layout);
        emailEdittext = (EditTextCustomFont) rootView.findViewById(R.id.email_edittext);
        emailImg = (ImageView) rootView.findViewById(R.id.email_img);
        passwordLayout = (LinearLayout) rootView.findViewById(R.id.password_layout);
        passwordEdittext = (EditTextCustomFont) rootView.findViewById(R.id.password_edittext);
        passwordImg = (ImageView) rootView.findViewById(R.id.password_img);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.phone_layout);
        phoneEdittext = (EditTextCustomFont) rootView.findViewById(R.id.phone_edittext);
        signupLayout = (LinearLayout) rootView.findViewById(R.id.signup_layout);
        signWithSocial = (TextViewCustomFont) rootView.findViewById(R.id.sign_with_social);
        socialLayout = (LinearLayout) rootView.findViewById(R.id.social_layout);
        googleImg = (ImageView) rootView.findViewById(R.id.google_img);
        fbImg = (ImageView) rootView.findViewById(R.id.fb_img);
        googleImg.setOnClickListener(this);
        fbImg.setOnClickListener(this);
        signupLayout.setOnClickListener(this);

    }

    @Override
    public void onSuccess(Response response) {
        // The hosting activity is not finished here, unlike on the login screen, so Back from
        // ProfileActivity returns to this form. The user may have left this screen while the
        // request was in flight.
        if (!isAdded()) {
            return;
        }
        loading_layout.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFailure(Response response) {
        if (!isAdded()) {
            return;
        }
        loading_layout.setVisibility(View.GONE);
        // Every failure shows the email_exist message whatever its cause, and the response is not
        // inspected.
        Toast.makeText(getActivity(), getString(R.string.email_exist), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        if (view == signupLayout) {
            // The overlay goes up at once, and the four field values are copied into the service
            // as typed before execute() starts the request. Acceptance is decided by the reply
            // arriving through onSuccess or onFailure.
            loading_layout.setVisibility(View.VISIBLE);
            System.out.println(emailEdittext.getText().toString());
            System.out.println(fullnameEdittext.getText().toString());
            System.out.println(phoneEdittext.getText().toString());
            signupService.setEmail(emailEdittext.getText().toString());
            signupService.setFullName(fullnameEdittext.getText().toString());
            signupService.setMobile(phoneEdittext.getText().toString());
            signupService.setPassword(passwordEdittext.getText().toString());
            signupService.execute();
        } else if (view == fbImg) {
            // Requests the same Facebook permissions as the login screen. The result is not
            // handled in this fragment.
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
        } else if (view == googleImg) {
            // Only posts the event. Starting Google sign-in is left to the EventBus subscriber
            // that receives it.
            EventBus.getDefault().post(new GoogleSignInEvent());
        }
    }
}
