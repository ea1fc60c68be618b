/*
 * A typed list of UserResponse objects, empty when constructed.
 */
package com.quameno.model;

import java.util.ArrayList;

public class UserResponses extends ArrayList<UserResponse> {

    public UserResponses() {
        super();
    }

}
