/*
 * Holds a design image string, a design id and a background image string, marked Serializable.
 */
package com.quameno.model.request_models;

import java.io.Serializable;

public class UpdateDesignModel implements Serializable{
    String designimage;
    int idmydesign;
    String backgroundimage;

    public UpdateDesignModel(String designimage, int idmydesign, String backgroundimage) {
        this.designimage = designimage;
        this.idmydesign = idmydesign;
        this.backgroundimage = backgroundimage;
    }
}
