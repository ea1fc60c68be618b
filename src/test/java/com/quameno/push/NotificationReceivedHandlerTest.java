/*
 * Opens Home twice to copy a restart, then feeds a received push to NotificationReceivedHandler.
 * It checks that the dot switches from gone to visible on the Home that was built last.
 */
package com.quameno.push;

import android.view.View;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A push notification received while Home shows lights Home's notification dot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceivedHandlerTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aReceivedNotificationLightsTheDotOfTheHomeShowing() throws Exception {
        // Home is opened again after a sign-out or a language change: the dot is the new one's.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Only the second Home's dot is checked, so lighting the first one's dot would not pass.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.base_notification_dot).getVisibility());

        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = new JSONObject("{\"type\":\"order\",\"status\":\"shipped\"}");
        // The handler gets the application context, so it has to find the showing Home by itself
        // to light its dot.
        new NotificationReceivedHandler(RuntimeEnvironment.getApplication()).notificationReceived(notification);
        assertEquals(View.VISIBLE, home.findViewById(R.id.base_notification_dot).getVisibility());
    }
}
