package com.quameno.apimodels;

import java.io.Serializable;

/**
 * Body of POST user/session: the account name (the e-mail the account was registered with),
 * the password and whether the backend keeps the session longer.
 */
public class LoginModel implements Serializable {
    String email;
    String password;
    boolean remember_me;

    public LoginModel(String email, String password, boolean remember_me) {
        this.email = email;
        this.password = password;
        this.remember_me = remember_me;
    }
}
