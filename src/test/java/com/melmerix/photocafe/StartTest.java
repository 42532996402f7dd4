/*
 * Checks the start-up loading and the renewal of refused credentials. The splash screen's requests
 * are compared in full, and so are the retries that GetSliderService and GetOrdersService make
 * when the server refuses an access token or user token. Each test compares server.requests with
 * an exact sequence, so an extra or missing retry fails it. Each renewal test ends by making the
 * renewal itself fail and checking that run returns null, meaning onFailure ran.
 */
package com.melmerix.photocafe;

import android.content.Intent;

import com.melmerix.photocafe.API.ConnectionDelegates.GetSliderService;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.GetOrdersService;
import com.melmerix.photocafe.Activities.SelectLanguageActivity;
import com.melmerix.photocafe.Activities.SplashScreenActivity;
import com.melmerix.photocafe.Models.Responses.CallBack.Orders;
import com.melmerix.photocafe.Utilities.ModelSave;

import org.junit.Test;

import java.util.Arrays;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, and keeping the session. */
public class StartTest extends Harness {

    @Test
    public void startLoadsCategoriesThenSliderThenOpensTheLanguageScreen() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        assertNotNull(splash.findViewById(android.R.id.content));

        Intent next = next(splash);
        assertEquals(SelectLanguageActivity.class.getName(), className(next));
        // After the splash, ModelSave holds the 3 categories and 2 slider entries the server
        // returned.
        assertEquals(3, ModelSave.getCategories().getData().size());
        assertEquals(2, ModelSave.getSlider.getData().size());
        // A first start has no access token: the slider is refused, getauth gives one, and the
        // slider is asked for again.
        assertEquals(Arrays.asList("get_categories en", "get_slider en", "getauth en", "get_slider en"),
                server.requests);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectedAccessTokenIsRenewedAndTheCallRepeated() {
        // The stale access token is refused once; getauth issues a new one and the slider request
        // is repeated.
        session().setAccessToken("stale");
        Response answer = run(new GetSliderService(null, session()));

        assertNotNull(answer);
        assertNotEquals("stale", session().get_accessToken());
        assertEquals(Arrays.asList("get_slider en", "getauth en", "get_slider en"), server.requests);

        // A refused getauth reaches the caller as a failure.
        session().setAccessToken("stale");
        // A wrong app id makes getauth itself fail.
        session().setAppId("wrong");
        assertNull(run(new GetSliderService(null, session())));
    }

    @Test
    public void expiredUserTokenIsRenewedWithTheRefreshTokenAndTheCallRepeated() {
        // A negative lifetime makes the token issued at sign-up already expired. Setting 60000
        // lets the renewed token stay valid for the retry.
        server.userTokenLifetimeMillis = -1;
        signUp("mona@example.com", "secret1");
        String expired = session().get_userToken();
        server.userTokenLifetimeMillis = 60000;
        server.requests.clear();

        Response answer = run(new GetOrdersService(null, session()));

        // The new user has placed no orders, so the repeated call returns an empty list.
        assertEquals(0, ((Orders) answer.body()).getData().size());
        assertNotEquals(expired, session().get_userToken());
        assertEquals(Arrays.asList("get_orders en", "refresh_token en", "get_orders en"), server.requests);

        // A refused refresh reaches the caller as a failure.
        server.userTokenLifetimeMillis = -1;
        signUp("omar@example.com", "secret1");
        session().set_refreshToken("stale");
        assertNull(run(new GetOrdersService(null, session())));
    }
}
