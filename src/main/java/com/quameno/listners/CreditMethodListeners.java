/*
 * Callback interface that passes the name of a chosen credit method to whoever implements it.
 */
package com.quameno.listners;

public interface CreditMethodListeners {

    public void onGetMethod(String methodName);
}
