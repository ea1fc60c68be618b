/*
 * onCreate injects the fields, builds the view and sets the header. initView sets up the range
 * bar, copies pin movements into the two price texts and places the starting pins. The done button
 * finishes with RESULT_OK and the pin values, which FilterActivity's price case reads back.
 */
package com.quameno.activity.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.rangebar.RangeBar;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Price range picker for the filter: a range bar from MIN_PRICE to MAX_PRICE in PRICE_STEP steps,
 * starting at the range already in Constant.filterModel. Done returns "min_price" and
 * "max_price" as whole-rupee strings.
 */
public class PriceFilterActivity extends BaseActivity {

    /**
     * With these bounds the bar has (5000 - 0) / 50 = 100 steps, so 101 selectable prices.
     */
    static final int MIN_PRICE = 0;
    static final int MAX_PRICE = 5000;
    static final int PRICE_STEP = 50;

    @Inject
    NavigationHelper navigationHelper;

    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        initView();
        setTitle(getResources().getString(R.string.filter_price));
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_price_filter, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.price_rangebar.setTickStart(MIN_PRICE);
        viewHolder.price_rangebar.setTickEnd(MAX_PRICE);
        viewHolder.price_rangebar.setTickInterval(PRICE_STEP);
        // Each pin label shows the rupee string followed by the value.
        viewHolder.price_rangebar.setFormatter(value -> getString(R.string.rupee) + value);
        // Keeps the two texts in step with the pins while they are dragged.
        viewHolder.price_rangebar.setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> {
            viewHolder.tv_min_price.setText(getString(R.string.rupee) + leftPinValue);
            viewHolder.tv_max_price.setText(getString(R.string.rupee) + rightPinValue);
        });
        // A stored range is restored, so "500" and "2000" place the pins there. max_price is
        // parsed too, so it must hold a number whenever min_price is non-empty, or
        // Float.parseFloat throws.
        if (!Constant.filterModel.min_price.isEmpty()) {
            viewHolder.price_rangebar.setRangePinsByValue(Float.parseFloat(Constant.filterModel.min_price),
                    Float.parseFloat(Constant.filterModel.max_price));
        } else {
            // With no stored range, the pins start at the full 0 to 5000 span.
            viewHolder.price_rangebar.setRangePinsByValue(MIN_PRICE, MAX_PRICE);
        }
        viewHolder.tv_done.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
            // These keys must match the ones FilterActivity reads with getStringExtra.
            intent.putExtra("min_price", viewHolder.price_rangebar.getLeftPinValue());
            intent.putExtra("max_price", viewHolder.price_rangebar.getRightPinValue());
            navigationHelper.finish(this, RESULT_OK, intent);
        });
    }

    static class ViewHolder {
        @BindView(R.id.price_rangebar)
        RangeBar price_rangebar;
        @BindView(R.id.tv_min_price)
        TextView tv_min_price;
        @BindView(R.id.tv_max_price)
        TextView tv_max_price;
        @BindView(R.id.tv_done)
        TextView tv_done;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
