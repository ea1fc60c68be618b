/*
 * An ArrayList of ProductWithCategoryData entries under its own concrete class name.
 */
package com.quameno.model;

import java.util.ArrayList;

public class CreateBouqetFragmentListData extends ArrayList<ProductWithCategoryData> {
}
