package com.quameno.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * One thumb of a RangeBar: a circle on the bar at getX() with its value written above it. The
 * RangeBar positions it with setX() and draws it onto its own canvas.
 */
public class PinView extends View
{

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mY;
    private float mRadius;
    private String mValue = "";

    public PinView(final Context context)
    {
        super(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param y         centre line of the bar in pixels
     * @param radius    circle radius in pixels; touches within twice this count as on the pin
     * @param pinColor  circle colour
     * @param textColor value text colour
     * @param textSize  value text size in pixels
     */
    public void init(final float y, final float radius, final int pinColor, final int textColor, final float textSize)
    {
        mY = y;
        mRadius = radius;
        mCirclePaint.setColor(pinColor);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
    }

    public void setValue(final String value)
    {
        mValue = value;
    }

    public boolean isInTargetZone(final float x, final float y)
    {
        return Math.abs(x - getX()) <= mRadius * 2 && Math.abs(y - mY) <= mRadius * 2;
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        // A pressed pin grows a little so the finger's target stays visible.
        final float radius = isPressed() ? mRadius * 1.3f : mRadius;
        canvas.drawCircle(getX(), mY, radius, mCirclePaint);
        canvas.drawText(mValue, getX(), mY - mRadius * 2f, mTextPaint);
    }
}
