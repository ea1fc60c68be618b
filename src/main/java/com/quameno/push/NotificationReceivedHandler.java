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

    /**
     * Static, so one listener serves every handler instance in the process.
     */
    private static NotificationListener listener;

    /**
     * Only the first non-null listener is kept. Later calls are ignored, and passing null while
     * unset changes nothing.
     */
    public static void setNotificationListener(NotificationListener notificationListener) {
        if (listener == null) {
            listener = notificationListener;
        }
    }

    public NotificationReceivedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;
        if (data != null) {
            // Set only for notifications that carry additional data.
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
