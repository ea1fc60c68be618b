/*
 * Wraps one email string, set once through the constructor.
 */
package com.quameno.model;

public class VerifyEmail {
    String email;
    public VerifyEmail(String email) {
        this.email = email;
    }
}
