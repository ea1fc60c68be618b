/*
 * Hands a list of image URLs to a BaseAdapter consumer, one flipper_item page per URL, each loaded
 * into flipper_image by Glide after CommonMethods.getFormattedImageUrl.
 */
package com.quameno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quameno.R;
import com.quameno.utill.CommonMethods;

import java.util.ArrayList;

/**
 * Pages of a FlipViewController: one image per URL.
 */
public class FlipperAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mImages;

    public FlipperAdapter(Context context, ArrayList<String> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled page is reused as is and only its image is reloaded. A new page is inflated
        // unattached, because the caller of getView adds the returned view.
        View page = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.flipper_item, parent, false);
        ImageView image = page.findViewById(R.id.flipper_image);
        Glide.with(mContext).load(CommonMethods.getFormattedImageUrl(mImages.get(position))).into(image);
        return page;
    }
}
