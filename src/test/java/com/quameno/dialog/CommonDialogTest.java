/*
 * Runs forgot password from the login screen and change password from the profile screen, through
 * dialog fragments found by tag. It then checks with the backend that only the final password is
 * accepted. A second test recreates the login screen and checks that the forgot-password dialog is
 * restored. The dialog helper idles until the fragment is added, because a click shows it only
 * after the host runs pending work.
 */
package com.quameno.dialog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.api.RestApi;
import com.quameno.model.LoginModelMobile;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.quameno.AppHost.register;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgot and change password through CommonDialog: resetPassword, then user/password. */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /**
     * Talks to the host's backend directly, bypassing the screens, to check which password works.
     */
    private final RestApi api = AppHost.api();

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aForgottenPasswordIsRenewedThenChanged() throws Exception {
        register("9876500041", "daisy12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "9876500041");
        login.findViewById(R.id.tv_forgot_password).performClick();
        // The forgot dialog is opened with the registered mobile already typed on the login
        // screen.
        tap(dialog(login, "forgot_password").findViewById(R.id.tv_send_ripple));
        TextView password = login.findViewById(R.id.et_pass);
        // The renewed password is filled into the login field; idling until the field is non-empty
        // waits for the reset to finish.
        assertTrue(AppHost.idleUntil(() -> password.length() > 0));
        String renewed = password.getText().toString();
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing shows the renewed password was accepted.
        assertTrue(AppHost.idleUntil(login::isFinishing));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        tap(profile.findViewById(R.id.tv_update_pwd_ripple));
        Dialog change = dialog(profile, "update_password");
        // The password fields belong to the dialog's window, so they are typed through its decor
        // view and not the activity's.
        type(change.getWindow().getDecorView(), R.id.et_old_password, renewed);
        type(change.getWindow().getDecorView(), R.id.et_new_password, "daisy34");
        type(change.getWindow().getDecorView(), R.id.et_confirm_password, "daisy35");
        tap(change.findViewById(R.id.tv_send_ripple));
        // A mismatched confirmation shows the error in the dialog's own snack text and leaves the
        // dialog open.
        assertEquals(profile.getString(R.string.password_not_match), ((TextView) change.findViewById(R.id.show_snack_txt)).getText().toString());
        type(change.getWindow().getDecorView(), R.id.et_confirm_password, "daisy34");
        tap(change.findViewById(R.id.tv_send_ripple));
        // A successful change is recorded by the new password being saved in local preferences.
        assertTrue(AppHost.idleUntil(() -> LocalPreference.getInstance(profile).getPassword().equals("daisy34")));

        assertEquals(200, api.login1("YOUR_API_KEY", new LoginModelMobile("9876500041", "daisy34")).blockingFirst().code());
        // The renewed password is rejected once the change succeeds.
        assertEquals(401, api.login1("YOUR_API_KEY", new LoginModelMobile("9876500041", renewed)).blockingFirst().code());
    }

    @Test
    public void theForgotPasswordDialogComesBackWhenItsScreenIsRecreated() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.tv_forgot_password).performClick();
        dialog(login.get(), "forgot_password");
        // recreate destroys and rebuilds the activity, so the dialog must come back through
        // fragment state.
        login.recreate();
        Dialog restored = dialog(login.get(), "forgot_password");
        assertTrue(restored.isShowing());
        assertEquals(login.get().getString(R.string.forgot_password), ((TextView) restored.findViewById(R.id.txt_header)).getText().toString());
    }

    private static Dialog dialog(AppCompatActivity activity, String tag) {
        // The wait's result is not asserted, so a fragment that never appears makes the next line
        // throw instead of failing an assertion.
        AppHost.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
