/*
 * ArrayList of BouquetItem with an empty constructor and no added behaviour.
 */
package com.quameno.model;

import java.util.ArrayList;

public class BouquetItems extends ArrayList<BouquetItem> {

    public BouquetItems() {
    }

}
