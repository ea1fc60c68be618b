/*
 * An ArrayList of complete orders that can be created empty or filled from any collection of them.
 */
package com.quameno.model;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class CompleteOrderModels extends ArrayList<CompleteOrderModel> {
  public CompleteOrderModels() {
  }

  public CompleteOrderModels(@NonNull Collection<? extends CompleteOrderModel> collection) {
    super(collection);
  }
}
