/*
 * Carries one int position, set by the constructor and read by its getter.
 */
package com.quameno.model;

public class GetDataObject {
    int position;

    public int getPosition() {
        return position;
    }

    public GetDataObject(int position) {
        this.position = position;
    }
}
