/*
 * Links one product to one occasion by their ids, read from the JSON keys id, occasionidfk and
 * productidfk. Each value is null when its key is absent.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductOccasion {

  @JsonProperty("id")
  private Integer id;

  @JsonProperty("occasionidfk")
  private Integer occasionidfk;

  @JsonProperty("productidfk")
  private Integer productidfk;

  public Integer getId() {
    return id;
  }

  public Integer getOccasionidfk() {
    return occasionidfk;
  }

  public Integer getProductidfk() {
    return productidfk;
  }

}
