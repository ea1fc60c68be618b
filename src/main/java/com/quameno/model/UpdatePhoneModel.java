/*
 * Pairs a phone number with a hashstring value; both are set once in the constructor.
 */
package com.quameno.model;

import java.io.Serializable;

public class UpdatePhoneModel implements Serializable {
    String phonenumber,hashstring;

    public UpdatePhoneModel(String phonenumber,String hashstring) {
        this.phonenumber = phonenumber;
        this.hashstring=hashstring;
    }
}
