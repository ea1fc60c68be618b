package com.quameno.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quameno.MainApplication;
import com.quameno.utill.CommonMethods;

import javax.inject.Inject;

/**
 * Loads backend images into views.
 */
public class MediaManager {

    @Inject
    Context context;

    /**
     * MainModule creates this with new, so it fills its own fields from the app's component.
     */
    public MediaManager() {
        MainApplication.getInstance().getMainComponent().inject(this);
    }

    /** url is a backend file path or a full URL. */
    public void loadImageIntoView(String url, ImageView imageView) {
        Glide.with(context).load(CommonMethods.getFormattedImageUrl(url)).into(imageView);
    }
}
