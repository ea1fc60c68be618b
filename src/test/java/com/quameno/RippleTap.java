package com.quameno;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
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
}
