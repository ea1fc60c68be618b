/*
 * Serializable pair of a phone number and a password, fixed by the constructor, with no accessors.
 */
package com.quameno.model;

import java.io.Serializable;

public class LoginModelMobile implements Serializable{
    String phonenumber;
    String password;
    public LoginModelMobile(String phonenumber, String password) {
        this.phonenumber = phonenumber;
        this.password = password;
    }
}
