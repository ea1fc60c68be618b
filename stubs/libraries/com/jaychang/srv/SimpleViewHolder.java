/*
 * A small replacement for the unserved library com.jaychang.srv (SimpleViewHolder), written from
 * the app's calls: the RecyclerView holder a SimpleCell creates and binds.
 */
package com.jaychang.srv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
