/*
 * Checks CompleteProfileActivity's back press. With the name empty it shows the name message and
 * stays open; once a name is typed, back saves it to the backend and the screen finishes.
 */
package com.quameno.activity.registrationprofile;

import com.quameno.AppHost;
import com.quameno.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quameno.AppHost.rows;
import static com.quameno.activity.loginsignup.Screens.snack;
import static com.quameno.activity.loginsignup.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Leaving the complete-profile screen: without a name it is refused, a typed name is saved first. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void leavingWithoutANameIsRefusedAndATypedNameIsSaved() throws Exception {
        AppHost.logIn("9876500081", "iris123");
        CompleteProfileActivity profile = Robolectric.buildActivity(CompleteProfileActivity.class).setup().get();
        // onBackPressed is called directly, and the refusal is read at once without idling.
        profile.onBackPressed();
        assertEquals(profile.getString(R.string.name_validation_msg), snack(profile));
        assertFalse(profile.isFinishing());

        type(profile, R.id.home_full_name, "Iris");
        profile.onBackPressed();
        // Saving is asynchronous, so idling goes on until the activity finishes, and only then is
        // the user row read.
        assertTrue(AppHost.idleUntil(profile::isFinishing));
        assertEquals("Iris", rows("user").get(0).getAsJsonObject().get("firstname").getAsString());
    }
}
