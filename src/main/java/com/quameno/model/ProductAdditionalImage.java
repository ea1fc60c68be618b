/*
 * Binds one extra product image from JSON by Jackson: the image string, the owning product id and
 * the image id, with only the image exposed.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProductAdditionalImage  implements Serializable {
    @JsonProperty("image")
    private String image;
    @JsonProperty("productidfk")
    private Integer productidfk;
    @JsonProperty("imageid")
    private Integer imageid;

    public String getImage() {
        return image;
    }
}
