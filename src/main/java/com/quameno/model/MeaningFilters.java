/*
 * An ArrayList of MeaningFilter entries under its own concrete class name.
 */
package com.quameno.model;

import java.util.ArrayList;

public class MeaningFilters extends ArrayList<MeaningFilter> {
}
