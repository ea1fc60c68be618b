/*
 * Draws a range slider and turns drags into a pair of tick indices. tickCount, indexOf and valueAt
 * map between values, indices and text. segment, xOf and nearestIndex map between indices and
 * pixels once onSizeChanged has fixed the bar's ends. updatePins puts both pins exactly on their
 * ticks with fresh labels. A drag moves a pin freely, tracks the nearest tick and calls updatePins
 * on release to snap. The two PinViews are never added as children; this view positions them with
 * setX and draws them on its own canvas.
 */
package com.quameno.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range slider over the ticks tickStart, tickStart + tickInterval, ... up to tickEnd, with a left
 * and a right pin the user drags. A dragged pin snaps to the nearest tick when released, and the
 * listener hears every change of either pin's tick.
 */
public class RangeBar extends View
{

    /**
     * Fired from setRangePinsByValue and from drags; the values are raw tick text from valueAt,
     * never passed through the formatter.
     */
    public interface OnRangeBarChangeListener
    {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private static final int BAR_COLOR = Color.parseColor("#DDDDDD");
    private static final int ACTIVE_COLOR = Color.parseColor("#00C27A");
    private static final int TEXT_COLOR = Color.parseColor("#444444");

    private final float mDensity;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PinView mLeftPin;
    private final PinView mRightPin;
    private ConnectingLine mConnectingLine;
    private OnRangeBarChangeListener mListener;
    private IRangeBarFormatter mFormatter;
    /**
     * Null between gestures; MOVE, UP and CANCEL events are ignored while it is null.
     */
    private PinView mPressedPin;

    /**
     * The defaults give six ticks, 0 to 5 in steps of 1, so the right index of 5 starts on the
     * last tick.
     */
    private float mTickStart = 0;
    private float mTickEnd = 5;
    private float mTickInterval = 1;
    /**
     * Both stay within 0 to tickCount() - 1, with left never above right: setRangePinsByValue
     * orders them, and a drag cannot push one pin past the other.
     */
    private int mLeftIndex = 0;
    private int mRightIndex = 5;
    /**
     * Pixel ends and centre line of the bar, set in onSizeChanged; they are 0 before the first
     * layout, so xOf puts both pins at x 0 until then.
     */
    private float mBarLeft;
    private float mBarRight;
    private float mBarY;

    public RangeBar(final Context context)
    {
        this(context, null);
    }

    public RangeBar(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mBarPaint.setColor(BAR_COLOR);
        mBarPaint.setStrokeWidth(2 * mDensity);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mLeftPin = new PinView(context);
        mRightPin = new PinView(context);
    }

    public void setOnRangeBarChangeListener(final OnRangeBarChangeListener listener)
    {
        mListener = listener;
    }

    /** Formats the values written above the pins; getLeftPinValue/getRightPinValue stay raw. */
    public void setFormatter(final IRangeBarFormatter formatter)
    {
        mFormatter = formatter;
        // Labels refresh at once; the listener is not told, since no index changes.
        updatePins();
    }

    /** Each tick setter puts the pins back on the first and last ticks. */
    public void setTickStart(final float tickStart)
    {
        mTickStart = tickStart;
        // The listener is not told of the reset, and a range chosen earlier with
        // setRangePinsByValue is lost, so set the ticks first.
        resetPins();
    }

    public void setTickEnd(final float tickEnd)
    {
        mTickEnd = tickEnd;
        resetPins();
    }

    public void setTickInterval(final float tickInterval)
    {
        mTickInterval = tickInterval;
        resetPins();
    }

    /** Moves the pins to the ticks nearest the two values (in order) and tells the listener. */
    public void setRangePinsByValue(final float leftPinValue, final float rightPinValue)
    {
        // With start 0, interval 500 and end 5000, values 2600 and 700 give indices 5 and 1,
        // stored as left 1 and right 5.
        final int left = indexOf(leftPinValue);
        final int right = indexOf(rightPinValue);
        mLeftIndex = Math.min(left, right);
        mRightIndex = Math.max(left, right);
        updatePins();
        notifyListener();
    }

    public String getLeftPinValue()
    {
        return valueAt(mLeftIndex);
    }

    public String getRightPinValue()
    {
        return valueAt(mRightIndex);
    }

    private int tickCount()
    {
        // Whole steps that fit between start and end, plus one: start 0, end 10, interval 3 gives
        // (int) 3.33 + 1 = 4 ticks (0, 3, 6, 9), so 10 is not a tick; an end below start still
        // gives one tick.
        return Math.max(1, (int) ((mTickEnd - mTickStart) / mTickInterval) + 1);
    }

    private int indexOf(final float value)
    {
        // With start 0 and interval 500, a value of 1200 gives 2.4, so index 2; a value past
        // either end is clamped to the first or last index.
        final int index = Math.round((value - mTickStart) / mTickInterval);
        return Math.max(0, Math.min(tickCount() - 1, index));
    }

    /** The tick's value, without ".0" for whole numbers: 0, 500, 2.5. */
    private String valueAt(final int index)
    {
        final float value = mTickStart + index * mTickInterval;
        // The cast to long drops any fraction, so equality means a whole number, printed as a
        // long; 2.5 fails the test and prints as a float.
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float segment()
    {
        // With one tick there is no spacing, so it is 0 rather than a division by zero; a bar from
        // 40 to 460 px with 6 ticks gives 84 px.
        return tickCount() > 1 ? (mBarRight - mBarLeft) / (tickCount() - 1) : 0;
    }

    private float xOf(final int index)
    {
        return mBarLeft + index * segment();
    }

    private int nearestIndex(final float x)
    {
        final float segment = segment();
        // With those 84 px segments, x 250 gives (250 - 40) / 84 = 2.5, which rounds to index 3.
        final int index = segment == 0 ? 0 : Math.round((x - mBarLeft) / segment);
        return Math.max(0, Math.min(tickCount() - 1, index));
    }

    private void resetPins()
    {
        mLeftIndex = 0;
        mRightIndex = tickCount() - 1;
        updatePins();
    }

    private void updatePins()
    {
        mLeftPin.setX(xOf(mLeftIndex));
        mRightPin.setX(xOf(mRightIndex));
        mLeftPin.setValue(label(mLeftIndex));
        mRightPin.setValue(label(mRightIndex));
        invalidate();
    }

    private String label(final int index)
    {
        return mFormatter == null ? valueAt(index) : mFormatter.format(valueAt(index));
    }

    private void notifyListener()
    {
        if (mListener != null)
        {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        final int defaultWidth = (int) (250 * mDensity);
        final int defaultHeight = (int) (64 * mDensity);
        final int width = MeasureSpecMode.getMode(widthMeasureSpec) == MeasureSpecMode.UNSPECIFIED
                ? defaultWidth : MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final MeasureSpecMode heightMode = MeasureSpecMode.getMode(heightMeasureSpec);
        final int height = heightMode == MeasureSpecMode.EXACTLY ? heightSize
                : heightMode == MeasureSpecMode.AT_MOST ? Math.min(defaultHeight, heightSize) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // At density 2, with w 500, h 128 and no padding, the radius is 20 and the bar runs from
        // 40 to 460 at y 128 - 30 = 98, with the value text drawn at 98 - 40 = 58.
        final float radius = 10 * mDensity;
        // Room for a pressed pin and its value text at each end.
        mBarLeft = getPaddingLeft() + radius * 2;
        mBarRight = w - getPaddingRight() - radius * 2;
        mBarY = h - getPaddingBottom() - radius * 1.5f;
        mConnectingLine = new ConnectingLine(getContext(), mBarY, 4 * mDensity, ACTIVE_COLOR);
        // The pins get the new bar line and radius; the following updatePins then moves them to
        // ticks at the new pixel positions.
        mLeftPin.init(mBarY, radius, ACTIVE_COLOR, TEXT_COLOR, 12 * mDensity);
        mRightPin.init(mBarY, radius, ACTIVE_COLOR, TEXT_COLOR, 12 * mDensity);
        updatePins();
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        // Nothing is drawn until the first onSizeChanged has built the line and sized the pins.
        if (mConnectingLine == null) return;
        canvas.drawLine(mBarLeft, mBarY, mBarRight, mBarY, mBarPaint);
        mConnectingLine.draw(canvas, mLeftPin, mRightPin);
        // PinView draws at its own getX() in this view's coordinates, so drawing it straight onto
        // this canvas places it on the bar.
        mLeftPin.draw(canvas);
        mRightPin.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        final float x = event.getX();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mPressedPin = pinAt(x, event.getY());
                // Returning false on a down outside both pins means this view receives none of
                // that gesture's later events.
                if (mPressedPin == null) return false;
                mPressedPin.setPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedPin == null) return false;
                if (mPressedPin == mLeftPin)
                {
                    // Clamping each pin between the bar's end and the other pin keeps the pins
                    // from crossing, so the left index never exceeds the right.
                    mLeftPin.setX(Math.max(mBarLeft, Math.min(mRightPin.getX(), x)));
                }
                else
                {
                    mRightPin.setX(Math.min(mBarRight, Math.max(mLeftPin.getX(), x)));
                }
                // The listener hears only when a tick index changes, not on every pixel of
                // movement.
                final int left = nearestIndex(mLeftPin.getX());
                final int right = nearestIndex(mRightPin.getX());
                if (left != mLeftIndex || right != mRightIndex)
                {
                    mLeftIndex = left;
                    mRightIndex = right;
                    mLeftPin.setValue(label(left));
                    mRightPin.setValue(label(right));
                    notifyListener();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedPin == null) return false;
                mPressedPin.setPressed(false);
                mPressedPin = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Snaps the released pin onto its tick; the listener already heard the final
                // indices during the move.
                updatePins();
                return true;
            default:
                return false;
        }
    }

    /**
     * The pin under the touch, the nearer one if both are. Pins on the same tick give the right
     * pin, unless it is on the last tick and so could only move left.
     */
    private PinView pinAt(final float x, final float y)
    {
        final boolean onLeft = mLeftPin.isInTargetZone(x, y);
        final boolean onRight = mRightPin.isInTargetZone(x, y);
        if (onLeft && onRight)
        {
            if (mLeftIndex == mRightIndex)
            {
                return mRightIndex == tickCount() - 1 ? mLeftPin : mRightPin;
            }
            // Otherwise the pin nearer in x wins, and a tie goes to the left pin.
            return Math.abs(x - mLeftPin.getX()) <= Math.abs(x - mRightPin.getX()) ? mLeftPin : mRightPin;
        }
        return onLeft ? mLeftPin : onRight ? mRightPin : null;
    }
}
