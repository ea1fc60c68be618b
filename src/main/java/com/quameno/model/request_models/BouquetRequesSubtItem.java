/*
 * Describes one product placed in a bouquet: price, ids, quantity, a cell id and x/y coordinates.
 * Both constructors take float coordinates and store them widened to double. One constructor also
 * sets an item id and the other leaves it out.
 */
package com.quameno.model.request_models;

public class BouquetRequesSubtItem{
    int itemid;
    double productprice;
    int bouquetidfk;
    int productidfk;
    int productquantity;
    /**
     * Float-to-double widening keeps the float's exact value, so 0.1f is stored as
     * 0.10000000149011612 rather than 0.1.
     */
    double position_x;
    double position_y;
    int cellid;

    public BouquetRequesSubtItem(int itemid, double productprice, int bouquetidfk, int productidfk, int productquantity, float position_x, float position_y, int cellid) {
        this.itemid = itemid;
        this.productprice = productprice;
        this.bouquetidfk = bouquetidfk;
        this.productidfk = productidfk;
        this.productquantity = productquantity;
        this.position_x = position_x;
        this.position_y = position_y;
        this.cellid = cellid;
    }

    /**
     * Without an itemid argument, itemid stays at the int default of 0.
     */
    public BouquetRequesSubtItem(double productprice, int bouquetidfk, int productidfk, int productquantity, float position_x, float position_y, int cellid) {
        this.productprice = productprice;
        this.bouquetidfk = bouquetidfk;
        this.productidfk = productidfk;
        this.productquantity = productquantity;
        this.position_x = position_x;
        this.position_y = position_y;
        this.cellid = cellid;
    }
}
