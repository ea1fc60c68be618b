/*
 * Wraps a single phone number string, set only at construction.
 */
package com.quameno.model;

public class UpdatePhone {
    String phonenumber;

    public UpdatePhone(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
