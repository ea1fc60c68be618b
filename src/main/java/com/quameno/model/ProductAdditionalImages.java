/*
 * Named list type holding ProductAdditionalImage entries; adds nothing to ArrayList.
 */
package com.quameno.model;

import java.util.ArrayList;

public class ProductAdditionalImages  extends ArrayList<ProductAdditionalImage> {

}
