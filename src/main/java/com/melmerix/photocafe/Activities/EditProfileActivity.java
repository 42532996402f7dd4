/*
 * Screen for editing the full name and mobile number. onCreate fills both fields from the session.
 * A tap on the edit button shows the loading overlay and sends the two current values through an
 * EditProfileService that reports back here. On success the same values are written into the
 * session, the profile screen opens and this one closes; on failure only the overlay is hidden.
 */
package com.melmerix.photocafe.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.EditProfileService;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.EditTextCustomFont;
import com.melmerix.photocafe.view.TextViewCustomFont;

import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener, GeneralDelegation {

    private RelativeLayout loading_layout;
    private LinearLayout mainContent;
    private TextViewCustomFont editProfile;
    private LinearLayout fullnameLayout;
    private EditTextCustomFont fullnameEdittext;
    private ImageView fullnameImg;
    private LinearLayout emailLayout;
    private EditTextCustomFont emailEdittext;
    private ImageView emailImg;
    private LinearLayout phoneLayout;
    private EditTextCustomFont phoneEdittext;
    private ImageView passwordImg;
    private LinearLayout editLayout;
    EditProfileService editProfileService;
    private SessionManager sessionManager;



    private void findViews() {
        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        mainContent = (LinearLayout) findViewById(R.id.main_content);
        editProfile = (TextViewCustomFont) findViewById(R.id.edit_profile);
        fullnameLayout = (LinearLayout) findViewById(R.id.fullname_layout);
        fullnameEdittext = (EditTextCustomFont) findViewById(R.id.fullname_edittext);
        fullnameImg = (ImageView) findViewById(R.id.fullname_img);
        emailLayout = (LinearLayout) findViewById(R.id.email_layout);
        emailEdittext = (EditTextCustomFont) findViewById(R.id.email_edittext);
        emailImg = (ImageView) findViewById(R.id.email_img);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        phoneEdittext = (EditTextCustomFont) findViewById(R.id.phone_edittext);
        passwordImg = (ImageView) findViewById(R.id.password_img);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        // The SessionManager is created here, before onCreate reads from it to prefill the name
        // and mobile fields.
        sessionManager = new SessionManager(this);
        editLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        findViews();
        ModelSave.setOrientation(this);
        fullnameEdittext.setText(sessionManager.get_fullname());
        // The email field is neither prefilled nor sent.
        phoneEdittext.setText(sessionManager.get_mobile());

    }

    @Override
    public void onSuccess(Response response) {
        loading_layout.setVisibility(View.GONE);

        // The session is updated from the text fields, not from the server's response, so it holds
        // what was typed when this runs.
        sessionManager.set_mobile(phoneEdittext.getText().toString());
        sessionManager.set_fullname(fullnameEdittext.getText().toString());
        Intent intent = new Intent(this,ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(Response response) {
        // No message is shown, so the user stays on the form with the values still filled in and
        // can tap again.
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // There is no validation: empty fields are sent as they are. Each tap builds a fresh
        // service.
        if (v == editLayout){
            loading_layout.setVisibility(View.VISIBLE);
            editProfileService = new EditProfileService(this,sessionManager);
            editProfileService.setFullName(fullnameEdittext.getText().toString());
            editProfileService.setMobile(phoneEdittext.getText().toString());
            editProfileService.execute();
        }
    }
}
