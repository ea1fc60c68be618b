/*
 * Orders ProductItems by ascending price: prices 300 then 500 give -200.
 */
package com.quameno.model;

import java.util.Comparator;

public class SortByPrice implements Comparator<ProductItem> {


    @Override
    public int compare(ProductItem p1, ProductItem p2) {
        return p1.getPrice() - p2.getPrice();
    }
}
