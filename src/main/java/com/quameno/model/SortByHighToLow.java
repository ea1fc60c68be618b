/*
 * Orders ProductItems by descending price: prices 500 then 300 give -200.
 */
package com.quameno.model;

import java.util.Comparator;

public class SortByHighToLow implements Comparator<ProductItem> {


    @Override
    public int compare(ProductItem p1, ProductItem p2) {
        return p2.getPrice() - p1.getPrice();
    }
}
