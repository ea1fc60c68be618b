/*
 * Wraps one user image string, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class FbSocialDP implements Serializable {
    String userimage;

    public FbSocialDP(String userimage) {
        this.userimage = userimage;
    }
}
