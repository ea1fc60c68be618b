/*
 * A serializable ArrayList of ProductPurpose links with no added behaviour.
 */
package com.quameno.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductPurposeList extends ArrayList<ProductPurpose> implements Serializable {
}
