/*
 * Puts an unknown token into the stored user and opens NotificationActivity. It then checks that
 * the app got a new token with the stored password and that the screen's list still loaded. The
 * second test first pins down that only status 401 counts as a session error. It then breaks the
 * stored password as well, so renewal itself fails and the app must fall back to login.
 */
package com.quameno.helper;

import android.app.Activity;

import com.quameno.AppHost;
import com.quameno.activity.NotificationActivity;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.api.RestApi;
import com.quameno.model.Notification;
import com.quameno.model.RequestObject;
import com.quameno.model.User;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * A session token the backend refuses (401) is renewed with the stored password, and the screen
 * retries its call; a stored password the backend refuses sends the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Replaces the stored user's token, as an expired session leaves it. */
    private static LocalPreference staleSession() {
        // The user is changed and saved again through setUser so that the next screen reads the
        // replaced token.
        LocalPreference preference = LocalPreference.getInstance(RuntimeEnvironment.getApplication());
        User user = preference.user;
        // The backend does not know this token, so any call made with it answers 401.
        user.setSessionToken("expired-token");
        preference.setUser(user);
        return preference;
    }

    @Test
    public void aStaleTokenIsRenewedAndTheScreenRetries() throws Exception {
        AppHost.logIn("9000000301", "secret301");
        LocalPreference preference = LocalPreference.getInstance(RuntimeEnvironment.getApplication());
        Notification notification = new Notification();
        notification.setUseridfk(preference.user.getUserid());
        notification.setNotificationtitle("Your roses are on the way");
        RestApi api = AppHost.api();
        // A notification row is posted while the token is still valid, so the screen later has a
        // known title to show.
        api.postTableRequest(preference.user.getSessionToken(), "YOUR_API_KEY", "notification",
                new RequestObject<>(notification)).blockingFirst();
        staleSession();

        Activity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The screen's first call fails with 401; settling lets the renewal and the retried call
        // finish before the checks.
        AppHost.settle(screen);

        String token = LocalPreference.getInstance(screen).user.getSessionToken();
        assertNotEquals("expired-token", token);
        assertTrue(preference.isLoggedIn());
        // The renewed token has to be a live session on the backend, not just a different string.
        assertEquals(200, api.getTableRequest(token, "YOUR_API_KEY", "user").blockingFirst().code());
        // The retried call came back with the user's list.
        assertTrue(AppHost.visibleTexts(screen.getWindow().getDecorView()).contains("Your roses are on the way"));
    }

    @Test
    public void onlyA401IsASessionErrorAndARefusedPasswordSendsToLogin() throws Exception {
        SessionController controller = new SessionController();
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), "{}");
        // Only 401 marks a session error; the 400 with the same body does not.
        assertTrue(controller.checkSessionError(Response.<ResponseBody>error(401, body)));
        assertFalse(controller.checkSessionError(Response.<ResponseBody>error(400, body)));

        AppHost.logIn("9000000302", "secret302");
        LocalPreference preference = staleSession();
        // With both the token and the password wrong, the renewal login is refused, so the screen
        // has to send the user to LoginActivity and log them out.
        preference.storePassword("changed-elsewhere");
        Robolectric.buildActivity(NotificationActivity.class).setup();
        assertTrue(AppHost.follow() instanceof LoginActivity);
        assertFalse(preference.isLoggedIn());
    }
}
