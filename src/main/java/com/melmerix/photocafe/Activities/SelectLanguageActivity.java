/*
 * Start screen where the user picks Arabic or English, and can reach the contact, location and
 * profile screens. init wires every button to onClick. For a language button, onClick sets the app
 * language through PhotoCafeApp and moves on to SelectCategoryActivity; the other buttons open the
 * dialer, ContactUsActivity, or a login or profile screen. Each time the screen comes to the
 * front, onResume reads the stored user token from SessionManager. It sets both the profile label
 * and the loggedIn flag that onClick later uses to choose the profile destination.
 */
package com.melmerix.photocafe.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.IntegerPosition;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.TextViewCustomFont;

import org.greenrobot.eventbus.EventBus;

public class SelectLanguageActivity extends AppCompatActivity implements View.OnClickListener {

    private SessionManager sessionManager;
    private LinearLayout profile;
    /**
     * True when SessionManager held a non-empty token at the last onResume; it decides whether a
     * profile tap opens BoardingActivity or ProfileActivity.
     */
    boolean loggedIn=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_language);

        init();

        // onResume runs after onCreate and sets this again from the stored token, so this value is
        // replaced before any click can arrive.
        loggedIn=false;


    }

    @Override
    protected void onResume() {

        // Only an empty token counts as logged out; comparing from the literal side means a null
        // token does not throw and takes the logged-in branch.
        if("".equals(sessionManager.get_userToken())){
            ((TextViewCustomFont)profile.findViewById(R.id.profile_txt)).setText(getString(R.string.login_or_register));
            loggedIn= false;
        }
        else{
            ((TextViewCustomFont)profile.findViewById(R.id.profile_txt)).setText(getString(R.string.profile));
            loggedIn= true;
        }

        super.onResume();
    }

    void init(){

        ModelSave.setOrientation(this);

        sessionManager = new SessionManager(this);

        View btnArabic = findViewById(R.id.btnArabic);
        View btnEnglish = findViewById(R.id.btnEnglish);
        ImageView contact = (ImageView)findViewById(R.id.contact);
        ImageView location = (ImageView)findViewById(R.id.location);
        profile = (LinearLayout) findViewById(R.id.profile);

        profile.setOnClickListener(this);
        contact.setOnClickListener(this);
        location.setOnClickListener(this);

        btnArabic.setOnClickListener(this);
        btnEnglish.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent;
        Intent contactIntent  = new Intent(this , ContactUsActivity.class);
        Intent menuIntent = new Intent(this , SelectCategoryActivity.class);
        switch (viewId){
            case R.id.btnArabic:
                PhotoCafeApp.setLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.AR);
                startActivity(menuIntent);
                // Finishing removes the language screen from the back stack, so pressing back in
                // the category screen does not return here.
                finish();
                break;
            case R.id.btnEnglish:
                PhotoCafeApp.setLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.EN);
                // The English choice also posts IntegerPosition(0) on the default EventBus for any
                // registered subscriber.
                EventBus.getDefault().post(new IntegerPosition(0));
                startActivity(menuIntent);
                finish();
                break;

            case R.id.contact:
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                intentCall.setData(Uri.parse(
                        "tel:" + getResources().getString(R.string.telephone_link)));
                // If CALL_PHONE is not granted, this click requests it with request code 1, and
                // onRequestPermissionsResult opens the dialer once the user has answered.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    startActivity(intentCall);
                }
                break;

            case R.id.location:
                // The location icon opens ContactUsActivity; the contact icon is the one that
                // dials.
                startActivity(contactIntent);
                break;

            case R.id.profile:

                // loggedIn comes from the last onResume, so a login completed on another screen is
                // reflected once this screen resumes.
                if(!loggedIn)
                    intent=new Intent(this,BoardingActivity.class);
                else
                    intent=new Intent(this, ProfileActivity.class);

                startActivity(intent);
                break;
        }
    }

    /**
     * The answer to the call permission asked for with request code 1 on a telephone tap. The dial
     * screen needs no permission, so it opens whether the permission was granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getResources().getString(R.string.telephone_link))));
        }
    }
}
