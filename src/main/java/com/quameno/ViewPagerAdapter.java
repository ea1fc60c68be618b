/*
 * PagerAdapter that turns a list of image URLs into one page each. Every page is inflated from
 * pager_item, and Picasso loads its URL into the page's image view. Pages are added to and removed
 * from the container directly, and the inflated view doubles as the page key.
 */
package com.quameno;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    ArrayList<String> arrayList = new ArrayList<>();

    public ViewPagerAdapter(Context context, ArrayList<String> photoarray) {
        this.arrayList = photoarray;
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count follows the list passed in, so an empty list gives a pager with no pages.
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager_item root must be a LinearLayout, or this cast and the one in destroyItem
        // throw a ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        Picasso.with(mContext)
                .load(arrayList.get(position))
                .into(imageView);

        // The adapter adds the view itself, so the container receives it even though inflate
        // passed false.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
