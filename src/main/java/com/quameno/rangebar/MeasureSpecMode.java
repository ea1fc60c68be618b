package com.quameno.rangebar;

import android.view.View;

/**
 * Typed view of the three View.MeasureSpec mode constants.
 */
public enum MeasureSpecMode {
    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int mModeValue;

    private MeasureSpecMode(final int modeValue) {
        mModeValue = modeValue;
    }

    /**
     * Get the value of the mode as represented by Android's View.MeasureSpec
     *
     * @return mode value
     */
    public int getModeValue() {
        return mModeValue;
    }

    /**
     * Return a MeasureSpecMode for the given View.MeasureSpec integer value.
     *
     * @param measureSpec View.MeasureSpec
     * @return the matching MeasureSpecMode, or null if none matches
     */
    public static MeasureSpecMode getMode(final int measureSpec) {
        // Size bits are masked off, so a full measure spec including a size can be passed.
        final int specMode = View.MeasureSpec.getMode(measureSpec);
        for (final MeasureSpecMode mode : MeasureSpecMode.values()) {
            if (mode.getModeValue() == specMode) {
                return mode;
            }
        }
        // Reached only for mode bits outside the three constants, such as an arbitrary int not
        // built with MeasureSpec.
        return null;
    }
}
