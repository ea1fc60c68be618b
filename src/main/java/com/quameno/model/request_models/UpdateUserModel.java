/*
 * Holds a user image string and a user id, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class UpdateUserModel implements Serializable{
    String userimage;
    int userid;

    public UpdateUserModel(String userimage, int userid) {
        this.userimage = userimage;
        this.userid = userid;
    }
}
