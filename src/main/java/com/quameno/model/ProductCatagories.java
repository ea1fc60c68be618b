/*
 * Serializable named list type holding ProductCategoryItem entries; adds no members.
 */
package com.quameno.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCatagories extends ArrayList<ProductCategoryItem> implements Serializable {
}
