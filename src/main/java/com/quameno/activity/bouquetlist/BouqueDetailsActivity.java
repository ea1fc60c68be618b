/*
 * Shows a bouquet screen whose header has a back arrow and a share button, and whose content is a
 * horizontal flip view paging through a fixed list of image URLs via FlipperAdapter. onCreate sets
 * up the header and then builds the content. onStart attaches the share action, which opens
 * ShareActivity, and leaving by back plays the mirrored slide animation.
 */
package com.quameno.activity.bouquetlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.aphidmobile.flip.FlipViewController;
import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.ViewPagerAdapter;
import com.quameno.activity.share.ShareActivity;
import com.quameno.adapter.FlipperAdapter;

import java.util.ArrayList;

public class BouqueDetailsActivity extends BaseActivity {

    FlipViewController flipView;
    BaseActivity.ViewHolder viewHolder;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.bouquet));
        // The back arrow drawable is resolved by name at runtime; getIdentifier returns 0 when no
        // such drawable exists.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(view -> onBackPressed());
        hideSearchView();
        setRightNav(R.drawable.share);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart rather than onCreate, so the handler is set again each time the
        // activity becomes visible.
        setHeaderrightNavOnClick(view -> {
            Intent mIntent = new Intent(BouqueDetailsActivity.this, ShareActivity.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        });
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_bouque_details, null, false);
        // The inflated layout goes to inflateContentView first; the flip view built below is
        // passed to the same method afterwards.
        inflateContentView(view);

        flipView = new FlipViewController(this, FlipViewController.HORIZONTAL);
        // The flip view takes the base_contentview id before it is handed to inflateContentView.
        flipView.setId(R.id.base_contentview);

        ArrayList<String> images = new ArrayList<>();
        images.add("https://images-na.ssl-images-amazon.com/images/I/91hZUvGGgdL._SY450_.jpg");
        images.add("https://i.odealarose.com/12/images/produits/pink-bridal-bouquet-550x550-27432.jpg");
        images.add("https://www.phoolwala.com/userfiles/NP.jpg");
        images.add("https://www.1stopflorists.com/images/super/13140a_T521A-Telefloras-Pink-Reflections-Bouquet.jpg");
        images.add("https://5.imimg.com/data5/MU/TB/MY-8545911/gift-flower-bouquet-500x500.jpg");

        flipView.setAdapter(new FlipperAdapter(this,images));
        inflateContentView(flipView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the exit uses enter_from_right/exit_to_left, the
        // reverse of the pair used when opening ShareActivity.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
