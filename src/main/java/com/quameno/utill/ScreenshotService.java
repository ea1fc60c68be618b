/*
 * Android Service that only logs when it is created and destroyed, and on destroy cancels its
 * CountDownTimer field if one is set. It returns no binder, so clients can start it but not bind
 * to it.
 */
package com.quameno.utill;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class ScreenshotService extends Service
{
    private static final String TAG = "BroadcastService";
    public static final String COUNTDOWN_BR = "your_package_name.countdown_br";

    /**
     * Intent carrying the COUNTDOWN_BR action, created with each service instance.
     */
    Intent bi = new Intent(COUNTDOWN_BR);

    CountDownTimer cdt = null;

    @Override
    public void onCreate()
    {
        super.onCreate();

        Log.i(TAG, "Starting timer...");
    }

    @Override
    public void onDestroy() {

        if (cdt != null) {
            cdt.cancel();
        }
        Log.i(TAG, "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }
}
