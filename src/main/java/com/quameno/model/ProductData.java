/*
 * Serializable named list type holding ProductItem entries; adds no members.
 */
package com.quameno.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductData extends ArrayList<ProductItem> implements Serializable {
}
