/*
 * Carries the same design fields as the create variant plus an existing design id, so one design
 * record can be addressed and rewritten.
 */
package com.quameno.model.request_models;

public class BouquetDesignUpdateItem{
    /**
     * This id is the only field absent from BouquetDesignItem.
     */
    int idmydesign;
    String designname;
    String designimage;
    String backgroundimage;
    int bouquetidfk;
    int isdeleted;

    public BouquetDesignUpdateItem(int idmydesign, String designname, String designimage, String backgroundimage, int bouquetidfk, int isdeleted) {
        this.idmydesign = idmydesign;
        this.designname = designname;
        this.designimage = designimage;
        this.backgroundimage = backgroundimage;
        this.bouquetidfk = bouquetidfk;
        this.isdeleted = isdeleted;
    }
}
