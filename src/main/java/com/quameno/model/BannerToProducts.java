/*
 * ArrayList of BannerToProduct rows, bound from the link array nested in BannerModel.
 */
package com.quameno.model;

import java.util.ArrayList;

public class BannerToProducts extends ArrayList<BannerToProduct> {
}
