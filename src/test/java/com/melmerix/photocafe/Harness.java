package com.melmerix.photocafe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.Service;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.SignupService;
import com.melmerix.photocafe.API.RestClient;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.server.ApiServer;
import com.melmerix.photocafe.view.TextViewCustomFont;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import retrofit2.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh replacement server (stubs/server) for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A new process would hold no fonts of an earlier run's language.
        TextViewCustomFont.resetFonts();
        server = new ApiServer();
        System.setProperty(RestClient.BASE_URL_PROPERTY, server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, as the phone would while the app waits. */
    protected void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("waited in vain for " + what + "; the server saw " + server.requests);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the service and waits for its answer, which it returns; null on a failure. */
    protected Response run(Service service) {
        final Response[] answer = new Response[1];
        final boolean[] done = new boolean[1];
        service.delegate = new GeneralDelegation() {
            @Override
            public void onSuccess(Response response) {
                answer[0] = response;
                done[0] = true;
            }

            @Override
            public void onFailure(Response response) {
                done[0] = true;
            }
        };
        service.execute();
        waitFor("an answer", () -> done[0]);
        return answer[0];
    }

    protected SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Signs a user up through the app's SignupService; the session holds the user then. */
    protected void signUp(String email, String password) {
        SignupService signup = new SignupService(null, session());
        signup.setFullName("Mona Adel");
        signup.setEmail(email);
        signup.setPassword(password);
        signup.setMobile("0100");
        if (run(signup) == null) {
            fail("sign-up refused");
        }
    }

    protected <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Waits for the activity to start another one, which it returns. */
    protected Intent next(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor("a new screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }
}
