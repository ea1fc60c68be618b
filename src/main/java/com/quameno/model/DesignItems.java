/*
 * An ArrayList of DesignItem entries; DesignData reads its nested placed items into this type.
 */
package com.quameno.model;

import java.util.ArrayList;

public class DesignItems extends ArrayList<DesignItem> {
}
