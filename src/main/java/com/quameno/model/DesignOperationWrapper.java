/*
 * Carries one boxed position, set once by the constructor and read by its getter.
 */
package com.quameno.model;

public class DesignOperationWrapper {
    Integer position;

    public DesignOperationWrapper(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }
}
