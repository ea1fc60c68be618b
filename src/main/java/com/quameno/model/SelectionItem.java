/*
 * Describes one selected product or bouquet: its id, its kind, a deletion flag held as an int, and
 * its category id. All are fixed at construction.
 */
package com.quameno.model;

public class SelectionItem {

  private int productid;
  private Type type;
  private int isdeleted;
  private int productcategoryidfk;

  public SelectionItem(int productid, Type type, int isdeleted, int productcategoryidfk) {
    this.productid = productid;
    this.type = type;
    this.isdeleted = isdeleted;
    this.productcategoryidfk = productcategoryidfk;
  }

  public static enum Type{
    product, bouquet
  }
}
