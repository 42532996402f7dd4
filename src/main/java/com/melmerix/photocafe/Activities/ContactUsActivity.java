/*
 * Contact screen whose taps hand off to other apps. The website and location open a viewer, the
 * email line opens a mail composer, and the telephone line opens the dialer, asking for the call
 * permission first when it is missing. Two buttons switch the app language and recreate the
 * activity, so onCreate runs again and setFonts picks the typeface for the new language. Back goes
 * to the language selection screen instead of the previous one.
 */
package com.melmerix.photocafe.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.data.DataStore;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener, DataStore.LanguageChangedListener {

    private LinearLayout titleLayout;
    private ImageView location;
    private TextView contactTitle;
    private ImageView locationImg;
    private LinearLayout contactInfo;
    private TextView contactInfoText;
    private TextView contactInfoDetails1;
    private TextView contactInfoDetails2;
    private LinearLayout contactDetails;
    private TextView telephone;
    private TextView email;
    private TextView website;
    private LinearLayout timingLayout;
    private TextView timing;
    private TextView timingDetails;

    private View btnArabic;
    private View btnEnglish;

    private void findViews()
    {
        titleLayout = findViewById(R.id.title_layout);
        location = findViewById(R.id.location);
        contactTitle = findViewById(R.id.contact_title);
        locationImg = findViewById(R.id.location_img);
        contactInfo = findViewById(R.id.contact_info);
        contactInfoText = findViewById(R.id.contact_info_text);
        contactInfoDetails1 = findViewById(R.id.contact_info_details_1);
        contactInfoDetails2 = findViewById(R.id.contact_info_details_2);
        contactDetails = findViewById(R.id.contact_details);
        telephone = findViewById(R.id.telephone);
        email = findViewById(R.id.email);
        website = findViewById(R.id.website);
        timingLayout = findViewById(R.id.timing_layout);
        timing = findViewById(R.id.timing);
        timingDetails = findViewById(R.id.timing_details);

        btnArabic = findViewById(R.id.btnArabic);
        btnEnglish = findViewById(R.id.btnEnglish);

        // All six tappable views share this one listener; onClick tells them apart by comparing
        // view references.
        locationImg.setOnClickListener(this);
        website.setOnClickListener(this);
        email.setOnClickListener(this);
        telephone.setOnClickListener(this);

        btnEnglish.setOnClickListener(this);
        btnArabic.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViews();
        ModelSave.setOrientation(this);
        // setFonts runs after findViews because it writes to the text views that findViews looks
        // up.
        setFonts();
    }

    @Override
    public void onClick(View view) {
        if(view==website){
            // The link text comes from string resources, so it can differ by language. ACTION_VIEW
            // lets the system choose the app that opens it.
            String url = getResources().getString(R.string.website_link);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        else if(view==locationImg)
        {
            String uri = getResources().getString(R.string.location_link);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Naming the Maps package and activity sends the location link to that one app instead
            // of offering a chooser.
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        }
        else if(view == email){
            String [] address = {getResources().getString(R.string.email_link)};
            // The subject is left empty; only the address is filled in for the composer.
            composeEmail(address, "");
        }
        else if(view == telephone){
            // ACTION_DIAL only puts the number into the dialer; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getResources().getString(R.string.telephone_link)));

            // If CALL_PHONE is not granted, this tap asks for it with request code 1, and
            // onRequestPermissionsResult dials once the user has answered.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
            else {
                startActivity(intent);
            }

        }
        else if(view == btnArabic) {
            changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.AR);
        }
        else if(view == btnEnglish) {
            changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE.EN);
        }

    }

    public void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // resolveActivity returns null when no installed app handles mailto. In that case the tap
        // does nothing, rather than startActivity throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public void setFonts() {
        // Arabic uses one Kufi typeface for every text view. Any other language uses a bold face
        // for the three headings and a regular face for the details. The typefaces are loaded from
        // assets on each call.
        if (PhotoCafeApp.getCurrentLanguage() == PhotoCafeApp.SUPPORTED_LANGUAGE.AR) {
            Typeface typeArabic = Typeface.createFromAsset(getAssets(), "fonts/DroidKufiRegular.ttf");
            contactTitle.setTypeface(typeArabic);
            contactInfoText.setTypeface(typeArabic);
            timing.setTypeface(typeArabic);
            contactInfoDetails1.setTypeface(typeArabic);
            contactInfoDetails2.setTypeface(typeArabic);
            telephone.setTypeface(typeArabic);
            website.setTypeface(typeArabic);
            email.setTypeface(typeArabic);
            timingDetails.setTypeface(typeArabic);
        }
        else {
            Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/Antipasto_extrabold.otf");
            Typeface typeRegular = Typeface.createFromAsset(getAssets(), "fonts/Antipasto_regular.otf");
            contactTitle.setTypeface(typeBold);
            contactInfoText.setTypeface(typeBold);
            timing.setTypeface(typeBold);
            contactInfoDetails1.setTypeface(typeRegular);
            contactInfoDetails2.setTypeface(typeRegular);
            telephone.setTypeface(typeRegular);
            website.setTypeface(typeRegular);
            email.setTypeface(typeRegular);
            timingDetails.setTypeface(typeRegular);
        }
    }

    @Override
    public void onLanguageChanged() {

    }

    /**
     * The language is set first, then recreate rebuilds the activity, so onCreate and setFonts run
     * again and read the new current language.
     */
    private void changeLanguage(PhotoCafeApp.SUPPORTED_LANGUAGE lang) {
        PhotoCafeApp.setLanguage(lang);
        recreate();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to SelectLanguageActivity, and finish removes this screen so it is not
        // left underneath.
        Intent selectLanguageIntent = new Intent(ContactUsActivity.this, SelectLanguageActivity.class);
        startActivity(selectLanguageIntent);
        finish();
    }

    /**
     * The answer to the call permission asked for with request code 1 on a telephone tap. The dial
     * screen needs no permission, so it opens whether the permission was granted or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one the telephone branch of onClick passes to requestPermissions.
        if (requestCode == 1) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getResources().getString(R.string.telephone_link))));
        }
    }
}
