/*
 * Single-method callback interface, called with no arguments, to report that the internet
 * connection is unavailable.
 */
package com.quameno.listners;

public interface InternetConnectionListener {

    void onInternetUnavailable();
}
