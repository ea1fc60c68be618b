/*
 * Checks the notification screen against the backend replacement that AppHost starts for the
 * class. The test signs a user in and posts a notification row for that user through RestApi. It
 * then opens the screen and checks four things: the row's title is listed, the has-notification
 * flag in LocalPreference is cleared, a click on the first row starts ItemDetailsActivity for the
 * product named in the row's jsondata, and the backend row ends up with isread 1.
 */
package com.quameno.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.api.RestApi;
import com.quameno.model.RequestObject;
import com.quameno.model.User;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: the user's are listed; a tap marks one read and opens what it points at. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        // Started once before any test of the class, since the test both posts and reads rows
        // through it.
        AppHost.start();
    }

    @Test
    public void aTapMarksTheNotificationReadAndOpensItsProduct() throws Exception {
        // The user read next, and with it the user id and session token the post needs, exists
        // only after this sign-in.
        AppHost.logIn("9876540001", "secret12");
        User user = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).initiateUser();
        RestApi api = AppHost.api();
        JsonObject sent = new JsonObject();
        sent.addProperty("useridfk", user.getUserid());
        sent.addProperty("notificationtitle", "Tulips are back");
        // jsondata is a JSON string held inside the row; its productid "2" is what the started
        // intent's data bundle is later expected to carry as CATEGORY_ID.
        sent.addProperty("jsondata", "{\"type\":\"product\",\"productid\":\"2\",\"categoryname\":\"Tulips\"}");
        // blockingFirst waits for the post, so the row is stored before the screen asks for its
        // list.
        api.postTableRequest(user.getSessionToken(), "YOUR_API_KEY", "notification", new RequestObject<>(sent)).blockingFirst();
        // Set to true here so that the assertFalse after opening shows the screen itself clears
        // the flag.
        LocalPreference.getInstance(RuntimeEnvironment.getApplication()).setHasNotification(true);

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Lets the screen's load and list binding finish before its texts are read.
        AppHost.settle(screen);
        assertTrue(AppHost.visibleTexts(screen.getWindow().getDecorView()).contains("Tulips are back"));
        assertFalse(LocalPreference.getInstance(screen).hasNotification());

        ((RecyclerView) screen.findViewById(R.id.recycler_notification)).getChildAt(0).performClick();
        AppHost.settle(screen);
        // Reads the intent the click started without bringing that screen up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getBundleExtra("data").getString(Constant.CATEGORY_ID));
        // Reads the row back through a title filter; the first element of the response's resource
        // array is the row posted above.
        JsonObject stored = new JsonParser().parse(api.getTableDataWithTableNameAndFilter(user.getSessionToken(),
                "YOUR_API_KEY", "notification", "notificationtitle='Tulips are back'").blockingFirst().body().string())
                .getAsJsonObject().getAsJsonArray("resource").get(0).getAsJsonObject();
        assertEquals(1, stored.get("isread").getAsInt());
    }
}
