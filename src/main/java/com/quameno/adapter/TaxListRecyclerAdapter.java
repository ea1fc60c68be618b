package com.quameno.adapter;

import com.quameno.helper.MediaManager;

import javax.inject.Inject;

/**
 * Named by the component, which injects its MediaManager; no screen of the app uses it.
 */
public class TaxListRecyclerAdapter {

    @Inject
    MediaManager mediaManager;
}
