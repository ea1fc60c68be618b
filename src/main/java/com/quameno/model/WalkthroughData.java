/*
 * Plain holder for one walkthrough page, filled through its setters; it carries no JSON
 * annotations.
 */
package com.quameno.model;

/**
 * One walkthrough page: a drawable, a header and the text under it.
 */
public class WalkthroughData {

    /**
     * Drawable resource id, 0 until set; header and details stay null until set.
     */
    private int imageResource;
    private String header;
    private String details;

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
