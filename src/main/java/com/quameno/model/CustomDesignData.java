/*
 * Serializable record of one item placed on a custom design: its image, its bouquet and design
 * links, its x and y position, and two ids. designitemid numbers items within a design and is
 * assigned by CustomDesignDatas.add, while designDbItemId holds the separate database id. Both
 * positions are stored as primitive floats, although the y accessors use the boxed Float type.
 */
package com.quameno.model;

import java.io.Serializable;

public class CustomDesignData implements Serializable {
    private Integer designitemid;       //ID derived in particular design from 1 to number_of_items_in_that_design
    private String designiemimage;
    private Integer bouquetidfk;
    private Integer idmydesignfk;       // design id in database
    private float position_x;
    private float position_y;
    private Integer designDbItemId;       // database id of the item


    public Integer getDesignDbItemId() {
        return designDbItemId;
    }

    public void setDesignDbItemId(Integer designDbItemId) {
        this.designDbItemId = designDbItemId;
    }

    public Integer getDesignitemid() {
        return designitemid;
    }

    public void setDesignitemid(Integer designitemid) {
        this.designitemid = designitemid;
    }

    public String getDesigniemimage() {
        return designiemimage;
    }

    public void setDesigniemimage(String designiemimage) {
        this.designiemimage = designiemimage;
    }

    public Integer getBouquetidfk() {
        return bouquetidfk;
    }

    public void setBouquetidfk(Integer bouquetidfk) {
        this.bouquetidfk = bouquetidfk;
    }

    public Integer getIdmydesignfk() {
        return idmydesignfk;
    }

    public void setIdmydesignfk(Integer idmydesignfk) {
        this.idmydesignfk = idmydesignfk;
    }

    public float getPosition_x() {
        return position_x;
    }

    public void setPosition_x(float position_x) {
        this.position_x = position_x;
    }

    /**
     * Boxes the stored float, so the result is never null.
     */
    public Float getPosition_y() {
        return position_y;
    }

    /**
     * Unboxes its argument, so passing null throws a NullPointerException.
     */
    public void setPosition_y(Float position_y) {
        this.position_y = position_y;
    }
}
