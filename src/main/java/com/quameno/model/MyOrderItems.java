/*
 * Named list type holding MyOrderItem entries; adds nothing to ArrayList.
 */
package com.quameno.model;

import java.util.ArrayList;

public class MyOrderItems  extends ArrayList<MyOrderItem> {
}
