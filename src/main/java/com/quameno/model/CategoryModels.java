/*
 * An ArrayList of category records under its own concrete class name.
 */
package com.quameno.model;

import java.util.ArrayList;

public class CategoryModels extends ArrayList<CategoryModel> {
}
