/*
 * Shows the signed-in user's profile, with name, level, remaining-order count and a row of dots,
 * plus links to orders, review, profile editing, password change and logout. onCreate inflates the
 * layout and then calls findViews, which binds the views, fills the values from SessionManager and
 * adds the dots. One onClick handles every link by comparing the clicked view. Logout asks for
 * confirmation in a dialog, and the dialog's answer comes back to the second onClick.
 */
package com.melmerix.photocafe.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.TextViewCustomFont;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, DialogInterface.OnClickListener{
    private TextViewCustomFont welcome;
    private TextViewCustomFont fullname;
    private TextViewCustomFont levelText;
    private TextViewCustomFont levelNumber;
    private LinearLayout dots;
    private TextViewCustomFont remainingNumber;
    private TextViewCustomFont remainingText;
    private LinearLayout ordersLayout;
    private LinearLayout editProfileLayout;
    private LinearLayout changePasswordLayout;
    private LinearLayout logoutLayout;
    private TextViewCustomFont copyRights;
    private SessionManager sessionManager;
    private LinearLayout reviewLayout;

    /**
     * Must run after setContentView, because it looks up views by id and writes session values
     * into them.
     */
    private void findViews() {
        sessionManager = new SessionManager(this);
        welcome = (TextViewCustomFont) findViewById(R.id.welcome);
        fullname = (TextViewCustomFont) findViewById(R.id.fullname);
        levelText = (TextViewCustomFont) findViewById(R.id.level_text);
        levelNumber = (TextViewCustomFont) findViewById(R.id.level_number);
        dots = (LinearLayout) findViewById(R.id.dots);
        remainingNumber = (TextViewCustomFont) findViewById(R.id.remaining_number);
        remainingText = (TextViewCustomFont) findViewById(R.id.remaining_text);
        ordersLayout = (LinearLayout) findViewById(R.id.orders_layout);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        editProfileLayout = (LinearLayout) findViewById(R.id.edit_profile_layout);
        changePasswordLayout = (LinearLayout) findViewById(R.id.change_password_layout);
        logoutLayout = (LinearLayout) findViewById(R.id.logout_layout);
        copyRights = (TextViewCustomFont) findViewById(R.id.copy_rights);

        levelNumber.setText(sessionManager.get_level().toString());
        remainingNumber.setText(sessionManager.get_orderRemain().toString());

        // Light dots fill the level capacity minus the orders remaining. Example: a level maximum
        // of 5 with 2 remaining gives 3 light dots followed by 2 dark ones. If remaining exceeds
        // the maximum, no light dots are drawn.
        for (int i = 0; i < (sessionManager.get_levelMax() - sessionManager.get_orderRemain()); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(getDrawable(R.drawable.light_circle));

            // Each dot is 15 dp square and sits 10 dp to the right of the previous one.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(15), dpToPx(15));
            lp.setMargins(dpToPx(10),0,0,0);

            imageView.setLayoutParams(lp);
            dots.addView(imageView);
        }
        // One dark dot is added per remaining order, after the light ones, so the dark dots always
        // end the row.
        for (int i = 0; i < sessionManager.get_orderRemain(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(getDrawable(R.drawable.dark_circle));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(15), dpToPx(15));
            lp.setMargins(dpToPx(10),0,0,0);

            imageView.setLayoutParams(lp);
            dots.addView(imageView);
        }
        // All five layouts share this activity as their listener, and onClick tells them apart by
        // reference.
        ordersLayout.setOnClickListener(this);
        reviewLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        editProfileLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        findViews();

        ModelSave.setOrientation(this);

        // Runs after findViews, because that method assigns both fullname and sessionManager.
        fullname.setText(sessionManager.get_fullname());
    }

    @Override
    public void onClick(View v) {
        if(v == changePasswordLayout) {
            Intent intent = new Intent(this, ChangePasswordActivity.class);
            startActivity(intent);
        } else if(v == ordersLayout) {
            Intent intent = new Intent(this, MyOrdersActivity.class);
            startActivity(intent);
        } else if(v == editProfileLayout) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            startActivity(intent);
        } else if(v == reviewLayout) {
            Intent intent = new Intent(this, ReviewActivity.class);
            startActivity(intent);
        } else if(v == logoutLayout) {
            // Both buttons pass this activity as the listener, so the answer arrives in
            // onClick(DialogInterface, int).
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.are_you_sure))
                    .setPositiveButton(getString(R.string.ok_button) , this)
                    .setNegativeButton(getString(R.string.cancel), this)
                    .create();
            // Button colours are set in onShow because AlertDialog's buttons can be fetched only
            // once the dialog is shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button acts. Cancel falls through, and the dialog closes on its own.
        switch (i) {
            case AlertDialog.BUTTON_POSITIVE:
                // The session is cleared before the app id and secret are stored again, so they
                // survive the logout.
                sessionManager.clear();
                sessionManager.setAppId("YOUR_APP_ID");
                sessionManager.set_secret("YOUR_APP_SECRET");
                Intent intent = new Intent(ProfileActivity.this,
                        SelectLanguageActivity.class);
                startActivity(intent);

                // finish takes the profile screen off the back stack, so Back from language
                // selection does not return to it.
                finish();
        }
    }

    /**
     * Scales by the screen's horizontal dpi over the 160 dpi baseline and rounds. Example: with an
     * xdpi of 320, 15 dp gives 15 × 2 = 30 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
