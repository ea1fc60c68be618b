/*
 * A small replacement for the unserved library com.yarolegovich.discretescrollview
 * (transform.Pivot), written from the app's calls: the point of an item a transformer scales about.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    private Pivot() {
    }

    /** Horizontal pivot: the app only uses the centre. */
    public enum X {
        CENTER;

        void setOn(View view) {
            view.setPivotX(view.getWidth() / 2f);
        }
    }

    /** Vertical pivot: the app only uses the bottom edge. */
    public enum Y {
        BOTTOM;

        void setOn(View view) {
            view.setPivotY(view.getHeight());
        }
    }
}
