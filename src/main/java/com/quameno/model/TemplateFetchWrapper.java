/*
 * Wraps a single BouquetItem, set once in the constructor and only read back.
 */
package com.quameno.model;

public class TemplateFetchWrapper {
  BouquetItem bouquetItem;

  public BouquetItem getBouquetItem() {
    return bouquetItem;
  }

  public TemplateFetchWrapper(BouquetItem bouquetItem) {
    this.bouquetItem = bouquetItem;
  }
}
