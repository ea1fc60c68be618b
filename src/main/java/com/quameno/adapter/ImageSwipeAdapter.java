/*
 * Feeds a ViewPager with one page per image path. Each page shows its image loaded by Glide, with
 * a spinning loader until the load ends. instantiateItem inflates a page, points the shared
 * section image fields at that page's views and calls startAnimation, which builds a new
 * AnimatorSet around them. That set is then captured for the page's own load callbacks. Tapping an
 * image logs an analytics action and opens a full-screen DialogImgSlider at that position over the
 * same path list. Pages are matched to views by identity and removed from the pager when
 * destroyed.
 */
package com.quameno.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.dialog.DialogImgSlider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class ImageSwipeAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> pathsList;

    private ArrayList<RequestBuilder> imageLoaders = new ArrayList<>();
    /**
     * These hold the views of the page instantiated most recently. Every instantiateItem call
     * overwrites them before startAnimation reads them.
     */
    ImageView section1_img;
    ImageView section2_img;
    ImageView section3_img;
    /**
     * Replaced on every startAnimation call, so after several pages it refers only to the newest
     * page's set.
     */
    AnimatorSet set = new AnimatorSet();


    public ImageSwipeAdapter(Context mContext, ArrayList<String> pathsList) {
        this.mContext = mContext;
        MainApplication.getInstance().getMainComponent().inject(this);
        this.pathsList = pathsList;
        for (String path : pathsList
        ) {
        }
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.image_item, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.add_view);
        section1_img = (ImageView) itemView.findViewById(R.id.section1_img);
        section2_img = (ImageView) itemView.findViewById(R.id.section2_img);
        section3_img = (ImageView) itemView.findViewById(R.id.section3_img);
        // Must run after the three section fields point at this page's views, because
        // startAnimation animates whatever views they hold.
        startAnimation();
        // Captured here because set is reassigned the next time a page is created, and the
        // callbacks below must keep this page's set.
        final AnimatorSet pageSet = set;

        // The application context keeps the request independent of the activity's lifecycle. Both
        // outcomes return false, so Glide still places a loaded image into imageView.
        Glide.with(mContext.getApplicationContext()).load(pathsList.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                pageSet.cancel();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Cancels the AnimatorSet of this page only.
                pageSet.cancel();
                return false;
            }
        }).into(imageView);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while opening the dialog is printed and the tap does nothing more.
                // This includes a ClassCastException when mContext is not a BaseActivity.
                try {
                    BaseActivity baseActivity = (BaseActivity) mContext;
                    baseActivity.setGoogleActionAnalytics("flower_image_from_itemdetails_clicked");

                    // The dialog gets the tapped position and the full path list. Its window is
                    // stretched to fill the screen before show().
                    DialogImgSlider pictureDialog = new DialogImgSlider(mContext, position, pathsList);
                    pictureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    pictureDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        ((ViewPager) container).addView(itemView, 0);
        // The inflated view itself is the page key, which isViewFromObject compares by identity.
        return itemView;
    }

    /**
     * object is the view returned by instantiateItem, so it can be cast back and removed from the
     * pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per path, so an empty list gives no pages.
        return pathsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Same two rotations as the grid loader: clockwise and counter-clockwise, 3000 ms per turn,
     * repeating forever, added to a new set for the page created most recently.
     */
    public void startAnimation() {
        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(section2_img, View.ROTATION, 360);
        rotation1.setRepeatCount(ValueAnimator.INFINITE);
        rotation1.setDuration(3000);
        rotation1.setInterpolator(new LinearInterpolator());

        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(section3_img, View.ROTATION, -360);
        rotation2.setRepeatCount(ValueAnimator.INFINITE);
        rotation2.setDuration(3000);
        rotation2.setInterpolator(new LinearInterpolator());


        // Unlike the grid holder, this does not cancel the previous set. Each page's set is
        // stopped by that page's own load callback.
        set = new AnimatorSet();
        set.playTogether(rotation1, rotation2);
        set.start();
    }
}
