/*
 * Reacts to a OneSignal notification arriving. When it carries additional data, the global
 * Constant.hasNotification flag is set and the registered listener, if any, is told to show an
 * alert. The listener is static, so every handler instance shares it and it outlives the object
 * that set it.
 */
package com.quameno.push;

import android.content.Context;
import android.util.Log;

import com.quameno.utill.Constant;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private Context context;

    public interface NotificationListener {
        void onNotificationAlert();
    }

    private static NotificationListener listener;

    /**
     * Home sets itself on each resume, so the latest listener is kept: the Home showing.
     */
    public static void setNotificationListener(NotificationListener notificationListener) {
        listener = notificationListener;
    }

    public NotificationReceivedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        // A notification with no additional data changes neither the flag nor the listener.
        if (data != null) {
            Constant.hasNotification = true;
            if (listener != null) {
                listener.onNotificationAlert();
            }
            String customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }
    }
}
