/*
 * Maps a saved design record from JSON through Jackson, ignoring unknown properties. The record
 * holds ids, a name and images, the owning user and bouquet ids, the added-on text, a linked
 * bouquet and the list of placed items. Each field has a plain getter and setter, and nothing is
 * derived. The JSON keys bouquet_by_bouquetidfk and mydesignitem_by_idmydesignfk carry nested
 * records, which are read into a BouquetItem and a DesignItems list.
 */
package com.quameno.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DesignData implements Serializable {
    @JsonProperty("backgroundimage")
    private String backgroundimage;
    /**
     * Kept as a nullable Integer, so a missing key leaves null rather than 0.
     */
    @JsonProperty("isdeleted")
    private Integer isdeleted;
    @JsonProperty("idmydesign")
    private Integer idmydesign;
    @JsonProperty("designimage")
    private String designimage;
    @JsonProperty("designname")
    private String designname;
    @JsonProperty("useridfk")
    private Integer useridfk;
    @JsonProperty("bouquetidfk")
    private Integer bouquetidfk;
    /**
     * Kept as raw text, with no date parsing done here.
     */
    @JsonProperty("addedon")
    private String addedon;
    @JsonProperty("bouquet_by_bouquetidfk")
    private BouquetItem bouquet_by_bouquetidfk;
    /**
     * The annotation binds the JSON key mydesignitem_by_idmydesignfk to this field, and each
     * element becomes a DesignItem.
     */
    @JsonProperty("mydesignitem_by_idmydesignfk")
    private DesignItems designItems;

    public void setIdmydesign(Integer idmydesign) {
        this.idmydesign = idmydesign;
    }

    public void setDesignimage(String designimage) {
        this.designimage = designimage;
    }

    public void setDesignname(String designname) {
        this.designname = designname;
    }

    public void setUseridfk(Integer useridfk) {
        this.useridfk = useridfk;
    }

    public void setBouquetidfk(Integer bouquetidfk) {
        this.bouquetidfk = bouquetidfk;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public void setBouquet_by_bouquetidfk(BouquetItem bouquet_by_bouquetidfk) {
        this.bouquet_by_bouquetidfk = bouquet_by_bouquetidfk;
    }

    public void setBackgroundimage(String backgroundimage) {
        this.backgroundimage = backgroundimage;
    }

    public void setIsdeleted(Integer isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setDesignItems(DesignItems designItems) {
        this.designItems = designItems;
    }

    public DesignItems getDesignItems() {
        return designItems;
    }

    public Integer getIsdeleted() {
        return isdeleted;
    }

    public Integer getIdmydesign() {
        return idmydesign;
    }

    public String getDesignimage() {
        return designimage;
    }

    public String getDesignname() {
        return designname;
    }

    public Integer getUseridfk() {
        return useridfk;
    }

    public Integer getBouquetidfk() {
        return bouquetidfk;
    }

    public String getBackgroundimage() {
        return backgroundimage;
    }

    public String getAddedon() {
        return addedon;
    }

    public BouquetItem getBouquet_by_bouquetidfk() {
        return bouquet_by_bouquetidfk;
    }
}
