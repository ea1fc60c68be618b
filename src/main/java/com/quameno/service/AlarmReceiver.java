package com.quameno.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quameno.MainApplication;
import com.quameno.helper.CartHelper;

import javax.inject.Inject;

/**
 * Alarm broadcast receiver holding the app's shared CartHelper. Nothing in the app schedules an
 * alarm for it, so it only takes its injection when a broadcast arrives.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Inject
    CartHelper cartHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        MainApplication.getInstance().getMainComponent().inject(this);
    }
}
