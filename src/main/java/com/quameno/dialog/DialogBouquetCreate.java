/*
 * Shows a full-screen dialog with a transparent window background that offers to create a bouquet
 * with or without a template. Its content opens and closes with a circular reveal centred on the
 * image view the caller passes in. The constructor inflates the layout, wires three ripple buttons
 * and installs show and key listeners. Showing the dialog runs revealShow with isShow true. The
 * close button and the Back key run it with isShow false, so the dialog is dismissed only after
 * the shrinking animation ends, while the two choice buttons dismiss at once and report the choice
 * through OnButtonSubmitListener.
 */
package com.quameno.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.andexert.library.RippleView;
import com.quameno.R;

public class DialogBouquetCreate extends Dialog implements DialogInterface.OnCancelListener {

    private Context context;
    private View viewCreateBouquet = null;
    private RippleView rippleClose, rippleNoTemplate, rippleTemplate;
    private OnButtonSubmitListener myListener;

    /**
     * ivCreateBouquet is held only by the listeners below, and its position is read again at every
     * reveal, so it should still be laid out whenever the dialog shows or closes.
     */
    public DialogBouquetCreate(@NonNull Context mContext, ImageView ivCreateBouquet, OnButtonSubmitListener myListener) {
        super(mContext);
        context = mContext;
        this.myListener = myListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        viewCreateBouquet = getLayoutInflater().inflate(R.layout.bouquet_create_dialog, null);
        setContentView(viewCreateBouquet);
        rippleClose = (RippleView) viewCreateBouquet.findViewById(R.id.rippleClose);
        rippleNoTemplate = (RippleView) viewCreateBouquet.findViewById(R.id.rippleNoTemplate);
        rippleTemplate = (RippleView) viewCreateBouquet.findViewById(R.id.rippleTemplate);


        // Each tap only installs a ripple-complete callback, so the action runs after the ripple
        // effect finishes rather than on the tap itself.
        rippleClose.setOnClickListener(view -> rippleClose.setOnRippleCompleteListener(
                rippleView -> revealShow(viewCreateBouquet, false, DialogBouquetCreate.this, ivCreateBouquet)));
        rippleNoTemplate.setOnClickListener(view -> rippleNoTemplate.setOnRippleCompleteListener(
                rippleView -> {
                    // This button dismisses before notifying, while the template button notifies
                    // first; with a null listener either one simply closes the dialog.
                    dismiss();
                    if (myListener != null)
                        myListener.onSubmitWithOutTemplate();
                }
        ));

        rippleTemplate.setOnClickListener(view -> rippleTemplate.setOnRippleCompleteListener(
                rippleView -> {
                    if (myListener != null)
                        myListener.onSubmitWithTemplate();
                    dismiss();
                }
        ));

        // No dialog is passed here because the show branch of revealShow never calls dismiss.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(viewCreateBouquet, true, null, ivCreateBouquet);
            }
        });

        // Back is consumed by returning true, so the default cancel does not close the window
        // before the hide animation has run; any other key falls through to normal handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(viewCreateBouquet, false, DialogBouquetCreate.this, ivCreateBouquet);
                    return true;
                } else {
                    return false;
                }
            }
        });


    }

    @Override
    public void onCancel(DialogInterface dialog) {


    }

    // Circular reveal/hide of the dialog content, centred on the create button
    public void revealShow(View viewCreate, boolean isShow, final Dialog dialog, ImageView ivCreateBouquet) {
        // The end radius is the diagonal of the content view, for example 300 by 400 gives 500,
        // which covers the whole view from any point inside it; the centre is the image view's
        // midpoint, so getX 100 with width 40 gives cx 120.
        try {
            Animator animator = null;
            // Only the child with id dialog is animated, not the window itself.
            final View view = viewCreate.findViewById(R.id.dialog);

            int width = view.getWidth();
            int height = view.getHeight();

            int hypotenuse = (int) Math.hypot(width, height);
            int cx = (int) (ivCreateBouquet.getX() + (ivCreateBouquet.getWidth() / 2));
            int cy = (int) ivCreateBouquet.getY() + ivCreateBouquet.getHeight() / 2;
            if (isShow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, hypotenuse);
                }
                // The view is made visible before the animator starts so the circle is seen
                // growing from radius 0.
                view.setVisibility(View.VISIBLE);
                animator.setDuration(500);
                animator.start();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, hypotenuse, 0);
                }

                // Dismissal and hiding wait for the animation end, so the content stays on screen
                // until the circle has shrunk to nothing.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        dialog.dismiss();
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                animator.setDuration(500);
                animator.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (!isShow && dialog != null)
                dialog.dismiss();
        }
    }

    /**
     * Receives the user's choice from the two ripple-complete handlers in the constructor.
     */
    public interface OnButtonSubmitListener {
        void onSubmitWithTemplate();

        void onSubmitWithOutTemplate();
    }
}
