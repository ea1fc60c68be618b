/*
 * Carries profile strings for first name, gender, dob and email, each filled in by the single
 * constructor.
 */
package com.quameno.model;

import java.io.Serializable;

public class UpdateProfile implements Serializable {
    String firstname,gender,dob,email,lastname;
    public UpdateProfile(String firstname,String gender,String dob,String email){
         this.firstname=firstname;
         this.gender=gender;
         this.dob=dob;
         this.email=email;

    }
}
