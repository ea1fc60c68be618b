/*
 * Holds one recent search text, set at construction and changeable through setSearch_name.
 */
package com.quameno.model;

public class RecentSearchModel {
    String search_name;

    public RecentSearchModel(String search_name){
        this.search_name = search_name;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
