/*
 * Carries one search key string, fixed at construction.
 */
package com.quameno.model;

import java.io.Serializable;

public class SearchModel implements Serializable{
    String searchkey;

    public SearchModel(String search){
        searchkey = search;
    }
}
