package com.quameno.adapter;

/**
 * Named by the component, which injects nothing into it; no screen of the app uses it.
 */
public class TaxListAdapter {
}
