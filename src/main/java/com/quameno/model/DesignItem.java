/*
 * Read-only mapping of one placed design item from JSON through Jackson field annotations: its id,
 * image, x and y position, and links to a design and a bouquet. There are no setters, so values
 * arrive only through the annotated fields.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DesignItem implements Serializable {
    @JsonProperty("designitemid")
    private Integer designitemid;
    @JsonProperty("designitemimage")
    private String designitemimage;
    /**
     * The JSON key position_x is bound to positionX, and the boxed type leaves null when the key
     * is absent.
     */
    @JsonProperty("position_x")
    private Float positionX;
    @JsonProperty("position_y")
    private Float positionY;
    @JsonProperty("idmydesignfk")
    private Integer idmydesignfk;
    @JsonProperty("bouquetidfk")
    private Integer bouquetidfk;

    public String getDesignitemimage() {
        return designitemimage;
    }

    public Float getPositionX() {
        return positionX;
    }

    public Float getPositionY() {
        return positionY;
    }

    public Integer getDesignitemid() {
        return designitemid;
    }

    public Integer getIdmydesignfk() {
        return idmydesignfk;
    }

    public Integer getBouquetidfk() {
        return bouquetidfk;
    }
}
