package com.quameno;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * A finger's tap on a RippleView. The screens act when the ripple reports it has finished, and
 * the ripple only moves on as it is drawn: Robolectric draws nothing, so the tap draws its frames.
 */
public final class RippleTap {

    private RippleTap() {
    }

    public static void tap(View ripple) {
        long time = SystemClock.uptimeMillis();
        ripple.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ripple.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, ripple.getWidth()),
                Math.max(1, ripple.getHeight()), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            ripple.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
