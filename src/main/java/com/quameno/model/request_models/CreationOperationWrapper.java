/*
 * Wraps a nullable Integer position, set once and read through its getter.
 */
package com.quameno.model.request_models;

public class CreationOperationWrapper {
    Integer position;

    public CreationOperationWrapper(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }
}
