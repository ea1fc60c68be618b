package com.quameno.adapter;

import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Named by the component, which injects the fields below; no screen of the app uses it.
 */
public class TaxDialogAdapter {

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    DateHelper dateHelper;

    @Inject
    MediaManager mediaManager;

    @Inject
    Bus bus;
}
