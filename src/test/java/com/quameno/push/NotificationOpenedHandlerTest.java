/*
 * Builds the object OneSignal passes when a notification is tapped and hands it to
 * NotificationOpenedHandler. The test then checks which screen is started from the type field in
 * the additional data. A product tap is followed into the opened screen. Banner, order and unknown
 * types are checked only through the intent Robolectric recorded.
 */
package com.quameno.push;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.quameno.AppHost;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.utill.LocalPreference;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification, as OneSignal hands it over, opens the screen its data names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Only the fields the handler reads are set: an Opened action and the payload's additionalData
     * parsed from the given JSON.
     */
    private static void tap(String data) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        // The handler gets the application context, not an activity, so any screen it opens is
        // started from outside an activity.
        new NotificationOpenedHandler(RuntimeEnvironment.getApplication()).notificationOpened(result);
    }

    @Test
    public void aProductTapOpensItsDetails() throws Exception {
        tap("{\"type\":\"product\",\"productid\":\"1\",\"categoryname\":\"Roses\",\"data_id\":\"12\"}");
        Activity details = AppHost.follow();
        assertTrue(details instanceof ItemDetailsActivity);
        assertTrue(AppHost.visibleTexts(details.getWindow().getDecorView()).contains("Red Rose"));
        // The data_id of the tapped notification, 12, is expected to be stored under
        // PREF_NOTIFICATION_DATA_ID_LIST exactly as "12" when it is the only one.
        assertEquals("12", LocalPreference.getInstance(details)
                .getString(NotificationOpenedHandler.PREF_NOTIFICATION_DATA_ID_LIST));
    }

    @Test
    public void aBannerOrAnOrderOpensItsScreenAndAnythingElseTheSplash() throws Exception {
        tap("{\"type\":\"banner\",\"bannerid\":\"1\"}");
        // getNextStartedActivity takes the intent off the queue, so each check below sees the
        // intent from its own tap.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getBundleExtra("data").getString("bannerid"));

        tap("{\"type\":\"order\",\"status\":\"Delivered\"}");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // The status Delivered has to arrive as the boolean is_order_delivered set to true in the
        // data bundle.
        assertTrue(next.getBundleExtra("data").getBoolean("is_order_delivered"));

        // A type the handler does not route, such as offer, falls through to the splash screen.
        tap("{\"type\":\"offer\"}");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySplashScreen.class.getName(), next.getComponent().getClassName());
    }
}
