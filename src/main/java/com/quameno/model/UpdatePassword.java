/*
 * Bundles the old password, new password, email and code strings; the constructor sets all four,
 * and nothing reads or changes them afterwards.
 */
package com.quameno.model;

import java.io.Serializable;

public class UpdatePassword implements Serializable {

    String old_password,new_password,email,code;
    public UpdatePassword(String old_password,String new_password,String email,String code){
        this.old_password=old_password;
        this.new_password=new_password;
        this.email=email;
        this.code=code;

    }
}
