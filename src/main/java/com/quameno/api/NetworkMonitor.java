/*
 * Looks up the ConnectivityManager from the injected Context on every call, so the answer reflects
 * the network at that moment.
 */
package com.quameno.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * Answers whether the device currently has a connected network.
 */
public class NetworkMonitor {

    @Inject
    Context context;

    @Inject
    public NetworkMonitor() {
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both read as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
