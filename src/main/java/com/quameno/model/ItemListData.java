package com.quameno.model;

/**
 * Placeholder type of ItemListActivity's list state; the screen keeps its products in ProductData.
 */
public class ItemListData {
}
