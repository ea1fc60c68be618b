package com.quameno.helper;

/**
 * Kept by FlowerFilterActivity; the screen stores its recent searches through LocalPreference.
 */
public class SharedPref {
}
