package com.melmerix.photocafe.server;

import android.app.Activity;
import android.content.Intent;

import com.melmerix.photocafe.API.RestClient;
import com.melmerix.photocafe.Activities.SplashScreenActivity;
import com.melmerix.photocafe.Utilities.ModelSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: Robolectric stands in for the phone. It starts the replacement API server
 * (ApiServer), points the app at it, launches SplashScreenActivity, the launcher, and prints each
 * screen that the app reaches, until the language screen. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty(RestClient.BASE_URL_PROPERTY,
                server.start(Integer.getInteger("photocafe.server.port", 0)));
        try {
            Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            long deadline = System.currentTimeMillis() + 30000;
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("the splash screen opened no screen; server saw " + server.requests);
                }
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            System.out.println("categories loaded: " + ModelSave.getCategories().getData().size()
                    + ", slider items loaded: " + ModelSave.getSlider.getData().size());
            System.out.println("requests the server answered: " + server.requests);
        } finally {
            server.stop();
        }
    }
}
