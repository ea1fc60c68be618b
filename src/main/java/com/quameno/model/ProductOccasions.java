/*
 * A serializable list of ProductOccasion links that adds no behaviour of its own to ArrayList.
 */
package com.quameno.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductOccasions extends ArrayList<ProductOccasion> implements Serializable {
}
