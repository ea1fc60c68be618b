/*
 * A small replacement for the unserved library com.yarolegovich.discretescrollview
 * (transform.ScaleTransformer), written from the app's calls: scales each item from maxScale at
 * the centre of the list down to minScale one item away, about the chosen pivot.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private float maxScale;
    private float minScale;
    private Pivot.X pivotX;
    private Pivot.Y pivotY;

    /**
     * @param item     a laid-out item view
     * @param position the item's distance from the centre in item widths: 0 centred, -1/1 one
     *                 item to the left/right
     */
    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            transformer.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            transformer.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
