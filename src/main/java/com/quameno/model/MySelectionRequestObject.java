/*
 * Carries the four values of a selection request (bouquet id, user id, product id and type), which
 * are fixed at construction and have no accessors.
 */
package com.quameno.model;

public class MySelectionRequestObject {
    
    private  int bouquetidfk;
    private int useridfk;
    private  int productid;
    private  String type;
    
    public MySelectionRequestObject(int bouquetid, int uid, int productid, String type) {
        this.bouquetidfk = bouquetid;
        this.useridfk = uid;
        this.productid = productid;
        this.type = type;
    }
    
}
