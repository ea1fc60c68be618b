/*
 * Types a number and password into sign-up and submits. It checks that the verify screen names the
 * number, then goes back and checks that both fields are filled again. That only works if the
 * values ride in the data bundle each way.
 */
package com.quameno.utill;

import android.app.Activity;
import android.widget.TextView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.loginsignup.CodeVerifyActivity;
import com.quameno.activity.loginsignup.SignUpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Bundle a screen hands to NavigationHelper reaches the next screen as the extra "data". */
@RunWith(RobolectricTestRunner.class)
public class NavigationHelperTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void theDataBundleTravelsToTheNextScreenAndBack() throws Exception {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((TextView) signUp.findViewById(R.id.et_email)).setText("9000000303");
        ((TextView) signUp.findViewById(R.id.et_pass)).setText("secret303");
        // The mobile number is entered in the et_email field and submitted through the email login
        // button.
        signUp.findViewById(R.id.login_using_email).performClick();

        Activity verify = AppHost.follow();
        assertTrue(verify instanceof CodeVerifyActivity);
        assertTrue(AppHost.visibleTexts(verify.getWindow().getDecorView())
                .contains(verify.getString(R.string.login_code_sent_to, "9000000303")));

        verify.onBackPressed();
        // The fields are read on the screen follow() returns after going back, so their values
        // have to come through the data extra.
        Activity back = AppHost.follow();
        assertTrue(back instanceof SignUpActivity);
        assertEquals("9000000303", ((TextView) back.findViewById(R.id.et_email)).getText().toString());
        assertEquals("secret303", ((TextView) back.findViewById(R.id.et_pass)).getText().toString());
    }
}
