/*
 * Turns row clicks in a RecyclerView into position-based callbacks: one shared
 * View.OnClickListener goes on every row, both the rows present when addTo runs and each row
 * attached later, and it looks up the row's adapter position only when the click happens. The
 * listener given to setOnItemClickListener can be replaced or cleared at any time, since the
 * shared click listener reads the field on each click.
 */
package com.quameno.utill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item taps for a RecyclerView: {@code ItemClickSupport.addTo(list).setOnItemClickListener(...)}.
 * Each row view gets a click listener as it is attached.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A click before any listener is set, or after it is set to null, is ignored.
            if (onItemClickListener == null) return;
            int position = recyclerView.getChildAdapterPosition(v);
            // NO_POSITION comes back for a row whose adapter position is unknown, such as one
            // being removed, and such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The attach callback is registered after these rows are already attached, so they are
        // covered here instead.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Recycled rows attach again, so every reuse sets the listener anew, replacing any
                // click listener the adapter put on the row view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
