/*
 * ArrayList subtype holding BannerModel entries, with no members of its own.
 */
package com.quameno.model;

import java.util.ArrayList;

public class BannerList extends ArrayList<BannerModel> {
}
