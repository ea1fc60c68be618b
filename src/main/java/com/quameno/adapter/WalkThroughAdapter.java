/*
 * Builds the pages of a walkthrough ViewPager. For each position, instantiateItem inflates one
 * shared layout and shows or hides its image views, section images and two text boxes according to
 * a four-case switch. It fills header and detail text from the WalkthroughData at that index and
 * loads that entry's image sized to the screen. The view returned by instantiateItem is also the
 * page key, which isViewFromObject compares by identity and destroyItem removes from the
 * container. The hosting Activity must be an ActivityWalkThrough, because pages 0 and 2 cast it to
 * obtain padding values.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.activity.walkthrough.ActivityWalkThrough;
import com.quameno.model.WalkthroughData;
import com.quameno.utill.BitmapTransform;
import com.quameno.utill.PicassoBigCache;

import java.util.ArrayList;

public class WalkThroughAdapter extends PagerAdapter {

    private Activity mContext;
    /**
     * Target size for every image load, used both as the Picasso resize bounds and as the
     * BitmapTransform arguments.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Index i supplies page i's texts and image, and the list size is the page count. The
     * constructor replaces this initial empty list by reference with the caller's list, so a null
     * argument makes getCount throw.
     */
    private ArrayList<WalkthroughData> mWalkthroughDatalist = new ArrayList<>();

    LayoutInflater inflater;

    public WalkThroughAdapter(Activity context, ArrayList<WalkthroughData> walkthroughDatalist, int screenHeight, int screenWidth) {
        this.mContext = context;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.mWalkthroughDatalist = walkthroughDatalist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated fresh for each page with attachToRoot false and added to the pager explicitly
        // below, so every page starts from the layout's default visibilities and padding.
        View viewLayout = inflater.inflate(R.layout.inflate_walkthrough_layout, container, false);
        ImageView mTutorialImageView = (ImageView) viewLayout.findViewById(R.id.tutorialImage);
        ImageView mTutorialImageView2 = (ImageView) viewLayout.findViewById(R.id.tutorialImage_screen_3);
        RelativeLayout rlLogo = (RelativeLayout) viewLayout.findViewById(R.id.rlLogo);
        ImageView ivPage1 = (ImageView) viewLayout.findViewById(R.id.section1_img);
        ImageView ivPage2 = (ImageView) viewLayout.findViewById(R.id.section2_img);
        ImageView ivPage3 = (ImageView) viewLayout.findViewById(R.id.section3_img);
        LinearLayout llBox1 = (LinearLayout) viewLayout.findViewById(R.id.llTextBox_1);
        LinearLayout llBox2 = (LinearLayout) viewLayout.findViewById(R.id.llTextBox_2);
        TextView mTutorialHeader = (TextView) viewLayout.findViewById(R.id.tutorialHeaderView);
        TextView mTutorialDetails = (TextView) viewLayout.findViewById(R.id.tutorialDetailsView);
        TextView mTutorialHeader2 = (TextView) viewLayout.findViewById(R.id.tutorialHeaderView_2);
        TextView mTutorialDetails2 = (TextView) viewLayout.findViewById(R.id.tutorialDetailsView_21);
        TextView mTutorialDetails3 = (TextView) viewLayout.findViewById(R.id.tutorialDetailsView_22);


        // Only positions 0 to 3 are handled; a higher position gets the inflated layout with
        // nothing set. Pages 0 and 2 use the first text box and pages 1 and 3 the second. The
        // visible section images number one on page 0, two on page 1 and three on pages 2 and 3.
        switch (position) {
            case 0:
                mTutorialImageView2.setVisibility(View.GONE);
                mTutorialImageView.setVisibility(View.VISIBLE);
                ivPage3.setVisibility(View.GONE);
                ivPage2.setVisibility(View.GONE);
                ivPage1.setVisibility(View.VISIBLE);
                llBox2.setVisibility(View.GONE);
                llBox1.setVisibility(View.VISIBLE);

                // This cast throws ClassCastException unless mContext is an ActivityWalkThrough.
                // The same -10 argument is passed for both axes, and the results become the logo
                // container's padding.
                int verticalPadding = ((ActivityWalkThrough) mContext).getVerticalRatio(-10);
                int horizontalPadding = ((ActivityWalkThrough) mContext).getHorizontalRatio(-10);

                rlLogo.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                // Safe for any position below getCount, since get(position) then stays within the
                // list.
                mTutorialHeader.setText(mWalkthroughDatalist.get(position).getHeader());
                mTutorialDetails.setText(mWalkthroughDatalist.get(position).getDetails());
                // Picasso scales the resource to fit within screenWidth by screenHeight while
                // keeping its aspect ratio (centerInside), then applies BitmapTransform before
                // setting the result on the first image view.
                PicassoBigCache.INSTANCE.getPicassoBigCache(mContext)
                        .load(mWalkthroughDatalist.get(position).getImageResource())
                        .resize(screenWidth, screenHeight)
                        .centerInside()
                        .transform(new BitmapTransform(screenWidth, screenHeight))
                        .into(mTutorialImageView);
                break;
            case 1:
                mTutorialImageView2.setVisibility(View.GONE);
                mTutorialImageView.setVisibility(View.VISIBLE);
                ivPage3.setVisibility(View.GONE);
                ivPage2.setVisibility(View.VISIBLE);
                ivPage1.setVisibility(View.VISIBLE);
                llBox1.setVisibility(View.GONE);
                llBox2.setVisibility(View.VISIBLE);
                // Page 1 shows the third detail view and page 3 hides it; neither page sets its
                // text, so it keeps the layout's own content.
                mTutorialDetails3.setVisibility(View.VISIBLE);
                mTutorialHeader2.setText(mWalkthroughDatalist.get(position).getHeader());
                mTutorialDetails2.setText(mWalkthroughDatalist.get(position).getDetails());
                PicassoBigCache.INSTANCE.getPicassoBigCache(mContext)
                        .load(mWalkthroughDatalist.get(position).getImageResource())
                        .resize(screenWidth, screenHeight)
                        .centerInside()
                        .transform(new BitmapTransform(screenWidth, screenHeight))
                        .into(mTutorialImageView);
                break;
            // Page 2 is the only page that swaps to the second image view and loads into it; its
            // logo padding uses 25 instead of -10.
            case 2:
                mTutorialImageView.setVisibility(View.GONE);
                mTutorialImageView2.setVisibility(View.VISIBLE);
                ivPage3.setVisibility(View.VISIBLE);
                ivPage2.setVisibility(View.VISIBLE);
                ivPage1.setVisibility(View.VISIBLE);
                llBox2.setVisibility(View.GONE);
                llBox1.setVisibility(View.VISIBLE);

                int verticalPadding1 = ((ActivityWalkThrough) mContext).getVerticalRatio(25);
                int horizontalPadding1 = ((ActivityWalkThrough) mContext).getHorizontalRatio(25);

                rlLogo.setPadding(horizontalPadding1, verticalPadding1, horizontalPadding1, verticalPadding1);

                mTutorialHeader.setText(mWalkthroughDatalist.get(position).getHeader());
                mTutorialDetails.setText(mWalkthroughDatalist.get(position).getDetails());
                PicassoBigCache.INSTANCE.getPicassoBigCache(mContext)
                        .load(mWalkthroughDatalist.get(position).getImageResource())
                        .resize(screenWidth, screenHeight)
                        .centerInside()
                        .transform(new BitmapTransform(screenWidth, screenHeight))
                        .into(mTutorialImageView2);
                break;
            case 3:
                mTutorialImageView2.setVisibility(View.GONE);
                mTutorialImageView.setVisibility(View.VISIBLE);
                ivPage3.setVisibility(View.VISIBLE);
                ivPage2.setVisibility(View.VISIBLE);
                ivPage1.setVisibility(View.VISIBLE);
                llBox1.setVisibility(View.GONE);
                llBox2.setVisibility(View.VISIBLE);
                mTutorialDetails3.setVisibility(View.GONE);
                mTutorialHeader2.setText(mWalkthroughDatalist.get(position).getHeader());
                mTutorialDetails2.setText(mWalkthroughDatalist.get(position).getDetails());
                PicassoBigCache.INSTANCE.getPicassoBigCache(mContext)
                        .load(mWalkthroughDatalist.get(position).getImageResource())
                        .resize(screenWidth, screenHeight)
                        .centerInside()
                        .transform(new BitmapTransform(screenWidth, screenHeight))
                        .into(mTutorialImageView);
                break;

        }

        ((ViewPager) container).addView(viewLayout);
        // Returning the view itself, after the ViewPager cast and addView above, makes it the key
        // object the pager later passes to isViewFromObject and destroyItem.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View viewLayout = (View) object;
        container.removeView(viewLayout);
    }

    @Override
    public int getCount() {
        return mWalkthroughDatalist.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison is enough because the key and the page view are the same instance.
        return arg0 == arg1;
    }

    /**
     * Swaps in the new list by reference and notifies the pager. The base getItemPosition is not
     * overridden and reports POSITION_UNCHANGED, so pages already instantiated keep their old
     * content while the count is re-read.
     */
    public void refreshAdapter(ArrayList<WalkthroughData> walkthroughDatalist){
        this.mWalkthroughDatalist = walkthroughDatalist;
        notifyDataSetChanged();
    }
}
