/*
 * Names ArrayList of bouquet sub-items so the element type stays readable by reflection.
 */
package com.quameno.model.request_models;

import java.util.ArrayList;

public class BoquetListSubItem extends ArrayList<BouquetRequesSubtItem> {
}
