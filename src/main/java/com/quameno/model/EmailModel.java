/*
 * Pairs an email with a login type, both fixed at construction.
 */
package com.quameno.model;

public class EmailModel {
    String email;
    String logintype;

    public EmailModel(String email, String logintype) {
        this.email = email;
        this.logintype = logintype;
    }
}
