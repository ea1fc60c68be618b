/*
 * Names ArrayList of design sub-items so the element type stays readable by reflection.
 */
package com.quameno.model.request_models;

import java.util.ArrayList;

public class DesignListSubItem extends ArrayList<DesignRequestSubtItem> {
}
