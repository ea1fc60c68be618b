/*
 * Carries only the phone number for a password recovery request.
 */
package com.quameno.model;

public class RecoverPassword {

    String phonenumber;

    public RecoverPassword(String phonenumber){
        this.phonenumber  = phonenumber;
    }
}
