/*
 * A small replacement for the unserved library com.yarolegovich.discretescrollview
 * (transform.Pivot), written from the app's calls: the point of an item a transformer scales about.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    private Pivot() {
    }

    /** Horizontal pivot. */
    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            view.setPivotX(this == LEFT ? 0 : this == CENTER ? view.getWidth() / 2f : view.getWidth());
        }
    }

    /** Vertical pivot. */
    public enum Y {
        TOP, CENTER, BOTTOM;

        void setOn(View view) {
            view.setPivotY(this == TOP ? 0 : this == CENTER ? view.getHeight() / 2f : view.getHeight());
        }
    }
}
