package com.quameno;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.andexert.library.RippleView;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * A finger's tap on a view. A RippleView's screen acts when the ripple reports it has finished,
 * and the ripple only moves on as it is drawn: Robolectric draws nothing, so the tap draws its frames.
 */
public final class RippleTap {

    private RippleTap() {
    }

    public static void tap(View view) {
        view.performClick();
        if (view instanceof RippleView) {
            RippleView ripple = (RippleView) view;
            ripple.animateRipple(1, 1);
            Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()),
                    Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
            for (int frame = 0; frame <= ripple.getRippleDuration() / ripple.getFrameRate() + 1; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                ripple.draw(canvas);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's touch at the view's centre, given to its window: what lies on top there takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
