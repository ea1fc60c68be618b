/*
 * Serializable holder that pairs a flower name with an int image resource value, exposed through
 * plain getters and setters.
 */
package com.quameno.model;

import java.io.Serializable;

public class CreateBouquetData implements Serializable {
    String flower_mame;
    int image_resource;

    public String getFlower_mame() {
        return flower_mame;
    }

    public void setFlower_mame(String flower_mame) {
        this.flower_mame = flower_mame;
    }

    public int getImage_resource() {
        return image_resource;
    }

    public void setImage_resource(int image_resource) {
        this.image_resource = image_resource;
    }
}
