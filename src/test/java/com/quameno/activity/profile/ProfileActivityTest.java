/*
 * Exercises ProfileActivity through the app's own route: openProfile logs in, builds Home,
 * switches to the profile tab and taps the profile entry, after which the tests type into the form
 * and read the user row back from the backend. Saving is asynchronous, so a success or a server
 * refusal is awaited by idling until the snackbar text matches, while a local validation message
 * is read at once. The dropped flag cuts connections only after Home has settled, so only the
 * profile's own calls fail.
 */
package com.quameno.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;

import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.quameno.AppHost.rows;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.loginsignup.Screens.pickDate;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile from the profile tab: name, gender, date of birth, email and picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void editNameGenderBirthdayEmailAndPicture() throws Exception {
        ProfileActivity profile = openProfile("9876500061");
        type(profile, R.id.profileFullName, "Kavya Iyer");
        profile.findViewById(R.id.rdFemale).performClick();
        profile.findViewById(R.id.txt_dob).performClick();
        // The arguments are day, month and year: 9, 8, 1992 is stored as dob 1992-08-09.
        pickDate(9, 8, 1992);
        type(profile, R.id.profileEmail, "kavya@example.com");
        tap(profile.findViewById(R.id.update_btn_ripple));
        assertTrue(AppHost.idleUntil(() -> snack(profile).equals(profile.getString(R.string.successfully_updated))));

        // Tapping the picture starts a GET_CONTENT chooser for a result, and the test answers it
        // with a small file written to the cache directory.
        profile.findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The test waits for imageFile to become null before it reads the stored userimage path.
        assertTrue(AppHost.idleUntil(() -> profile.imageFile == null));

        JsonObject user = rows("user").get(0).getAsJsonObject();
        assertEquals("Kavya Iyer", user.get("firstname").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("1992-08-09", user.get("dob").getAsString());
        assertEquals("kavya@example.com", user.get("email").getAsString());
        assertTrue(user.get("userimage").getAsString().startsWith("profile_images/profile_"));
    }

    @Test
    public void anInvalidOrTakenEmailIsRefused() throws Exception {
        ProfileActivity first = openProfile("9876500063");
        type(first, R.id.profileFullName, "Rose");
        type(first, R.id.profileEmail, "rose@example.com");
        tap(first.findViewById(R.id.update_btn_ripple));
        assertTrue(AppHost.idleUntil(() -> snack(first).equals(first.getString(R.string.successfully_updated))));

        ProfileActivity second = openProfile("9876500064");
        type(second, R.id.profileFullName, "Rosa");
        type(second, R.id.profileEmail, "rose@");
        tap(second.findViewById(R.id.update_btn_ripple));
        // The malformed address is refused without any idling, while the well-formed address the
        // first user already saved is refused only once idling lets the backend answer.
        assertEquals(second.getString(R.string.invalid_email), snack(second));
        type(second, R.id.profileEmail, "rose@example.com");
        tap(second.findViewById(R.id.update_btn_ripple));
        assertTrue(AppHost.idleUntil(() -> snack(second).equals(second.getString(R.string.email_already_taken))));
    }

    /** Logs in, then opens the profile from Home's profile tab as the app does. */
    @Test
    public void aProfileThatFailsToLoadClosesItsProgressAndSaysSo() throws Exception {
        // With connections dropped after Home loads, the profile's load fails in transport, the
        // went-wrong message shows and the progress dialog is dismissed.
        ProfileActivity profile = openProfile("9876500065", true);
        assertEquals(profile.getString(R.string.went_wrong), snack(profile));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static ProfileActivity openProfile(String mobile) throws Exception {
        return openProfile(mobile, false);
    }

    /** Logs in and opens the profile from the profile tab; dropped, its calls fail in transport. */
    static ProfileActivity openProfile(String mobile, boolean dropped) throws Exception {
        AppHost.logIn(mobile, "lotus12");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppHost.settle(home);
        // Dropping here, after Home has settled, keeps Home's own requests working and fails only
        // what the profile screen sends.
        if (dropped) {
            AppHost.dropConnections();
        }
        tap(home.findViewById(R.id.container_linear_profile_ripple));
        // The cast checks that the tap opened ProfileActivity.
        return (ProfileActivity) AppHost.follow();
    }
}
