/*
 * Shows product categories as grid rows that each carry a name, description and image, and opens
 * the category's item list when tapped. onBindViewHolder first restarts the holder's spinning
 * loader, then fills the texts and alternates the row's gravity. It then asks Glide for the image
 * and stops the loader when the image is ready. The image and contactLinear share the same click
 * behaviour: log an analytics action through the hosting BaseActivity, then start ItemListActivity
 * with the category's fields. refreshList swaps the backing list and redraws all rows, and a null
 * list shows no rows.
 */
package com.quameno.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.ItemListActivity;
import com.quameno.model.CategoryModel;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import javax.inject.Inject;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    private Activity context;
    private List<CategoryModel> mHomeGridDataList;

    @Inject
    LocalPreference mPrefs;

    public HomeGridAdapter(Activity context, List<CategoryModel> mHomeGridDataList) {

        MainApplication.getInstance().getMainComponent().inject(this);
        this.mHomeGridDataList = mHomeGridDataList;
        this.context = context;


    }

    @NonNull
    @Override
    public HomeGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_row, parent, false);
        return new HomeGridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGridAdapter.ViewHolder viewHolder, final int position) {
        // Started before the image request so the loader spins while Glide fetches. Only
        // onResourceReady below stops it.
        viewHolder.startAnimation();
        viewHolder.typeDetails.setText(mHomeGridDataList.get(position).getCategorydesc());
        viewHolder.typeName.setText(mHomeGridDataList.get(position).getCategoryname());
        // Even positions get LEFT and odd ones get RIGHT, so positions 0, 1, 2 give LEFT, RIGHT,
        // LEFT. Both branches are needed because a recycled holder keeps its last gravity.
        if (position % 2 == 0) {
            viewHolder.mainLay.setGravity(Gravity.LEFT);
        } else {
            viewHolder.mainLay.setGravity(Gravity.RIGHT);

        }

        // setClipToOutline exists only from API 21 (Lollipop), so older devices skip it and draw
        // the image unclipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.typeImage.setClipToOutline(true);
        }

        // CommonMethods turns the raw categoryimage value into the URL that Glide loads.
        String url = CommonMethods.getFormattedImageUrl(mHomeGridDataList.get(position).getCategoryimage());

        // Glide.with(context) ties the request to the activity's lifecycle. Both callbacks return
        // false, so Glide still handles the outcome itself and sets a loaded image into typeImage.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Reads viewHolder.set when the callback fires, so it stops whichever set the
                // holder holds at that moment. onLoadFailed does not cancel the set.
                viewHolder.set.cancel();
                return false;
            }
        }).into(viewHolder.typeImage);

        viewHolder.typeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A name containing a space gives an empty suffix. For example, "Roses" logs
                // category_Roses_clicked, while "Fresh Flowers" logs category__clicked.
                String categoryName = mHomeGridDataList.get(position).getCategoryname();
                String categorySuffix = categoryName.contains(" ") ? "" : categoryName;

                // The cast requires the adapter's activity to be a BaseActivity. Any other
                // Activity throws ClassCastException on click.
                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.setGoogleActionAnalytics("category_" + categorySuffix + "_clicked");

                // CATEGORY_ID travels as a String (id 12 becomes "12"), and ASSET_IMG travels as
                // the boolean from isAssetimageavailable.
                Intent intent = new Intent(context, ItemListActivity.class);
                intent.putExtra(Constant.ITEM_TYPE, mHomeGridDataList.get(position).getCategoryname());
                intent.putExtra(Constant.CATEGORY_ID, String.valueOf(mHomeGridDataList.get(position).getCategoryid()));
                intent.putExtra(Constant.CATEGORY_NAME, String.valueOf(mHomeGridDataList.get(position).getCategoryname()));
                intent.putExtra(Constant.ASSET_IMG, mHomeGridDataList.get(position).isAssetimageavailable());
                context.startActivity(intent);
                // Called right after startActivity so the slide-in and fade-out replace the
                // default transition.
                context.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
            }
        });
        // Repeats the image click's steps exactly, so both paths send the same analytics name and
        // the same extras.
        viewHolder.contactLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String categoryName = mHomeGridDataList.get(position).getCategoryname();
                String categorySuffix = categoryName.contains(" ") ? "" : categoryName;

                BaseActivity baseActivity = (BaseActivity) context;
                baseActivity.setGoogleActionAnalytics("category_" + categorySuffix + "_clicked");


                Intent intent = new Intent(context, ItemListActivity.class);
                intent.putExtra(Constant.ITEM_TYPE, mHomeGridDataList.get(position).getCategoryname());
                intent.putExtra(Constant.CATEGORY_ID, String.valueOf(mHomeGridDataList.get(position).getCategoryid()));
                intent.putExtra(Constant.CATEGORY_NAME, String.valueOf(mHomeGridDataList.get(position).getCategoryname()));
                intent.putExtra(Constant.ASSET_IMG, mHomeGridDataList.get(position).isAssetimageavailable());
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);

            }
        });

    }


    /**
     * Holds the row's bound views and the AnimatorSet that spins section2_img and section3_img
     * while the image loads. set starts as an empty set, so the first cancel in startAnimation has
     * an object to act on.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_image)
        ImageView typeImage;
        @BindView(R.id.section1_img)
        ImageView section1_img;
        @BindView(R.id.section2_img)
        ImageView section2_img;
        @BindView(R.id.section3_img)
        ImageView section3_img;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView(R.id.fresh_flowers)
        TextView freshFlowers;
        @BindView(R.id.contact_linear)
        LinearLayout contactLinear;
        @BindView(R.id.main_lay)
        RelativeLayout mainLay;
        @BindView(R.id.type_details)
        TextView typeDetails;
        @BindView(R.id.main_lay_ripple)
        RelativeLayout main_lay_ripple;
        @BindView(R.id.rlAnimLoader)
        RelativeLayout rlAnimLoader;
        AnimatorSet set = new AnimatorSet();


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void startAnimation() {
            // ofFloat with one value animates from the view's current rotation to 360 degrees.
            // With INFINITE repeats and a linear interpolator, that gives one clockwise turn every
            // 3000 ms at constant speed, restarting from the same start value each cycle.
            ObjectAnimator rotation1 = ObjectAnimator.ofFloat(section2_img, View.ROTATION, 360);
            rotation1.setRepeatCount(ValueAnimator.INFINITE);
            rotation1.setDuration(3000);
            rotation1.setInterpolator(new LinearInterpolator());

            // A target of -360 turns section3_img counter-clockwise at the same rate, so the two
            // images spin against each other.
            ObjectAnimator rotation2 = ObjectAnimator.ofFloat(section3_img, View.ROTATION, -360);
            rotation2.setRepeatCount(ValueAnimator.INFINITE);
            rotation2.setDuration(3000);
            rotation2.setInterpolator(new LinearInterpolator());


            // Cancelling the old set before replacing it stops the earlier rotations when a
            // recycled holder is bound again. Without it, two sets would animate the same views.
            set.cancel();
            set = new AnimatorSet();
            set.playTogether(rotation1, rotation2);
            set.start();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list, otherwise the list size, so 5
        // categories give 5 rows.
        if (mHomeGridDataList != null) {
            if (mHomeGridDataList.size() > 0) {
                return mHomeGridDataList.size();
            } else
                return 0;
        } else
            return 0;
    }

    /**
     * Keeps the passed list itself, not a copy, then rebinds every row. Rebinding also restarts
     * each visible row's loader through startAnimation.
     */
    public void refreshList(List<CategoryModel> mHomeGridDataList) {
        this.mHomeGridDataList = mHomeGridDataList;
        notifyDataSetChanged();
    }
}
