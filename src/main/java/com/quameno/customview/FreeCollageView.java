/*
 * Image view that can draw a black 5-pixel outline, inset 8 pixels from its edges, on top of its
 * image. The outline starts off; reDrawRect sets the flag onDraw checks and requests a redraw.
 */
package com.quameno.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/*Custom view with the paint to draw rectangle*/
public class FreeCollageView extends AppCompatImageView {

    private static final float STROKE_WIDTH = 5f;
    private static final int PADDING = 8;
    private Paint mBorderPaint;
    /**
     * True means no border is drawn; it starts true, so a new view shows only its image.
     */
    boolean alreadydrawn = true;

    public FreeCollageView(Context context) {
        this(context, null);
    }

    public FreeCollageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeCollageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBorderPaint();
    }

    private void initBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!alreadydrawn) {
            // Drawn after the image so the border sits on top; for a 100x80 view the rectangle
            // runs from (8,8) to (92,72).
            canvas.drawRect(PADDING, PADDING, getWidth() - PADDING, getHeight() - PADDING, mBorderPaint);

        }
    }

    public void reDrawRect(boolean flag) {
        // Passing false shows the border and true hides it; invalidate makes onDraw run again with
        // the new value.
        alreadydrawn = flag;
        invalidate();
    }
}
