/*
 * Pairs an int isphoneverified value with a phone number, both set by the constructor.
 */
package com.quameno.model;

public class VerifyNumber {
    int isphoneverified;
    String phonenumber;

    public VerifyNumber(int isphoneverified,String phonenumber) {
        this.isphoneverified = isphoneverified;
        this.phonenumber=phonenumber;
    }
}
