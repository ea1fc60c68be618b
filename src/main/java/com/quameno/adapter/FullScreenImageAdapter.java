/*
 * Builds each page from fullscreen_image_item on demand, loads its image with Glide and adds it to
 * the container, and destroyItem removes it again. Each image gets its own GestureDetector fed by
 * a touch listener, so fling detection is per page. A null listener means no fling is ever
 * reported.
 */
package com.quameno.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quameno.R;
import com.quameno.utill.CommonMethods;

import java.util.ArrayList;

/**
 * Full-screen image pages. Horizontal swipes page through the images; a vertical fling on an
 * image is reported to the OnSwipeListener (the dialog closes on it).
 */
public class FullScreenImageAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mImagePaths;
    private OnSwipeListener mOnSwipeListener;

    public FullScreenImageAdapter(Context context, ArrayList<String> imagePaths, OnSwipeListener onSwipeListener) {
        this.mContext = context;
        this.mImagePaths = imagePaths;
        this.mOnSwipeListener = onSwipeListener;
    }

    @Override
    public int getCount() {
        return mImagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so a page matches only
        // itself.
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.fullscreen_image_item, container, false);
        ImageView image = page.findViewById(R.id.fullscreen_image);
        Glide.with(mContext).load(CommonMethods.getFormattedImageUrl(mImagePaths.get(position))).into(image);

        final GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the touch listener return true for it, which keeps
                // the later events of the gesture, and so the fling, coming to this detector.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly vertical fling counts, up or down. velocityX 300 with velocityY
                // -1200 reports a swipe, while velocityX 900 with velocityY 400 returns false.
                if (Math.abs(velocityY) > Math.abs(velocityX) && mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipe();
                    return true;
                }
                return false;
            }
        });
        image.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
        // The page was inflated unattached, so it must be added here for the pager to show it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The adapter keeps no reference to its pages, so removing the view is all the cleanup
        // done.
        container.removeView((View) object);
    }

    public interface OnSwipeListener {
        void onSwipe();
    }
}
