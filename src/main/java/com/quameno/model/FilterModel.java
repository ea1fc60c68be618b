/*
 * Holds the current filter choices as public fields: id and name lists, id-to-name lookup maps,
 * product name and price text, and five per-kind counters. getFilterCount sums those counters
 * without looking at the lists or maps.
 */
package com.quameno.model;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterModel {
  public int color = 0;
  public int purpose = 0;
  public int min_max = 0;
  public int pname = 0;
  public int occasion = 0;
  public ArrayList<Integer> purposeId = new ArrayList<>();
  public ArrayList<Integer> colorId = new ArrayList<>();
  public ArrayList<Integer> occasionIds = new ArrayList<>();
  public ArrayList<Integer> productIdsPerOccasion = new ArrayList<>();
  public ArrayList<Integer> productIdsPerPurpose = new ArrayList<>();
  public ArrayList<String> colorName = new ArrayList<>();
  public String productName = "";
  public String min_price = "";
  public String max_price = "";
  public HashMap<Integer, String> getNameFromId = new HashMap<>();
  public HashMap<Integer, String> getNameFromColorId = new HashMap<>();
  public HashMap<Integer, String> getNameFromOcassionId = new HashMap<>();

  /**
   * Example: color 1, min_max 1 and the other three at 0 give 2.
   */
  public int getFilterCount() {
    return color + purpose + min_max + pname + occasion;
  }
}
