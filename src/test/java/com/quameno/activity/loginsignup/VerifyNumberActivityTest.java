/*
 * Changes the logged-in user's phone number from the profile screen. A number that is already
 * registered is refused on VerifyNumberActivity. A free number opens CodeVerifyActivity, and
 * typing the code it carries confirms the change. Each finished screen's result is handed back to
 * the screen that started it with answer: first code to verify, then verify to profile. The
 * profile then shows successfully_updated, and both the logged-in user and the stored user row
 * hold the new number.
 */
package com.quameno.activity.loginsignup;

import android.app.Activity;
import android.content.Intent;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.quameno.AppHost.register;
import static com.quameno.AppHost.rows;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile's phone update: a new number, confirmed by the texted code, then PATCH user. */
@RunWith(RobolectricTestRunner.class)
public class VerifyNumberActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aNewNumberIsConfirmedByItsCodeThenSaved() throws Exception {
        // 9876500072 is registered as another account so it can be refused below; the test itself
        // logs in as 9876500071.
        register("9876500072", "jasmine1");
        AppHost.logIn("9876500071", "jasmine1");
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        tap(profile.get().findViewById(R.id.tv_update_phone_ripple));
        VerifyNumberActivity verify = (VerifyNumberActivity) AppHost.follow();
        type(verify, R.id.et_phone, "9876500072");
        verify.findViewById(R.id.tv_send_code).performClick();
        assertTrue(AppHost.idleUntil(() -> snack(verify).equals(verify.getString(R.string.number_already_taken))));

        type(verify, R.id.et_phone, "9876500073");
        verify.findViewById(R.id.tv_send_code).performClick();
        CodeVerifyActivity code = (CodeVerifyActivity) AppHost.follow();
        // Setting the caller ties the code screen to verify, so the result it sets is meant for
        // verify.
        shadowOf(code).setCallingActivity(verify.getComponentName());
        type(code, R.id.et_code, code.getIntent().getBundleExtra("data").getString("otp"));
        code.findViewById(R.id.tv_verify).performClick();
        // The code's result reaches verify first, and only then is verify expected to finish;
        // verify's own result is then passed on to the profile.
        answer(verify, code);
        assertTrue(AppHost.idleUntil(verify::isFinishing));
        answer(profile.get(), verify);
        // Settling lets the profile handle the result before its snack and stored number are
        // checked.
        AppHost.settle(profile.get());

        assertEquals(profile.get().getString(R.string.successfully_updated), snack(profile.get()));
        assertEquals("9876500073", LocalPreference.getInstance(verify).user.getPhonenumber());
        assertEquals("9876500073", rows("user").get(0).getAsJsonObject().get("phonenumber").getAsString());
    }

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    private static void answer(Activity caller, Activity finished) {
        // The intent the caller started for a result is taken back, so receiveResult answers that
        // very request.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // The finished screen's result code and intent are passed on unchanged.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
