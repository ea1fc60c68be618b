/*
 * Builds FeedbackActivity under Robolectric, fills its title and message fields, taps send, and
 * checks both the snack bar text and the rows found in the feedback table. Each test logs in with
 * its own number before it builds the screen.
 */
package com.quameno.activity.feedback;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.RippleTap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quameno.AppHost.rows;
import static org.junit.Assert.assertEquals;

/** Feedback: a title and a message go to the feedback table; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * The host is started once for every test in this class, not once per test.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** The last message the screen's snack bar showed. */
    private static String snack(FeedbackActivity screen) {
        // Only the current text of base_snack can be read, so after two sends this gives just the
        // second message.
        return ((TextView) screen.findViewById(R.id.base_snack)).getText().toString();
    }

    private static void send(FeedbackActivity screen, String title, String message) {
        ((EditText) screen.findViewById(R.id.et_feedback_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_feedback_message)).setText(message);
        RippleTap.tap(screen.findViewById(R.id.ripple_send_feedback));
        // Settling after the tap lets the snack text and any stored row be ready before a test
        // asserts on them.
        AppHost.settle(screen);
    }

    @Test
    public void sendsFeedback() throws Exception {
        AppHost.logIn("9876520001", "secret12");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        send(screen, "Lovely roses", "They lasted a week.");
        assertEquals(screen.getString(R.string.feedback_sent), snack(screen));
        // The test expects the feedback just sent to be the first row returned for this table.
        JsonObject sent = rows("feedback").get(0).getAsJsonObject();
        assertEquals("Lovely roses", sent.get("feedbacktitle").getAsString());
        assertEquals("They lasted a week.", sent.get("feedbackmessage").getAsString());
    }

    @Test
    public void anEmptyTitleOrMessageIsRefused() throws Exception {
        AppHost.logIn("9876520002", "secret12");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A title of a single space is expected to be refused like an empty one, so the screen
        // must treat a blank title as empty.
        send(screen, " ", "No title");
        assertEquals(screen.getString(R.string.feedback_empty_title), snack(screen));
        // The same screen is reused, so this second refusal replaces the first one's snack text.
        send(screen, "No message", "");
        assertEquals(screen.getString(R.string.feedback_empty_message), snack(screen));
        // Neither of the refused sends may have added a row.
        assertEquals(0, rows("feedback").size());
    }
}
