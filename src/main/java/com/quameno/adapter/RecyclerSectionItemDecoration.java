package com.quameno.adapter;

import android.support.v7.widget.RecyclerView;

import com.quameno.helper.DateHelper;

import javax.inject.Inject;

/**
 * Section decoration for date-grouped lists; it holds the injected date helper.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    @Inject
    DateHelper dateHelper;
}
