/*
 * Wraps a first name string, set once through the constructor.
 */
package com.quameno.model;

public class UpdateUserName {
    private String firstname;

    public UpdateUserName(String firstname) {
        this.firstname = firstname;
    }
}
