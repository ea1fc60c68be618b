/*
 * A small replacement for the unserved library com.aphidmobile.flip (FlipViewController), written
 * from the app's calls: shows one of its adapter's views at a time and pages to the next or
 * previous one on a swipe along its orientation, with a short flip (rotation) animation.
 */
package com.aphidmobile.flip;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class FlipViewController extends FrameLayout {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int orientation;
    private final GestureDetector gestureDetector;
    private Adapter adapter;
    private int position;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(Math.min(position, Math.max(0, adapter.getCount() - 1)));
        }
    };

    public FlipViewController(Context context, int orientation) {
        super(context);
        this.orientation = orientation;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) return false;
                float along = FlipViewController.this.orientation == HORIZONTAL ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                float across = FlipViewController.this.orientation == HORIZONTAL ? e2.getY() - e1.getY() : e2.getX() - e1.getX();
                if (Math.abs(along) <= Math.abs(across)) return false;
                // Swiping towards the start (left or up) shows the next page.
                return flipTo(along < 0 ? position + 1 : position - 1);
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        showPage(0);
    }

    /** Shows the page at position without animation; positions outside the adapter are ignored. */
    public void setSelection(int position) {
        if (position >= 0 && position < adapter.getCount()) showPage(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    private boolean flipTo(int page) {
        if (page < 0 || page >= adapter.getCount()) return false;
        final boolean forward = page > position;
        showPage(page);
        View view = getChildAt(0);
        if (orientation == HORIZONTAL) {
            view.setRotationY(forward ? 90f : -90f);
            view.animate().rotationY(0f).setDuration(250).start();
        } else {
            view.setRotationX(forward ? -90f : 90f);
            view.animate().rotationX(0f).setDuration(250).start();
        }
        return true;
    }

    private void showPage(int page) {
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        removeAllViews();
        position = page;
        if (page < adapter.getCount()) {
            addView(adapter.getView(page, old, this));
        }
    }
}
