/*
 * LinearLayout whose height is always derived from its measured width in a 4:5 width-to-height
 * ratio, replacing whatever height spec the parent passes in.
 */
package com.quameno.utill;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

    private static final double WIDTH_RATIO = 4;
    private static final double HEIGHT_RATIO = 5;

    public SquareLinearLayout(final Context context) {
        super(context);
    }

    public SquareLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLinearLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        // Height becomes width / 4 * 5 with mode EXACTLY, so a 400 px width yields a 500 px
        // height. The width spec passes through unchanged, and the int cast drops fractions, so a
        // width of 333 gives 416.
        super.onMeasure(widthMeasureSpec, MeasureSpec
                .makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec)/WIDTH_RATIO*HEIGHT_RATIO), MeasureSpec.EXACTLY));

    }

}
