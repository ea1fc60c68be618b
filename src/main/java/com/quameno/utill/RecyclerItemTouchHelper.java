/*
 * Adapts ItemTouchHelper's swipe callback to a listener that also gets the row's adapter position.
 * Because onMove returns false, a drag never moves a row even when dragDirs allows one.
 */
package com.quameno.utill;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Swipe support for rows: swipes in swipeDirs are reported to the listener; dragging is off.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe ends and can be NO_POSITION if the row's data
        // changed in the meantime.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
