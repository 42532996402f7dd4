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
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here: Robolectric stands in for the phone. It starts the replacement API server
 * (ApiServer), points the app at it, launches SplashScreenActivity, the launcher, and prints each
 * screen that the app reaches, until the language screen; then it taps, in order, the views whose ids
 * the system property photocafe.taps names (comma-separated), and prints each screen that a tap
 * opens. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer();
        System.setProperty(RestClient.BASE_URL_PROPERTY,
                server.start(Integer.getInteger("photocafe.server.port", 0)));
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashScreenActivity.class).setup();
            System.out.println("screen: " + screen.get().getClass().getSimpleName());
            screen = follow(screen.get(), server);
            System.out.println("categories loaded: " + ModelSave.getCategories().getData().size()
                    + ", slider items loaded: " + ModelSave.getSlider.getData().size());
            for (String tap : System.getProperty("photocafe.taps", "").split(",")) {
                if (tap.isEmpty()) {
                    continue;
                }
                System.out.println("tap: " + tap);
                // A screen that recreates itself (a language change) is the controller's new one.
                Activity shown = screen.get();
                shown.findViewById(shown.getResources().getIdentifier(tap, "id", shown.getPackageName()))
                        .performClick();
                shadowOf(getMainLooper()).idle();
                if (screen.get() != shown) {
                    System.out.println("screen: " + shown.getClass().getSimpleName() + ", recreated");
                }
                if (shadowOf(screen.get()).peekNextStartedActivity() != null) {
                    screen = follow(screen.get(), server);
                }
            }
            System.out.println("requests the server answered: " + server.requests);
        } finally {
            server.stop();
        }
    }

    /** Waits for the screen to open another, which it starts, prints and returns. */
    private ActivityController<? extends Activity> follow(Activity screen, ApiServer server) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError(screen.getClass().getSimpleName() + " opened no screen; server saw "
                        + server.requests);
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        System.out.println("screen: " + opened.get().getClass().getSimpleName());
        return opened;
    }
}
