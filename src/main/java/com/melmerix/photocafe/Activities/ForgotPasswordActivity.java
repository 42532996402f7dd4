/*
 * Password recovery screen. A tap on the recover button checks that the email field is not empty.
 * It then shows the loading overlay and sends the email through a ForgotPasswordService that
 * reports back here. Success shows a check-your-email toast and leaves the screen; failure hides
 * the overlay and may mark the email field.
 */
package com.melmerix.photocafe.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.ForgotPasswordService;
import com.melmerix.photocafe.Models.Responses.Sent.Email;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.EditTextCustomFont;
import com.melmerix.photocafe.view.TextViewCustomFont;

import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements GeneralDelegation, View.OnClickListener {

    private SessionManager sessionManager;
    private ForgotPasswordService forgotPasswordService;

    private LinearLayout mainContent;
    private TextViewCustomFont passwordRecovery;
    private ImageView recoveryImg;
    private LinearLayout emailLayout;
    private EditTextCustomFont emailEdittext;
    private ImageView emailImg;
    private TextViewCustomFont enterEmail;
    private LinearLayout recoverLayout;
    private RelativeLayout loadingLayout;

    private void findViews() {
        mainContent = (LinearLayout) findViewById(R.id.main_content);
        passwordRecovery = (TextViewCustomFont) findViewById(R.id.password_recovery);
        recoveryImg = (ImageView) findViewById(R.id.recovery_img);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        emailEdittext = (EditTextCustomFont) findViewById(R.id.email_edittext);
        emailImg = (ImageView) findViewById(R.id.email_img);
        enterEmail = (TextViewCustomFont) findViewById(R.id.enter_email);
        recoverLayout = (LinearLayout) findViewById(R.id.recover_layout);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

        recoverLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // The SessionManager is created here and passed to each ForgotPasswordService built in
        // onClick.
        sessionManager = new SessionManager(this);

        findViews();
        ModelSave.setOrientation(this);
    }

    @Override
    public void onSuccess(Response response) {
        loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.check_email), Toast.LENGTH_SHORT).show();
        // onBackPressed leaves the screen after success, so it returns to whatever screen opened
        // this one, as the Back key would.
        onBackPressed();

    }

    @Override
    public void onFailure(Response response) {
        loadingLayout.setVisibility(View.GONE);
        // Only 410 and 404 give a field error. Any other failure, or one with no answer (null),
        // just hides the overlay with no message.
        if(response != null && response.code() == 410) {
            emailEdittext.setError(getString(R.string.email_not_correct));
        } else if(response != null && response.code() == 404) {
            emailEdittext.setError(getString(R.string.email_not_found));
        }
    }

    @Override
    public void onClick(View view) {
        if(view == recoverLayout){
            // Only emptiness is checked here. A badly formed or unknown address is left to the
            // server, and its 410 or 404 becomes a field error in onFailure.
            if(emailEdittext.getText().toString().isEmpty()) {
                emailEdittext.setError(getString(R.string.email_empty));
            } else {
                // The overlay stays up until onSuccess or onFailure hides it.
                loadingLayout.setVisibility(View.VISIBLE);
                forgotPasswordService = new ForgotPasswordService(this, sessionManager);
                // The service takes an Email object, not a plain string.
                forgotPasswordService.setEmail(new Email(emailEdittext.getText().toString()));
                forgotPasswordService.execute();
            }

        }
    }
}
