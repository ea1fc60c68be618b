/*
 * Displays a full-screen image gallery that pages through the given image paths in a
 * SmartViewPager, starting at the requested position. It closes either from the ripple close
 * button or when the adapter reports a swipe through its OnSwipeListener.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.andexert.library.RippleView;
import com.quameno.R;
import com.quameno.adapter.FullScreenImageAdapter;
import com.quameno.utill.SmartViewPager;

import java.util.ArrayList;

public class DialogImgSlider extends Dialog implements DialogInterface.OnCancelListener {

    private Context context;
    private View viewContact;
    private RippleView rippleClose;
    private SmartViewPager pageSlider;
    private FullScreenImageAdapter adapter;

    @SuppressLint("ClickableViewAccessibility")
    public DialogImgSlider(@NonNull Context mContext, int position, ArrayList<String> imagePaths) {
        // The black no-title-bar theme supplies both the dark background and the missing title
        // bar.
        super(mContext, android.R.style.Theme_Black_NoTitleBar);
        context = mContext;
        viewContact = getLayoutInflater().inflate(R.layout.image_slider, null);
        setContentView(viewContact);
        rippleClose = (RippleView) viewContact.findViewById(R.id.rippleClose);
        rippleClose.setOnClickListener(view -> rippleClose.setOnRippleCompleteListener(
                rippleView -> dismiss()));

        // Looked up through the dialog after setContentView, which searches the same inflated
        // content as viewContact.
        pageSlider = (SmartViewPager) findViewById(R.id.pageSlider);
        adapter = new FullScreenImageAdapter(context, imagePaths, new FullScreenImageAdapter.OnSwipeListener() {
            @Override
            public void onSwipe() {
                dismiss();
            }
        });
        pageSlider.setAdapter(adapter);
        // The starting page is set only after the adapter is attached, so the pager already knows
        // how many images there are.
        pageSlider.setCurrentItem(position);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
