/*
 * Shows a full-screen, non-cancelable progress dialog whose content is the layout_dialog layout
 * with three images. Calling show() displays the window, then spins two of those images in
 * opposite directions forever through one shared AnimatorSet, while the first image stays still.
 * When the dialog stops, onStop ends that set, so the spinning lasts only while the dialog is on
 * screen.
 */
package com.quameno.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.quameno.R;

/*custom dialog to show the progress*/
public class CustomProgressDialog extends Dialog {

    Context mContext;
    ImageView section1_img;
    ImageView section2_img;
    ImageView section3_img;
    /**
     * A single animator set per dialog, started from show and ended from onStop.
     */
    AnimatorSet set = new AnimatorSet();

    public CustomProgressDialog(Context context) {


        super(context, R.style.TransparentProgressDialog); // R.style.TransparentProgressDialog -> makes our dialog background
        // transparent
        mContext = context;
        setTitle(null);

        // make sure that the dialog is not cancelable
        this.setCancelable(false);
        // Stretches the dialog window to the full width and height of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Window features have to be requested before setContentView, which runs at the end of
        // this constructor.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setOnCancelListener(null);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) context
                .getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View layout = inflater.inflate(R.layout.layout_dialog, null);
        section1_img = (ImageView) layout.findViewById(R.id.section1_img);
        section2_img = (ImageView) layout.findViewById(R.id.section2_img);
        section3_img = (ImageView) layout.findViewById(R.id.section3_img);

        this.setContentView(layout);

    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show so the images are already attached to a visible window.
        startAnimation();
    }

    @SuppressLint("WrongConstant")
    private void startAnimation() {
        //layout animation

        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(section2_img, View.ROTATION, 360);
        // Repeats without end, so only stopAnimation halts it.
        rotation2.setRepeatCount(ValueAnimator.INFINITE);
        // Each full turn takes 3000 ms at constant speed because of the linear interpolator.
        rotation2.setDuration(3000);
        rotation2.setInterpolator(new LinearInterpolator());
        // Turns to -360 degrees, counter-clockwise, against the clockwise turn of section2_img.
        ObjectAnimator rotation3 = ObjectAnimator.ofFloat(section3_img, View.ROTATION, -360);
        rotation3.setRepeatCount(ValueAnimator.INFINITE);
        rotation3.setDuration(3000);
        rotation3.setInterpolator(new LinearInterpolator());

        set.playTogether(rotation2, rotation3);
        set.start();

    }

    private void stopAnimation() {
        if (set != null){
            set.end();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /** Runs on the dialog's thread once it is dismissed, from whatever thread dismiss was called. */
    @Override
    protected void onStop() {
        // Ends the rotation before the window stops, so the endlessly repeating animators do not
        // keep running after dismissal.
        stopAnimation();
        super.onStop();
    }

}
