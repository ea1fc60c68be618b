/*
 * Gives a ViewPager a card-flip page change. Each page is pinned over the visible area and spun
 * around its vertical axis as it scrolls, and it is shown only while it is nearer the front than
 * the back of the flip.
 */
package com.quameno;

import android.support.v4.view.ViewPager;
import android.view.View;

public class FlipPageViewTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        final float normalizedposition = 1.0f - Math.abs(position);

        page.setCameraDistance(12000);

        setVisibility(page, position);
        setTranslation(page);
        setSize(page, position, normalizedposition);
        setRotation(page, position, normalizedposition);
    }

    private void setVisibility(View page, float position) {
        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }

    private void setTranslation(View page) {
        final ViewPager viewPager = (ViewPager) page.getParent();
        // Offsetting by scrollX minus the page's left edge cancels normal sliding, so every page
        // sits in the same spot and only rotation shows movement.
        final int offset = viewPager.getScrollX() - page.getLeft();
        page.setTranslationX(offset);
    }

    private void setRotation(View page, float position, float normalizedposition) {
        if (position > 0) {
            // Example: position 0.25 gives normalizedposition 0.75 and a rotation of -315. At 0.5
            // the rotation is -270, which is edge-on, and that is where setVisibility swaps the
            // pages.
            page.setRotationY(-180 * (normalizedposition + 1.0f));
        } else {
            page.setRotationY(180 * (normalizedposition + 1.0f));
        }
    }

    private void setSize(View page, float position, float normalizedposition) {
    }
}
