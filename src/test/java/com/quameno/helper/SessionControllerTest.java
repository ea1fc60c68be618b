package com.quameno.helper;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.api.RestApi;
import com.quameno.model.RecoverPassword;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quameno.activity.loginsignup.Screens.rows;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.tapRipple;
import static com.quameno.activity.loginsignup.Screens.token;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Session refresh: a token the backend no longer knows (401) is renewed with the stored login and
 * the call retried, unseen by the user; a stored login the backend refuses sends the user to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControllerTest {

    private final RestApi api = NetworkServiceGenerator.createService(RestApi.class);

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aStaleSessionIsRenewedAndTheSaveRetried() throws Exception {
        AppHost.logIn("9876500031", "roses12");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.settle(profile);
        String stale = token();
        api.logout(stale, "YOUR_API_KEY").blockingFirst();

        type(profile, R.id.profileFullName, "Meera");
        tapRipple(profile.findViewById(R.id.update_btn_ripple));
        assertTrue(AppHost.idleUntil(() -> snack(profile).equals(profile.getString(R.string.successfully_updated))));

        assertNotEquals(stale, token());
        assertEquals("Meera", rows("user").get(0).getAsJsonObject().get("firstname").getAsString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStoredLoginTheBackendRefusesOpensTheLogin() throws Exception {
        AppHost.logIn("9876500032", "roses34");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.settle(profile);
        api.recoverPassword("YOUR_APP_ID", new RecoverPassword("9876500032")).blockingFirst();
        api.logout(token(), "YOUR_API_KEY").blockingFirst();

        type(profile, R.id.profileFullName, "Meera");
        tapRipple(profile.findViewById(R.id.update_btn_ripple));

        assertTrue(AppHost.follow() instanceof LoginActivity);
        assertFalse(LocalPreference.getInstance(profile).isLoggedIn());
    }
}
