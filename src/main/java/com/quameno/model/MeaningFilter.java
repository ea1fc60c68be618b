/*
 * Maps a purpose record from JSON through Jackson, ignoring unknown properties; it holds its
 * product list and a local selected flag that has no JSON annotation. getPurposedesc returns the
 * Hindi description when the selected language is "hi" and that text is non-null and non-empty,
 * and the default description otherwise. The three-argument constructor builds an entry without
 * the Hindi text or the product list.
 */
package com.quameno.model;

import com.quameno.utill.Constant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeaningFilter {

    @JsonProperty("purposeid")
    private Integer purposeid;
    @JsonProperty("purposedesc")
    private String purposedesc;
    @JsonProperty("purposedesc_hindi")
    private String purposedesc_hindi;

    boolean isSelected;
    @JsonProperty("producttopurpose_by_purposeidfk")
    private ProductPurposeList productPurposeList;

    public ProductPurposeList getProductPurposeList() {
        return productPurposeList;
    }

    /**
     * The no-argument constructor lets Jackson create instances before filling the annotated
     * fields.
     */
    public MeaningFilter() {
    }

    public MeaningFilter(Integer purposeid, String purposedesc, boolean isSelected) {
        this.purposeid = purposeid;
        this.purposedesc = purposedesc;
        this.isSelected = isSelected;
    }

    public Integer getPurposeid() {
        return purposeid;
    }

    public void setPurposeid(Integer purposeid) {
        this.purposeid = purposeid;
    }

    /**
     * Example: with language "hi" and a null Hindi text, this falls back to purposedesc.
     */
    public String getPurposedesc() {
        if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi") && purposedesc_hindi != null && !purposedesc_hindi.isEmpty())
            return purposedesc_hindi;
        return purposedesc;
    }

    public void setPurposedesc(String purposedesc) {
        this.purposedesc = purposedesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPurposedesc_hindi() {
        return purposedesc_hindi;
    }

    public void setPurposedesc_hindi(String purposedesc_hindi) {
        this.purposedesc_hindi = purposedesc_hindi;
    }
}
