/*
 * Binds one product category from JSON by Jackson, skipping unknown keys, with English and Hindi
 * versions of its name and description. The name and description getters read the shared
 * Constant.LANGUAGE_SELECTED setting on each call. So the same object returns different text after
 * the language changes, and Jackson output written through these getters carries whichever version
 * was active at that moment. The raw Hindi fields stay reachable through their own getters.
 */
package com.quameno.model;

import com.quameno.utill.Constant;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductCategoryItem implements Serializable {
    /**
     * Boolean flags are primitives, so a missing key reads as false; their getters follow the isX
     * pattern Jackson uses for booleans.
     */
    @JsonProperty("assetimageavailable")
    private boolean assetimageavailable;
    @JsonProperty("categorydesc")
    private String categorydesc;
    @JsonProperty("categoryimage")
    private String categoryimage;
    @JsonProperty("categoryname")
    private String categoryname;
    @JsonProperty("showintemplate")
    private boolean showintemplate;
    @JsonProperty("categoryid")
    private Integer categoryid;
    @JsonProperty("categorytype")
    private String categorytype;
    @JsonProperty("isactive")
    private boolean isactive;
    @JsonProperty("categoryname_hindi")
    private String categoryname_hindi;
    @JsonProperty("categorydesc_hindi")
    private String categorydesc_hindi;

    public boolean isIsactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive=isactive;
    }

    public boolean isAssetimageavailable() {
        return assetimageavailable;
    }

    public void setAssetimageavailable(boolean assetimageavailable) {
        this.assetimageavailable=assetimageavailable;
    }

    public boolean isShowintemplate() {
        return showintemplate;
    }

    public void setShowintemplate(boolean showintemplate) {
        this.showintemplate = showintemplate;
    }

    /**
     * Constant.LANGUAGE_SELECTED is dereferenced directly, so it must be non-null whenever this
     * getter or getCategoryname runs.
     */
    public String getCategorydesc() {
        // Hindi text is used only when Hindi is selected and a translation exists
        if(Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")&&categorydesc_hindi!=null&&!categorydesc_hindi.isEmpty()){
            return categorydesc_hindi;

        }
        else {
            // Reached for any other language, or for "hi" when the Hindi text is null or empty;
            // the English value is returned even if it is null.
            return categorydesc;
        }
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

    public String getCategoryname() {

        // Same rule as the description: with LANGUAGE_SELECTED "HI" and categoryname_hindi null,
        // the null check fails and categoryname is returned.
        if(Constant.LANGUAGE_SELECTED.equalsIgnoreCase("hi")&&categoryname_hindi!=null&&!categoryname_hindi.isEmpty()){
            return categoryname_hindi;
        }
        else {
            return categoryname;
        }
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
