/*
 * Holds one template's description, active flag, name, id and image as read from JSON, and offers
 * getters only.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TemplateItem {

  @JsonProperty("templatedesc")
  private String templatedesc;

  /**
   * A boxed Boolean, unlike TemplateData's primitive flag, so an absent key reads as null rather
   * than false.
   */
  @JsonProperty("isactive")
  private Boolean isactive;

  @JsonProperty("templatename")
  private String templatename;

  @JsonProperty("templateid")
  private Integer templateid;

  @JsonProperty("templateimage")
  private String templateimage;

  public String getTemplatedesc() {
    return templatedesc;
  }

  public Boolean getIsactive() {
    return isactive;
  }

  public String getTemplatename() {
    return templatename;
  }

  public Integer getTemplateid() {
    return templateid;
  }

  public String getTemplateimage() {
    return templateimage;
  }

}
