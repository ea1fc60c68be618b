/*
 * ArrayList of BouquetItemOnPost with an empty constructor and no added behaviour.
 */
package com.quameno.model;

import java.util.ArrayList;

public class BouquetItemPosts extends ArrayList<BouquetItemOnPost> {

    public BouquetItemPosts() {
    }

}
