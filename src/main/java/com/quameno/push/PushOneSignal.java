/*
 * Wraps OneSignal setup behind one shared instance. getInstance stores the given Context in a
 * static field and returns the singleton, and initPushNotification registers both push handlers
 * with that Context. Email sync reports only success or failure to an optional listener, and the
 * sound and vibration methods only turn those features off.
 */
package com.quameno.push;

import android.content.Context;

import com.onesignal.OneSignal;

public class PushOneSignal {
    public interface OnSyncedEmailListener {
        void onSyncedSuccess();

        void onSyncedFailure();
    }

    private static Context appContext;
    private static final PushOneSignal instance = new PushOneSignal();

    public static PushOneSignal getInstance(Context context) {
        // Each call replaces the stored Context, so initPushNotification uses whichever Context
        // was passed last.
        appContext = context;
        return instance;
    }

    public void initPushNotification() {
        // The Notification display option shows the system notification even while the app is in
        // the foreground.
        OneSignal.startInit(appContext)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationReceivedHandler(new NotificationReceivedHandler(appContext))
                .setNotificationOpenedHandler(new NotificationOpenedHandler(appContext))
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    public void setEmailForEmailMessaging(String email, String token, final OnSyncedEmailListener listener) {
        OneSignal.setEmail(email, token, new OneSignal.EmailUpdateHandler() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSyncedSuccess();
                }
            }

            @Override
            public void onFailure(OneSignal.EmailUpdateError error) {
                // The EmailUpdateError is dropped; the listener learns only that syncing failed.
                if (listener != null) {
                    listener.onSyncedFailure();
                }
            }
        });
    }

    public void disableVibrate() {
        OneSignal.enableVibrate(false);
    }

    public void disableSound() {
        OneSignal.enableSound(false);
    }
}
