/*
 * Covers the login screen in two tests, each typing with the Screens helpers and reading the snack
 * bar. A guest who taps create on Home is sent to LoginActivity and logs in with an account that
 * AppHost registered first. Home then resumes and shows the bouquet-create dialog. A malformed
 * number, or a right number with the wrong password, is refused with its own snack text, and the
 * screen stays open with no user stored.
 */
package com.quameno.activity.loginsignup;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.dialog.DialogBouquetCreate;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.quameno.AppHost.register;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Log in from a screen that needs a user: the login opens over it, and once the user is logged in
 * the screen resumes the step that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aGuestsCreateTapLogsInThenOpensTheCreateChoice() throws Exception {
        // The account must exist before Home is built, so the login typed below can succeed.
        register("9876500021", "lilies1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.ivCreateButton).performClick();

        LoginActivity login = (LoginActivity) AppHost.follow();
        // Home is paused while the login is in front and resumed only after the login finishes, as
        // the system would do. That resume is the point at which Home carries on with the create
        // step it started.
        home.pause();
        type(login, R.id.et_mobile, "9876500021");
        type(login, R.id.et_pass, "lilies1");
        login.findViewById(R.id.tv_login).performClick();
        // idleUntil's result is asserted, so the test fails if the login screen never finishes.
        assertTrue(AppHost.idleUntil(login::isFinishing));
        home.resume();

        // The logged-in user now held in LocalPreference must be the one typed in.
        assertEquals("9876500021", LocalPreference.getInstance(login).user.getPhonenumber());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogBouquetCreate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWrongPasswordOrNumberIsRefused() throws Exception {
        register("9876500022", "orchid1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five digits are refused at once with invalid_phone, and the snack is read without
        // waiting.
        type(login, R.id.et_mobile, "12345");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(login.getString(R.string.invalid_phone), snack(login));
        type(login, R.id.et_mobile, "9876500022");
        type(login, R.id.et_pass, "orchid2");
        login.findViewById(R.id.tv_login).performClick();
        // "orchid2" differs from the registered "orchid1", and this refusal only appears after
        // waiting, hence idleUntil rather than a direct read.
        assertTrue(AppHost.idleUntil(() -> snack(login).equals(login.getString(R.string.invalid_credentials))));
        assertFalse(login.isFinishing());
        assertFalse(LocalPreference.getInstance(login).isLoggedIn());
    }
}
