/*
 * Screen that lets a user change their password. A tap on the change button runs valid(). Only if
 * that passes does it show the loading overlay and send the old and new passwords through a
 * ChangePasswordService, which reports back to this activity's onSuccess or onFailure. Success
 * opens the profile screen and closes this one; failure hides the overlay and shows a toast.
 */
package com.melmerix.photocafe.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.ChangePasswordService;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.EditTextCustomFont;
import com.melmerix.photocafe.view.TextViewCustomFont;

import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, GeneralDelegation {

    private RelativeLayout loading_layout;
    private LinearLayout mainContent;
    private TextViewCustomFont changePassword;
    private LinearLayout oldPasswordLayout;
    private EditTextCustomFont oldPasswordEdittext;
    private ImageView oldPasswordImg;
    private LinearLayout newPasswordLayout;
    private EditTextCustomFont newPasswordEdittext;
    private ImageView newPasswordImg;
    private LinearLayout confirmPasswordLayout;
    private EditTextCustomFont confirmPasswordEdittext;
    private ImageView confirmPasswordImg;
    private LinearLayout changeLayout;
    private ChangePasswordService changePasswordService;
    private SessionManager sessionManager;

    private void findViews() {
        loading_layout = (RelativeLayout) findViewById(R.id.loading_layout);
        mainContent = (LinearLayout) findViewById(R.id.main_content);
        changePassword = (TextViewCustomFont) findViewById(R.id.change_password);
        oldPasswordLayout = (LinearLayout) findViewById(R.id.old_password_layout);
        oldPasswordEdittext = (EditTextCustomFont) findViewById(R.id.old_password_edittext);
        oldPasswordImg = (ImageView) findViewById(R.id.old_password_img);
        newPasswordLayout = (LinearLayout) findViewById(R.id.new_password_layout);
        newPasswordEdittext = (EditTextCustomFont) findViewById(R.id.new_password_edittext);
        newPasswordImg = (ImageView) findViewById(R.id.new_password_img);
        confirmPasswordLayout = (LinearLayout) findViewById(R.id.confirm_password_layout);
        confirmPasswordEdittext = (EditTextCustomFont) findViewById(R.id.confirm_password_edittext);
        confirmPasswordImg = (ImageView) findViewById(R.id.confirm_password_img);
        changeLayout = (LinearLayout) findViewById(R.id.change_layout);
        changeLayout.setOnClickListener(this);

        // One SessionManager is made here and handed to each ChangePasswordService built in
        // onClick.
        sessionManager =  new SessionManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        findViews();
        ModelSave.setOrientation(this);
    }


    /**
     * Runs every check rather than stopping at the first, so each failing field gets its own error
     * at once. Empty new and confirm fields pass the match check, since both are "", but the empty
     * checks still fail them. New "abc" with confirm "abd" puts the match error on both fields.
     */
    private boolean valid(){
        boolean valid = true;

        if(oldPasswordEdittext.getText().length() == 0){
            oldPasswordEdittext.setError(getResources().getString(R.string.old_error));
            valid = false;
        }
        if(newPasswordEdittext.getText().length() == 0){
            newPasswordEdittext.setError(getResources().getString(R.string.old_error));
            valid = false;
        }
        if(confirmPasswordEdittext.getText().length() == 0){
            confirmPasswordEdittext.setError(getResources().getString(R.string.old_error));
            valid = false;
        }
        if(!newPasswordEdittext.getText().toString().equals(confirmPasswordEdittext.getText().toString())){
            newPasswordEdittext.setError(getResources().getString(R.string.match_error));
            confirmPasswordEdittext.setError(getResources().getString(R.string.match_error));
            valid = false;

        }
        return valid;
    }

    @Override
    public void onClick(View v) {
        if (v == changeLayout){
            // The confirm value is only checked, never sent. A new service object is built for
            // each valid tap, so values from an earlier tap never carry over.
            if (valid() == true){
                loading_layout.setVisibility(View.VISIBLE);
                changePasswordService = new ChangePasswordService(this,sessionManager);
                changePasswordService.setOldPassword(oldPasswordEdittext.getText().toString());
                changePasswordService.setNewPassword(newPasswordEdittext.getText().toString());
                changePasswordService.execute();
            }
        }
    }

    @Override
    public void onSuccess(Response response) {
        // Calling finish after starting ProfileActivity takes this screen off the back stack, so
        // Back from the profile does not return to the filled-in form.
        loading_layout.setVisibility(View.GONE);
        Intent intent = new Intent(this,ProfileActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailure(Response response) {
        // The response may be null when the request never got an answer, so this handler reads
        // nothing from it and shows the same message for every failure.
        loading_layout.setVisibility(View.GONE);
        Toast.makeText(this, "Something wrong heppend, try again later." , Toast.LENGTH_SHORT).show();

    }
}
