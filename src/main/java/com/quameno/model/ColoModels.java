/*
 * An ArrayList of ColorModel entries under its own concrete class name.
 */
package com.quameno.model;

import java.util.ArrayList;

public class ColoModels extends ArrayList<ColorModel> {
}
