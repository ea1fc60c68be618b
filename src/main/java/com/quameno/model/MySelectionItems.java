/*
 * Named list type holding MySelectionItem entries; adds nothing to ArrayList.
 */
package com.quameno.model;

import java.util.ArrayList;

public class MySelectionItems extends ArrayList<MySelectionItem> {
}
