/*
 * ArrayList of BouquetSubItem, whose size is what BouquetItem reports as its item count.
 */
package com.quameno.model;

import java.util.ArrayList;

public class BouquetSubItems extends ArrayList<BouquetSubItem> {

    public BouquetSubItems() {
    }

}
