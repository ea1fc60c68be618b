/*
 * Groups a phone number, login type, email and phone-verified flag, set once by the constructor;
 * the fields are package-private and have no accessors.
 */
package com.quameno.model;

public class PhoneModel {

    String phonenumber;
    String logintype;
    String email;
    int isphoneverified;


    public PhoneModel(String phonenumber, String logintype, String email, int isphoneverified) {
        this.phonenumber = phonenumber;
        this.logintype = logintype;
        this.email = email;
        this.isphoneverified = isphoneverified;
    }
}
