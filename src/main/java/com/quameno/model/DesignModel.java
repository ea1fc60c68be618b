/*
 * An ArrayList of DesignData records under its own concrete class name.
 */
package com.quameno.model;

import java.util.ArrayList;

public class DesignModel extends ArrayList<DesignData> {
}
