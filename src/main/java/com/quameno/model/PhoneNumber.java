/*
 * Wraps one phone number string, set by the constructor.
 */
package com.quameno.model;

public class PhoneNumber {

    public PhoneNumber(String phonenumber) {
        this.phonenumber=phonenumber;
    }

    String phonenumber;
}
