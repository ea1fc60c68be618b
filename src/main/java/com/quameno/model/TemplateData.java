/*
 * Holds one template as read from JSON: its id, name, description, image and active flag. It also
 * holds nested link rows and the products and categories tied to the template. Unknown JSON keys
 * are skipped.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TemplateData implements Serializable {
  public String getTemplatedesc() {
    return templatedesc;
  }

  public String getTemplatename() {
    return templatename;
  }

  public Integer getTemplateid() {
    return templateid;
  }

  public TemplatetoproductByTemplateids getTemplatetoproductByTemplateidfk() {
    return templatetoproductByTemplateidfk;
  }

  public String getTemplateimage() {
    return templateimage;
  }

  /**
   * Products tied to the template arrive under "product_by_templatetoproduct" and are returned by
   * getProductByTemplatetoproduct.
   */
  @JsonProperty("product_by_templatetoproduct")
  ProductData productByTemplatetoproduct;

  public ProductCatagories getProductcategoryByTemplatetoproduct() {
    return productcategoryByTemplatetoproduct;
  }

  public ProductData getProductByTemplatetoproduct() {
    return productByTemplatetoproduct;
  }

  @JsonProperty("productcategory_by_templatetoproduct")
  ProductCatagories productcategoryByTemplatetoproduct;

  /**
   * A primitive boolean, so it reads false when the key is absent.
   */
  @JsonProperty("isactive")
  private boolean isactive;

  @JsonProperty("templatedesc")
  private String templatedesc;

  @JsonProperty("templatename")
  private String templatename;

  /**
   * Link rows read from "templatetoproduct_by_templateidfk" and returned by
   * getTemplatetoproductByTemplateidfk.
   */
  @JsonProperty("templatetoproduct_by_templateidfk")
  private TemplatetoproductByTemplateids templatetoproductByTemplateidfk;

  @JsonProperty("templateid")
  private Integer templateid;
  @JsonProperty("templateimage")
  private String templateimage;



}
