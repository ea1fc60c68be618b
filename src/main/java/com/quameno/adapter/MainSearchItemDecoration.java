package com.quameno.adapter;

import android.support.v7.widget.RecyclerView;

import com.quameno.helper.DateHelper;

import javax.inject.Inject;

/**
 * Section decoration of the global search list. SectionCallback tells which rows start a section
 * and the header text of that section.
 */
public class MainSearchItemDecoration extends RecyclerView.ItemDecoration {

    @Inject
    DateHelper dateHelper;

    public interface SectionCallback {

        boolean isSection(int position);

        String getSectionHeader(int position);
    }
}
