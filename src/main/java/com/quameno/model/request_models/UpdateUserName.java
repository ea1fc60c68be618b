/*
 * Wraps a first name string, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class UpdateUserName implements Serializable{
    String firstname;

    public UpdateUserName(String firstname) {
        this.firstname = firstname;
    }
}
