/*
 * Drives the member screens end to end under Robolectric. Each test either seeds a user through
 * the harness's signUp or starts on the boarding screen, then clicks through log-in, sign-up, the
 * social log-ins, password recovery, profile, edit and change-password screens. It checks the
 * field errors, toasts, next screens and SessionManager values that result. Checks that depend on
 * a server answer go through waitFor, while local validation errors are read right after the
 * click. The boarding helpers share the boardingController and boarding fields, so openBoarding
 * must run before page, find or string. Some tests destroy the screen mid-request and then wait
 * for the session to change anyway.
 */
package com.melmerix.photocafe;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.LogInService;
import com.melmerix.photocafe.Activities.BoardingActivity;
import com.melmerix.photocafe.Activities.ChangePasswordActivity;
import com.melmerix.photocafe.Activities.EditProfileActivity;
import com.melmerix.photocafe.Activities.ForgotPasswordActivity;
import com.melmerix.photocafe.Activities.MyOrdersActivity;
import com.melmerix.photocafe.Activities.ProfileActivity;
import com.melmerix.photocafe.Activities.ReviewActivity;
import com.melmerix.photocafe.Activities.SelectLanguageActivity;
import com.melmerix.photocafe.Fragments.LoginFragment;
import com.melmerix.photocafe.Fragments.SignupFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The member area, from the language screen's profile button. */
public class MemberTest extends Harness {

    /**
     * Set by openBoarding and kept so a test can drive pause, stop and destroy on the boarding
     * activity while a request is still in flight.
     */
    private ActivityController<BoardingActivity> boardingController;
    /**
     * The boarding activity whose fragment manager page and find search, and whose resources
     * string reads.
     */
    private BoardingActivity boarding;

    /**
     * A fragment can be added before its view is inflated, and callers type straight into getView,
     * so this waits for both conditions. waitFor fails the test after its timeout.
     */
    private <T extends Fragment> T page(Class<T> type) {
        waitFor("the page " + type.getSimpleName(), () -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    /**
     * Returns the first added fragment that is an instance of the type, or null when there is
     * none. boarding must already be set, or the call throws.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : boarding.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Reaches boarding the way a user does: it starts the language screen, clicks its profile
     * button and builds the activity from the very intent that was sent, so any extras carry over.
     * Each call replaces both fields, so a second call in one test works on a new activity.
     */
    private void openBoarding() {
        SelectLanguageActivity language = start(SelectLanguageActivity.class);
        click(language, R.id.profile);
        // getNextStartedActivity removes the intent it returns, so a later call on the same
        // activity would not see it again.
        Intent intent = shadowOf(language).getNextStartedActivity();
        assertEquals(BoardingActivity.class.getName(), className(intent));
        boardingController = org.robolectric.Robolectric.buildActivity(BoardingActivity.class, intent).setup();
        boarding = boardingController.get();
    }

    private void type(android.view.View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Null when the field passed validation or was never checked, which is what the log-in test
     * relies on after a correct address.
     */
    private CharSequence error(android.view.View root, int id) {
        return ((EditText) root.findViewById(id)).getError();
    }

    /**
     * Gives null until openBoarding has run, so a waitFor predicate that calls equals on it would
     * throw instead of waiting.
     */
    private String string(int id) {
        return boarding == null ? null : boarding.getString(id);
    }

    @Test
    public void logInByEmail() {
        // signUp leaves a user token in the session. Emptying it makes boarding start logged out,
        // and clearing the request log lets the next checks prove that invalid input sent nothing.
        signUp("mona@example.com", "secret1");
        session().set_userToken("");
        server.requests.clear();
        openBoarding();
        android.view.View login = page(LoginFragment.class).getView();

        type(login, R.id.email_edittext, "not an e-mail");
        // A malformed address and an empty password are both caught locally, so each field gets
        // its own error at once and no request is logged.
        click(login, R.id.login_layout);
        assertEquals(string(R.string.email_error), error(login, R.id.email_edittext).toString());
        assertEquals(string(R.string.password_error), error(login, R.id.password_edittext).toString());
        assertTrue(server.requests.isEmpty());

        type(login, R.id.email_edittext, "mona@example.com");
        type(login, R.id.password_edittext, "wrong");
        click(login, R.id.login_layout);
        // A wrong password does reach the server, so the toast appears only after the answer is
        // handled. The wait keeps idling the looper until the latest toast matches.
        waitFor("the wrong-password toast", () -> string(R.string.email_password_error)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The address is valid now, so the e-mail error set by the first attempt must have been
        // cleared.
        assertNull(error(login, R.id.email_edittext));

        type(login, R.id.password_edittext, "secret1");
        click(login, R.id.login_layout);
        // On success the profile opens and boarding finishes. The session then holds the e-mail, a
        // non-empty token and the 5 orders remaining that the server reports for this user.
        assertEquals(ProfileActivity.class.getName(), className(next(boarding)));
        assertTrue(boarding.isFinishing());
        assertEquals("mona@example.com", session().get_email());
        assertEquals(5, (int) session().get_orderRemain());
        assertFalse(session().get_userToken().isEmpty());

        // Leaving the screen while the log-in is in flight: the answer arrives after it has gone.
        session().set_userToken("");
        openBoarding();
        login = page(LoginFragment.class).getView();
        type(login, R.id.email_edittext, "mona@example.com");
        type(login, R.id.password_edittext, "secret1");
        // performClick is used without idling the looper, so the request is still pending when the
        // controller tears the activity down on the next line.
        login.findViewById(R.id.login_layout).performClick();
        boardingController.pause().stop().destroy();
        // The answer must still reach the session after the activity is destroyed.
        waitFor("the log-in answer", () -> !session().get_userToken().isEmpty());
    }

    @Test
    public void signUpAndTakenEmail() {
        openBoarding();
        android.view.View signup = page(SignupFragment.class).getView();
        type(signup, R.id.fullname_edittext, "Omar");
        type(signup, R.id.email_edittext, "omar@example.com");
        type(signup, R.id.password_edittext, "pass");
        type(signup, R.id.phone_edittext, "0123");
        // Every sign-up field is filled, so local validation passes and the click sends the
        // request.
        click(signup, R.id.signup_layout);

        assertEquals(ProfileActivity.class.getName(), className(next(boarding)));
        // The name and mobile typed into the form are stored in the session once the server
        // accepts them.
        assertEquals("Omar", session().get_fullname());
        assertEquals("0123", session().get_mobile());

        // The same view is clicked after boarding has moved on. The address is now registered, so
        // the server refuses it and the email_exist toast shows.
        click(signup, R.id.signup_layout);
        waitFor("the taken e-mail toast", () -> string(R.string.email_exist).equals(ShadowToast.getTextOfLatestToast()));

        // Leaving the screen while the sign-up is in flight: the answer arrives after it has gone.
        type(signup, R.id.email_edittext, "omar2@example.com");
        signup.findViewById(R.id.signup_layout).performClick();
        boardingController.pause().stop().destroy();
        // Completion is judged by the session's e-mail becoming the new address, since the screen
        // is gone by then.
        waitFor("the sign-up answer", () -> "omar2@example.com".equals(session().get_email()));
    }

    @Test
    public void logInWithFacebook() {
        openBoarding();
        // The Facebook button starts a LoginManager intent rather than a network call.
        // receiveResult hands a RESULT_OK answer with a token back to boarding, which then sends
        // the fb_login request and opens the profile.
        click(page(LoginFragment.class).getView(), R.id.fb_img);
        Intent login = shadowOf(boarding).getNextStartedActivity();
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());

        shadowOf(boarding).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token-of-omar"));

        assertEquals(ProfileActivity.class.getName(), className(next(boarding)));
        assertFalse(session().get_userToken().isEmpty());
        assertTrue(server.requests.contains("fb_login en"));
    }

    @Test
    public void logInWithGoogle() {
        openBoarding();
        // Google sign-in starts from the sign-up page. Its result carries an ID token, and success
        // is judged by the refresh token the session then holds.
        click(page(SignupFragment.class).getView(), R.id.google_img);
        Intent signIn = shadowOf(boarding).getNextStartedActivity();
        assertEquals(GoogleApiClient.ACTION_SIGN_IN, signIn.getAction());

        shadowOf(boarding).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(GoogleApiClient.EXTRA_ID_TOKEN, "google-id-of-omar"));

        assertEquals(ProfileActivity.class.getName(), className(next(boarding)));
        assertFalse(session().get_refreshToken().isEmpty());
        assertTrue(server.requests.contains("google_login_android en"));
    }

    @Test
    public void forgotPassword() {
        signUp("mona@example.com", "secret1");
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        final EditText email = forgot.findViewById(R.id.email_edittext);

        // An empty field is rejected locally, so the error can be read without waiting.
        click(forgot, R.id.recover_layout);
        assertEquals(forgot.getString(R.string.email_empty), email.getError().toString());

        email.setText("mona.example.com");
        click(forgot, R.id.recover_layout);
        // This address passes local checks and goes to the server. The server's 410 answer becomes
        // the email_not_correct error on the field, and the next step's 404 becomes
        // email_not_found.
        waitFor("the 410 error", () -> forgot.getString(R.string.email_not_correct).equals(String.valueOf(email.getError())));

        email.setText("nobody@example.com");
        click(forgot, R.id.recover_layout);
        waitFor("the 404 error", () -> forgot.getString(R.string.email_not_found).equals(String.valueOf(email.getError())));

        email.setText("mona@example.com");
        click(forgot, R.id.recover_layout);
        // Only a known address closes the screen, and it leaves check_email as the latest toast.
        waitFor("the screen to close", forgot::isFinishing);
        assertEquals(forgot.getString(R.string.check_email), ShadowToast.getTextOfLatestToast());

        // With no connection the overlay goes and the screen stays.
        server.stop();
        // The server is stopped, so this request cannot connect. The screen must hide its loading
        // overlay in the failure path and stay open.
        ForgotPasswordActivity offline = start(ForgotPasswordActivity.class);
        ((EditText) offline.findViewById(R.id.email_edittext)).setText("mona@example.com");
        click(offline, R.id.recover_layout);
        waitFor("the failure", () -> offline.findViewById(R.id.loading_layout).getVisibility() == android.view.View.GONE);
        assertFalse(offline.isFinishing());
    }

    @Test
    public void profileShowsTheSessionOpensItsRowsAndLogsOut() {
        signUp("mona@example.com", "secret1");
        // These values are set after sign-up and before the screen starts, so the profile shows
        // level 2 and 3 remaining. The dots row has 5 children for a levelMax of 5.
        session().set_level(2);
        session().set_levelMax(5);
        session().set_orderRemain(3);
        ProfileActivity profile = start(ProfileActivity.class);

        assertEquals("Mona Adel", ((TextView) profile.findViewById(R.id.fullname)).getText().toString());
        assertEquals("2", ((TextView) profile.findViewById(R.id.level_number)).getText().toString());
        assertEquals("3", ((TextView) profile.findViewById(R.id.remaining_number)).getText().toString());
        assertEquals(5, ((LinearLayout) profile.findViewById(R.id.dots)).getChildCount());

        int[] rows = {R.id.orders_layout, R.id.review_layout, R.id.edit_profile_layout, R.id.change_password_layout};
        Class<?>[] screens = {MyOrdersActivity.class, ReviewActivity.class, EditProfileActivity.class,
                ChangePasswordActivity.class};
        // The two arrays are parallel: rows[i] must open screens[i]. Each getNextStartedActivity
        // call removes the intent it reads, so every pass checks only its own click.
        for (int i = 0; i < rows.length; i++) {
            click(profile, rows[i]);
            assertEquals(screens[i].getName(), className(shadowOf(profile).getNextStartedActivity()));
        }

        click(profile, R.id.logout_layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Log-out asks for confirmation first. The looper is idled after the positive click so its
        // handler runs before the checks on the session and the next screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(SelectLanguageActivity.class.getName(), className(shadowOf(profile).getNextStartedActivity()));
        assertEquals("", session().get_userToken());
        assertEquals("YOUR_APP_ID", session().get_appId());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editProfile() {
        signUp("mona@example.com", "secret1");
        EditProfileActivity edit = start(EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.fullname_edittext);
        // The edit form is prefilled from the session that signUp filled.
        assertEquals("Mona Adel", name.getText().toString());

        name.setText("Mona Samir");
        ((EditText) edit.findViewById(R.id.phone_edittext)).setText("0111");
        click(edit, R.id.edit_layout);

        assertEquals(ProfileActivity.class.getName(), className(next(edit)));
        assertEquals("Mona Samir", session().get_fullname());
        // The server kept them: a new log-in brings them back.
        LogInService login = new LogInService(null, session());
        login.setEmail("mona@example.com");
        login.setPassword("secret1");
        run(login);
        assertEquals("Mona Samir", session().get_fullname());
        assertEquals("0111", session().get_mobile());
    }

    @Test
    public void changePassword() {
        signUp("mona@example.com", "secret1");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.old_password_edittext);
        EditText fresh = change.findViewById(R.id.new_password_edittext);
        EditText confirm = change.findViewById(R.id.confirm_password_edittext);

        // With every field empty, the old-password error is checked. A mismatched confirmation
        // then sets match_error on the confirm field, and no reset request is sent while local
        // checks fail.
        click(change, R.id.change_layout);
        assertEquals(change.getString(R.string.old_error), old.getError().toString());
        fresh.setText("secret2");
        confirm.setText("secret3");
        click(change, R.id.change_layout);
        assertEquals(change.getString(R.string.match_error), confirm.getError().toString());
        assertFalse(server.requests.contains("reset en"));

        old.setText("wrong");
        confirm.setText("secret2");
        click(change, R.id.change_layout);
        // A wrong old password passes local checks and is refused by the server. Any toast ends
        // the wait, and the screen must stay open.
        waitFor("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(change.isFinishing());

        old.setText("secret1");
        click(change, R.id.change_layout);
        assertEquals(ProfileActivity.class.getName(), className(next(change)));

        LogInService login = new LogInService(null, session());
        login.setEmail("mona@example.com");
        login.setPassword("secret2");
        // run returns non-null only through onSuccess, so this proves the new password now logs
        // in.
        assertNotNull(run(login));
    }
}
