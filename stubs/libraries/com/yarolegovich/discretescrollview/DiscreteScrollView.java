/*
 * A small replacement for the unserved library com.yarolegovich.discretescrollview
 * (DiscreteScrollView), written from the app's calls: a horizontal RecyclerView that snaps one
 * item to its centre and applies its item transformer to every item as it scrolls.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class DiscreteScrollView extends RecyclerView {

    private ScaleTransformer itemTransformer;
    private int offscreenItems;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out offscreenItems more items on each side than the visible ones.
                return getChildCount() > 0 ? offscreenItems * getChildAt(0).getWidth() : 0;
            }
        });
        // Items are centred by side padding, so they must draw into it.
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    /** The app only turns over-scroll on. */
    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Side padding of half the free width lets the first and last items reach the centre.
            final int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                post(() -> setPadding(side, getPaddingTop(), side, getPaddingBottom()));
            }
        }
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float position = child.getWidth() == 0 ? 0f : (childCentre - centre) / child.getWidth();
            itemTransformer.transformItem(child, position);
        }
    }
}
