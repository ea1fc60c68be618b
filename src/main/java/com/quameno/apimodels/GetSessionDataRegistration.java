/*
 * Serializable holder for registration credentials in which user_name always copies the email.
 */
package com.quameno.apimodels;

import java.io.Serializable;

public class GetSessionDataRegistration implements Serializable{

    String email;
    String new_password;
    String user_name;

    public GetSessionDataRegistration(String email,String new_password) {
        this.email = email;
        this.new_password = new_password;
        // The login name is the email; the log line masks the password.
        this.user_name = email;
        System.out.println("email = "+this.email+",  new_password = ****"
                +", user_name = "+this.user_name);
    }
}
