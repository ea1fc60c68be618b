/*
 * Pairs a product with an int position given at construction; getters read both back, with the
 * position boxed to Integer.
 */
package com.quameno.model;

public class PrepareBouquetWrapper {

    Integer position;
    ProductItem productItem;

    public PrepareBouquetWrapper(ProductItem productItem, int position) {

        this.productItem=productItem;
        this.position=position;

    }

    public ProductItem getProductItem() {
        return productItem;
    }

    public Integer getPosition() {
        return position;
    }
}
