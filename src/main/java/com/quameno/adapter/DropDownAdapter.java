package com.quameno.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of DropDownDialog: each string in the layout's android.R.id.text1 TextView.
 */
public class DropDownAdapter extends ArrayAdapter<String> {

    public DropDownAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, android.R.id.text1, items);
    }
}
