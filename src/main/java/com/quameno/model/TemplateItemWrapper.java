/*
 * Wraps one Integer position, which may be null.
 */
package com.quameno.model;

public class TemplateItemWrapper {
  Integer position;


  public TemplateItemWrapper(Integer position) {
    this.position = position;
  }

  public Integer getPosition() {
    return position;
  }
}
