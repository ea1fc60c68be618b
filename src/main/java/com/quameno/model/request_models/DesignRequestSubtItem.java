/*
 * Describes one image placed on a design: a bouquet id, a design id, an image string and x/y
 * coordinates. Like the bouquet sub-item, it takes float coordinates and stores them as doubles.
 * One constructor sets an item id and the other leaves it at 0.
 */
package com.quameno.model.request_models;

public class DesignRequestSubtItem{
    int designitemid;
    int bouquetidfk;
    int idmydesignfk;
    String designitemimage;
    /**
     * Float values widen exactly, so 0.5f stays 0.5 but 0.1f becomes 0.10000000149011612.
     */
    double position_x;
    double position_y;

    public DesignRequestSubtItem(int designitemid, int bouquetidfk, int idmydesignfk, String designitemimage, float position_x, float position_y) {
        this.designitemid = designitemid;
        this.bouquetidfk = bouquetidfk;
        this.idmydesignfk = idmydesignfk;
        this.designitemimage = designitemimage;
        this.position_x = position_x;
        this.position_y = position_y;
    }

    /**
     * Omitting designitemid leaves it 0.
     */
    public DesignRequestSubtItem(int bouquetidfk, int idmydesignfk, String designitemimage, float position_x, float position_y) {
        this.bouquetidfk = bouquetidfk;
        this.idmydesignfk = idmydesignfk;
        this.designitemimage = designitemimage;
        this.position_x = position_x;
        this.position_y = position_y;
    }
}
