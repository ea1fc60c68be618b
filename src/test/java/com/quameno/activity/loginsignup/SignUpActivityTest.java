/*
 * Walks a full sign-up from Home's profile tab through the login and sign-up screens to the code
 * check. A wrong code is refused there, and the right one opens the complete-profile pager. The
 * pager is filled page by page (personal details, address, payment), and the stored user, date,
 * address rows and the payment preference are read back with AppHost.rows and LocalPreference.
 * Edit profile is then checked to show the saved birthday. A second test checks the refusals of a
 * short password and of a number already registered, and the link back to LoginSignupActivity.
 */
package com.quameno.activity.loginsignup;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quameno.AppHost.rows;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.loginsignup.Screens.confirmDate;
import static com.quameno.activity.loginsignup.Screens.pickDate;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up: from the profile tab's sign-in, the login's sign-up link, the number and password, the
 * texted code (a wrong one refused), then the complete-profile tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void signUpWithTheTextedCodeThenCompleteTheProfile() throws Exception {
        // The login entry sits on the profile tab, so the tab is selected and settled before its
        // ripple is tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppHost.settle(home);
        tap(home.findViewById(R.id.ripple_login));
        Activity login = AppHost.follow();
        login.findViewById(R.id.tv_sign_up).performClick();
        Activity signUp = AppHost.follow();
        type(signUp, R.id.et_email, "9876500011");
        type(signUp, R.id.et_pass, "tulips1");
        signUp.findViewById(R.id.login_using_email).performClick();

        Activity verify = AppHost.follow();
        // The right code is read from the verification screen's own intent, bundle "data" under
        // "otp".
        String code = verify.getIntent().getBundleExtra("data").getString("otp");
        // The wrong code is picked so it never equals the real one: "1001" if the real code is
        // "1000", otherwise "1000".
        type(verify, R.id.et_code, code.equals("1000") ? "1001" : "1000");
        verify.findViewById(R.id.tv_verify).performClick();
        AppHost.settle(verify);
        // After a wrong code no screen may be started, and the snack must say login_wrong_code.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(verify.getString(R.string.login_wrong_code), snack(verify));
        type(verify, R.id.et_code, code);
        verify.findViewById(R.id.tv_verify).performClick();

        CompleteProfileActivity profile = (CompleteProfileActivity) AppHost.follow();
        type(profile, R.id.home_full_name, "Asha Rao");
        profile.findViewById(R.id.home_rdFemale).performClick();
        profile.findViewById(R.id.home_txt_dob).performClick();
        // pickDate takes day, month and year in that order, here 5 March 1990 for the birthday.
        pickDate(5, 3, 1990);
        profile.findViewById(R.id.date_txt).performClick();
        // The important date is 14 February 2027, stored later as "2027-02-14".
        pickDate(14, 2, 2027);
        type(profile, R.id.date_ani, "Anniversary");
        tap(profile.findViewById(R.id.save_btn_ripple));
        AppHost.settle(profile);
        ViewPager pager = profile.findViewById(R.id.pager);
        // Saving the first page moves the pager from index 0 to 1, the address page.
        assertEquals(1, pager.getCurrentItem());

        profile.findViewById(R.id.linear_add_adress_button).performClick();
        // The address button starts a screen in between, which is skipped here; the next followed
        // screen is the address form.
        AppHost.follow();
        AddNewAddressActivity address = (AddNewAddressActivity) AppHost.follow();
        type(address, R.id.et_name, "Asha Rao");
        type(address, R.id.et_address, "12 MG Road, Pune");
        type(address, R.id.et_add_new_address_pincode, "411001");
        tap(address.findViewById(R.id.tv_save_add_new_address_ripple));
        AppHost.settle(address);
        // The form finishing returns control to the pager, still on its address page.
        assertTrue(address.isFinishing());

        // The pager is moved straight to index 2, the payment page.
        pager.setCurrentItem(2);
        AppHost.settle(profile);
        profile.findViewById(R.id.bb_credit_radio).performClick();
        tap(profile.findViewById(R.id.pay_save_continue_ripple));
        AppHost.settle(profile);
        // Saving the payment choice finishes the whole complete-profile screen.
        assertTrue(profile.isFinishing());

        LocalPreference preference = LocalPreference.getInstance(RuntimeEnvironment.getApplication());
        // The credit radio is stored under "upay" as "Credit".
        assertEquals("Credit", preference.getString("upay"));
        JsonObject user = rows("user").get(0).getAsJsonObject();
        assertEquals("Asha Rao", user.get("firstname").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        // The birthday is stored as day-month-year without zero padding, so 5 March 1990 becomes
        // "5-3-1990".
        assertEquals("5-3-1990", user.get("dob").getAsString());
        // Edit profile's picker opens on that birthday: confirmed as it stands, the day is kept.
        ProfileActivity edit = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppHost.settle(edit);
        edit.findViewById(R.id.txt_dob).performClick();
        confirmDate();
        // The edit screen shows the same birthday as padded year-month-day, "1990-03-05";
        // confirming the picker unchanged leaves that day in place.
        assertEquals("1990-03-05", ((TextView) edit.findViewById(R.id.txt_dob)).getText().toString());
        JsonArray dates = rows("userimportantdate");
        assertEquals("Anniversary", dates.get(0).getAsJsonObject().get("occassion").getAsString());
        assertEquals("2027-02-14", dates.get(0).getAsJsonObject().get("impdate").getAsString());
        // The address row keeps the pincode typed on the form.
        assertEquals("411001", rows("useraddress").get(0).getAsJsonObject().get("pincode").getAsString());
    }

    @Test
    public void aShortPasswordOrATakenNumberIsRefused() throws Exception {
        AppHost.register("9876500012", "tulips1");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_email, "9876500012");
        // "tulip" has five characters and is refused at once with invalid_password, without any
        // waiting.
        type(signUp, R.id.et_pass, "tulip");
        signUp.findViewById(R.id.login_using_email).performClick();
        assertEquals(signUp.getString(R.string.invalid_password), snack(signUp));
        type(signUp, R.id.et_pass, "tulips1");
        signUp.findViewById(R.id.login_using_email).performClick();
        // "tulips1" passes the length check, but 9876500012 was registered above, so
        // number_already_taken appears after waiting.
        assertTrue(AppHost.idleUntil(() -> snack(signUp).equals(signUp.getString(R.string.number_already_taken))));

        // The sign-up screen's tv_sign_up link leads back to LoginSignupActivity.
        signUp.findViewById(R.id.tv_sign_up).performClick();
        assertTrue(AppHost.follow() instanceof LoginSignupActivity);
    }
}
