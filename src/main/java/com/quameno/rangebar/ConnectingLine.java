package com.quameno.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the horizontal bar segment between two pins at a fixed height.
 */
public class ConnectingLine
{

    private final Paint mPaint;
    /**
     * Fixed at construction; only the x ends follow the pins.
     */
    private final float mY;

    public ConnectingLine(final Context context, final float y,
                          final float connectingLineWeight,
                          final int connectingLineColor)
    {
        context.getResources();
        mPaint = new Paint();
        mPaint.setColor(connectingLineColor);
        mPaint.setStrokeWidth(connectingLineWeight);
        // Round caps extend each end by half the stroke width. For example, a weight of 4 draws
        // 2px past each x.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mY = y;
    }

    /**
     * Draw a connecting line between two PinViews.
     *
     * @param canvas       The Canvas to draw to
     * @param leftPinView  The PinView to the left
     * @param rightPinView The PinView to the right
     */
    public void draw(final Canvas canvas, final PinView leftPinView,
                     final PinView rightPinView)
    {
        // No ordering check, so swapped pins draw the same segment.
        canvas.drawLine(leftPinView.getX(), mY, rightPinView.getX(), mY, mPaint);
    }

    /**
     * Draw a connecting line between two x-offsets (in pixels).
     *
     * @param canvas       The Canvas to draw to
     * @param leftX        Left offset in pixels
     * @param rightPinView PinView representing the right X-point
     */
    public void draw(final Canvas canvas, final float leftX, final PinView rightPinView)
    {
        canvas.drawLine(leftX, mY, rightPinView.getX(), mY, mPaint);
    }

}
