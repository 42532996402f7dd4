package com.melmerix.photocafe;

import com.melmerix.photocafe.Activities.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import android.app.Activity;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void activitiesCreate() {
        Class<?>[] all = {SplashScreenActivity.class, SelectLanguageActivity.class, ContactUsActivity.class, BoardingActivity.class,
            ForgotPasswordActivity.class, ProfileActivity.class, EditProfileActivity.class, ChangePasswordActivity.class,
            MyOrdersActivity.class, ReviewActivity.class};
        for (Class<?> c : all) {
            System.out.println("creating " + c.getSimpleName());
            Activity a = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            assertNotNull(a.getWindow().getDecorView());
        }
    }
}
