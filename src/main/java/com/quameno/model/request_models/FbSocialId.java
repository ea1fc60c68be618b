/*
 * Wraps one social id string, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class FbSocialId implements Serializable {
    String socialid;

    public FbSocialId(String socialid) {
        this.socialid = socialid;
    }
}
