/*
 * Maps a category record from JSON through Jackson, skipping unknown properties. The name and
 * description getters return Hindi text when the selected language is "hi", but only if that text
 * is non-null and non-empty; otherwise they return the default text. setCategoryname and
 * setCategorydesc write only the default fields, and the Hindi fields have their own setters. All
 * other accessors read and write their fields directly.
 */
package com.quameno.model;

import com.quameno.utill.Constant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown lets extra JSON keys through without failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryModel {
    @JsonProperty("assetimageavailable")
    private boolean assetimageavailable;
    @JsonProperty("categorydesc")
    private String categorydesc;
    @JsonProperty("categorydesc_hindi")
    private String categorydesc_hindi;
    @JsonProperty("categoryimage")
    private String categoryimage;
    @JsonProperty("categoryname")
    private String categoryname;
    @JsonProperty("categoryname_hindi")
    private String categoryname_hindi;
    @JsonProperty("categoryid")
    private Integer categoryid;
    @JsonProperty("categorytype")
    private String categorytype;
    @JsonProperty("isactive")
    private boolean isactive;
    @JsonProperty("showintemplate")
    private boolean showintemplate;

    public boolean isIsactive() {
        return isactive;
    }
    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }
    public boolean isAssetimageavailable() {
        return assetimageavailable;
    }
    public void setAssetimageavailable(boolean assetimageavailable) {
        this.assetimageavailable = assetimageavailable;
    }
    public boolean isShowintemplate() {
        return showintemplate;
    }
    public void setShowintemplate(boolean showintemplate) {
        this.showintemplate = showintemplate;
    }
    /**
     * Example: with the language set to "HI" and an empty Hindi description, the case-insensitive
     * match succeeds but the empty text fails the check, so the default description is returned.
     */
    public String getCategorydesc() {
        if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi") && categorydesc_hindi!= null && !categorydesc_hindi.isEmpty())
            return categorydesc_hindi;
        return categorydesc;
    }

    public void setCategorydesc(String categorydesc) {
        this.categorydesc = categorydesc;
    }

    public String getCategoryimage() {
        return categoryimage;
    }

    public void setCategoryimage(String categoryimage) {
        this.categoryimage = categoryimage;
    }

    /**
     * Uses the same fallback as getCategorydesc, so a null Hindi name with "hi" selected still
     * yields the default name.
     */
    public String getCategoryname() {
        if (Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi") && categoryname_hindi!= null && !categoryname_hindi.isEmpty())
            return categoryname_hindi;
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public Integer getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(Integer categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategorytype() {
        return categorytype;
    }

    public void setCategorytype(String categorytype) {
        this.categorytype = categorytype;
    }

    /**
     * Returns the raw Hindi field with no fallback, unlike getCategoryname.
     */
    public String getCategoryname_hindi() {
        return categoryname_hindi;
    }

    public void setCategoryname_hindi(String categoryname_hindi) {
        this.categoryname_hindi = categoryname_hindi;
    }

    public String getCategorydesc_hindi() {
        return categorydesc_hindi;
    }

    public void setCategorydesc_hindi(String categorydesc_hindi) {
        this.categorydesc_hindi = categorydesc_hindi;
    }
}
