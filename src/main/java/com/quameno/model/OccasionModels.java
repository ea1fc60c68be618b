/*
 * Named list type holding OccasionModel entries; adds nothing to ArrayList.
 */
package com.quameno.model;

import java.util.ArrayList;

public class OccasionModels extends ArrayList<OccasionModel> {
}
