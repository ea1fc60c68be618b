/*
 * Drives the important-dates screen. Each test signs in with its own mobile number and opens the
 * screen, then fills the first row of its list and reads the stored rows back with AppHost.rows.
 * The count assertions expect that user to have no userimportantdate rows beforehand. The tests
 * cover four cases: saving and editing a dated row and deleting it after a confirm dialog,
 * refusing a row with no date, dropping an unsaved row without asking, and writing a calendar
 * event and its reminder through the content resolver.
 */
package com.quameno.activity.accountsettings;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.RippleTap;
import com.quameno.activity.loginsignup.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import static com.quameno.AppHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Important dates: added, edited and deleted on the backend, and put in the device's calendar. */
@RunWith(RobolectricTestRunner.class)
public class MySavedDatasActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Every test works on the first child of date_list, which is the row the screen shows when it
     * opens.
     */
    private static View row(MySavedDatasActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.date_list)).getChildAt(0);
    }

    /** Picks the date on the row's date wheels and confirms it. */
    private static void pickDate(View row, int day, int month, int year) {
        // The click on the date field opens the date wheels; Screens.pickDate then turns them and
        // confirms, so the click must come first.
        row.findViewById(R.id.date_txt).performClick();
        Screens.pickDate(day, month, year);
    }

    private static void save(MySavedDatasActivity screen) {
        // RippleTap draws the ripple's frames, so the click takes effect; settle then waits for
        // the backend save to finish.
        RippleTap.tap(screen.findViewById(R.id.save_btn_ripple));
        AppHost.settle(screen);
    }

    @Test
    public void addsEditsAndDeletesADate() throws Exception {
        AppHost.logIn("9876530001", "secret12");
        MySavedDatasActivity screen = Robolectric.buildActivity(MySavedDatasActivity.class).setup().get();
        AppHost.settle(screen);
        pickDate(row(screen), 17, 5, 2030);
        ((EditText) row(screen).findViewById(R.id.date_ani)).setText("Mum's birthday");
        save(screen);
        // The date is stored as year-month-day but shown as day-month-year: 17, 5, 2030 becomes
        // 2030-05-17 on the backend and 17-05-2030 in the field.
        JsonObject saved = rows("userimportantdate").get(0).getAsJsonObject();
        assertEquals("2030-05-17", saved.get("impdate").getAsString());
        assertEquals("Mum's birthday", saved.get("occassion").getAsString());
        assertEquals("17-05-2030", ((EditText) row(screen).findViewById(R.id.date_txt)).getText().toString());

        ((EditText) row(screen).findViewById(R.id.date_ani)).setText("Mum's 60th");
        // The assertion reads the first row again, so the second save is expected to change that
        // row in place.
        save(screen);
        assertEquals("Mum's 60th", rows("userimportantdate").get(0).getAsJsonObject().get("occassion").getAsString());

        RippleTap.tap(row(screen).findViewById(R.id.remove_date_ripple));
        // A saved row is only deleted once the dialog's positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(screen);
        assertEquals(0, rows("userimportantdate").size());
    }

    @Test
    public void aRowWithoutADateIsNotSavedAndAnUnsavedRowGoesWithoutAsking() throws Exception {
        AppHost.logIn("9876530003", "secret12");
        MySavedDatasActivity screen = Robolectric.buildActivity(MySavedDatasActivity.class).setup().get();
        AppHost.settle(screen);
        ((EditText) row(screen).findViewById(R.id.date_ani)).setText("Anniversary");
        // A row with an occasion but no date is not written to the backend.
        save(screen);
        assertEquals(0, rows("userimportantdate").size());

        RippleTap.tap(row(screen).findViewById(R.id.remove_date_ripple));
        // No dialog has been shown in this test, so a null latest dialog means the unsaved row
        // went without asking; the adapter count shows it is gone from the list.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.date_list)).getAdapter().getItemCount());
    }

    @Test
    public void addToCalendarInsertsAnAllDayEventWithATenMinuteReminder() throws Exception {
        AppHost.logIn("9876530002", "secret12");
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The permission is granted up front. The shadow resolver records inserts in order, so the
        // event is statement 0 and its reminder statement 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        MySavedDatasActivity screen = Robolectric.buildActivity(MySavedDatasActivity.class).setup().get();
        AppHost.settle(screen);
        pickDate(row(screen), 1, 2, 2031);
        row(screen).findViewById(R.id.save_to_calendar_layout).performClick();
        AppHost.settle(screen);

        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getInsertStatements().get(0).getUri());
        ContentValues event = calendar.getInsertStatements().get(0).getContentValues();
        assertEquals("New Event", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1, (int) event.getAsInteger(CalendarContract.Events.ALL_DAY));
        // An all-day event runs from one UTC midnight to the next.
        assertEquals(0, event.getAsLong(CalendarContract.Events.DTSTART) % (24 * 60 * 60 * 1000));
        // The start is a whole number of days of 86,400,000 ms and the end comes exactly one day
        // later. For 1 February 2031 that is one UTC midnight to the next.
        assertEquals(24 * 60 * 60 * 1000, event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(CalendarContract.Reminders.CONTENT_URI, calendar.getInsertStatements().get(1).getUri());
        ContentValues reminder = calendar.getInsertStatements().get(1).getContentValues();
        assertEquals(10, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
    }
}
