/*
 * Links one product to one purpose by their ids, read from the JSON keys purposeidfk, id and
 * productidfk. Each is null when its key is absent.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductPurpose {


  @JsonProperty("purposeidfk")
  private Integer purposeidfk;

  @JsonProperty("id")
  private Integer id;

  @JsonProperty("productidfk")
  private Integer productidfk;

  public Integer getPurposeidfk() {
    return purposeidfk;
  }

  public Integer getId() {
    return id;
  }

  public Integer getProductidfk() {
    return productidfk;
  }
}
