/*
 * Holds a design's name, two image strings, a bouquet id and an int deletion flag, all set once in
 * the constructor.
 */
package com.quameno.model.request_models;

public class BouquetDesignItem{
    String designname;
    String designimage;
    String backgroundimage;
    int bouquetidfk;
    int isdeleted;

    /**
     * With no getters, these fields are readable only inside the package or by reflection.
     */
    public BouquetDesignItem(String designname, String designimage, String backgroundimage, int bouquetidfk, int isdeleted) {
        this.designname = designname;
        this.designimage = designimage;
        this.backgroundimage = backgroundimage;
        this.bouquetidfk = bouquetidfk;
        this.isdeleted = isdeleted;
    }
}
