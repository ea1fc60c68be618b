/*
 * The constructor injects mediaManager and navigationHelper and keeps the activity and list.
 * instantiateItem builds a page, loads its image, sets its click and attaches it to the container,
 * and destroyItem removes it again. The page view itself is the key that isViewFromObject
 * compares.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.helper.MediaManager;
import com.quameno.model.BannerList;
import com.quameno.model.BannerModel;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

/**
 * Home banner slider: one page per banner showing its image (bannercontent). Tapping a banner
 * opens ItemDetailsActivity with that banner's products (bundle key "bannerid"). The list is held
 * by reference, so notifyDataSetChanged shows the caller's changes.
 */
public class AddContainingAdapter extends PagerAdapter {

    private Activity activity;
    private BannerList bannerList;

    @Inject
    MediaManager mediaManager;

    @Inject
    NavigationHelper navigationHelper;

    public AddContainingAdapter(Activity activity, BannerList bannerList) {
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an error.
        return bannerList != null ? bannerList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching. The page is added to the container explicitly below, as
        // instantiateItem is expected to do.
        View view = LayoutInflater.from(activity).inflate(R.layout.add_containing_row, container, false);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_image);
        final BannerModel banner = bannerList.get(position);
        mediaManager.loadImageIntoView(banner.getBannercontent(), bannerImage);
        // The listener captures this page's banner, so the id sent is that of the banner shown
        // until the page is rebuilt.
        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The id is sent as a string under the bannerid key.
            bundle.putString("bannerid", String.valueOf(banner.getBannerid()));
            navigationHelper.navigate(activity, ItemDetailsActivity.class, false, bundle);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Makes the pager rebuild its pages after the banner list changed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
