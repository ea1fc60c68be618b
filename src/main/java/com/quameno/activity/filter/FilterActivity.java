/*
 * Row clicks start the sort, color, meaning, occasion and price screens, each with its own request
 * code. onActivityResult copies each OK result into the shared model, and showSelections then
 * redraws every row from that model and Constant.SORT. Clear replaces the model with a new one but
 * leaves Constant.SORT as it is. Because both values are static fields of Constant, the choices
 * are still there when the screen is reopened.
 */
package com.quameno.activity.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.sort.SortActivity;
import com.quameno.model.FilterModel;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Sort and filter overview of the item list. Each row opens its own screen for a result, and
 * that result goes into the shared Constant.filterModel (ids, names and the counter that
 * getFilterCount sums). Apply returns RESULT_OK, on which ItemListActivity filters and sorts.
 */
public class FilterActivity extends BaseActivity {

    /**
     * Distinct codes let onActivityResult tell which screen replied; REQUEST_SORT has no case of
     * its own and goes to default.
     */
    static final int REQUEST_COLOR = 1;
    static final int REQUEST_MEANING = 2;
    static final int REQUEST_OCCASION = 3;
    static final int REQUEST_PRICE = 4;
    static final int REQUEST_SORT = 5;

    @Inject
    NavigationHelper navigationHelper;

    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        initView();
        setTitle(getResources().getString(R.string.filter_title));
        setLeftNav(getResources().getIdentifier("@drawable/cross", "drawable", getPackageName()));
        // The cross closes without the RESULT_OK that only Apply passes.
        setHeaderOnClick(v -> navigationHelper.finish(FilterActivity.this));
        // Runs after initView so the holder exists, and shows choices already in
        // Constant.filterModel when the screen is reopened.
        showSelections();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_filter, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.rl_sort.setOnClickListener(v -> navigationHelper.navigateForResult(this, SortActivity.class, REQUEST_SORT));
        viewHolder.rl_color.setOnClickListener(v -> navigationHelper.navigateForResult(this, ColorFilterListActivity.class, REQUEST_COLOR));
        viewHolder.rl_meaning.setOnClickListener(v -> navigationHelper.navigateForResult(this, MeaningFilterActivity.class, REQUEST_MEANING));
        viewHolder.rl_occasion.setOnClickListener(v -> navigationHelper.navigateForResult(this, OccasionFilterActivity.class, REQUEST_OCCASION));
        viewHolder.rl_price.setOnClickListener(v -> navigationHelper.navigateForResult(this, PriceFilterActivity.class, REQUEST_PRICE));
        viewHolder.tv_clear.setOnClickListener(v -> {
            // Only the model is replaced; Constant.SORT is not reset here, so the sort row keeps
            // its value.
            Constant.filterModel = new FilterModel();
            showSelections();
        });
        viewHolder.tv_apply.setOnClickListener(v -> navigationHelper.finish(this, RESULT_OK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the model unchanged, and data is read only after this
        // check.
        if (resultCode != RESULT_OK) {
            return;
        }
        FilterModel filterModel = Constant.filterModel;
        switch (requestCode) {
            case REQUEST_COLOR: {
                ArrayList<Integer> ids = data.getIntegerArrayListExtra("color_id");
                ArrayList<String> names = data.getStringArrayListExtra("color_name");
                filterModel.colorId = ids;
                filterModel.colorName = names;
                // Clearing first drops names the user has just deselected. The loop pairs ids and
                // names by index, so ids [3, 7] with names ["Red", "Blue"] give 3→Red and 7→Blue;
                // names must be at least as long as ids.
                filterModel.getNameFromColorId.clear();
                for (int i = 0; i < ids.size(); i++) {
                    filterModel.getNameFromColorId.put(ids.get(i), names.get(i));
                }
                // Acts as a 0-or-1 flag, 1 for the two ids above; showSelections prints the names
                // only when it is above 0.
                filterModel.color = ids.isEmpty() ? 0 : 1;
                break;
            }
            case REQUEST_MEANING: {
                // MeaningFilterActivity has already stored the matching product ids.
                ArrayList<Integer> ids = data.getIntegerArrayListExtra("meaning_id");
                // Unlike colors, meaning names are kept only in the id-to-name map, not in a
                // separate list.
                ArrayList<String> names = data.getStringArrayListExtra("meaning_name");
                filterModel.purposeId = ids;
                filterModel.getNameFromId.clear();
                for (int i = 0; i < ids.size(); i++) {
                    filterModel.getNameFromId.put(ids.get(i), names.get(i));
                }
                filterModel.purpose = ids.isEmpty() ? 0 : 1;
                break;
            }
            case REQUEST_OCCASION: {
                // OccasionFilterActivity has already stored the matching product ids.
                ArrayList<Integer> ids = data.getIntegerArrayListExtra("occasion_ids");
                // Ids and names are read under the keys "occasion_ids" and "ocassion_name",
                // spelled exactly as the occasion screen must put them.
                ArrayList<String> names = data.getStringArrayListExtra("ocassion_name");
                filterModel.occasionIds = ids;
                filterModel.getNameFromOcassionId.clear();
                for (int i = 0; i < ids.size(); i++) {
                    filterModel.getNameFromOcassionId.put(ids.get(i), names.get(i));
                }
                filterModel.occasion = ids.isEmpty() ? 0 : 1;
                break;
            }
            case REQUEST_PRICE:
                filterModel.min_price = data.getStringExtra("min_price");
                filterModel.max_price = data.getStringExtra("max_price");
                // Any OK reply from the price screen turns the price flag on, even when it returns
                // the full range.
                filterModel.min_max = 1;
                break;
            default:
                // REQUEST_SORT: SortActivity has set Constant.SORT.
                break;
        }
        showSelections();
    }

    /**
     * Writes the current sort and each filter's chosen names (or "All") under its row.
     */
    private void showSelections() {
        FilterModel filterModel = Constant.filterModel;
        // An empty Constant.SORT shows the relevance label instead.
        viewHolder.tv_sort_value.setText(Constant.SORT.isEmpty() ? getString(R.string.relevance) : Constant.SORT);
        viewHolder.tv_color_value.setText(names(filterModel.color, filterModel.getNameFromColorId.values()));
        viewHolder.tv_meaning_value.setText(names(filterModel.purpose, filterModel.getNameFromId.values()));
        viewHolder.tv_occasion_value.setText(names(filterModel.occasion, filterModel.getNameFromOcassionId.values()));
        // With the price flag set, the range string takes min and max as its two arguments, for
        // example "500" and "2000".
        viewHolder.tv_price_value.setText(filterModel.min_max > 0
                ? getString(R.string.filter_price_range, filterModel.min_price, filterModel.max_price)
                : getString(R.string.filter_all));
    }

    private String names(int count, Iterable<String> names) {
        // Joins in the map's value order: count 1 with values Red and Blue gives "Red, Blue",
        // while count 0 gives the filter_all text whatever the map holds.
        return count > 0 ? TextUtils.join(", ", names) : getString(R.string.filter_all);
    }

    /**
     * Fields are not private so the generated binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.rl_sort)
        RelativeLayout rl_sort;
        @BindView(R.id.tv_sort_value)
        TextView tv_sort_value;
        @BindView(R.id.rl_color)
        RelativeLayout rl_color;
        @BindView(R.id.tv_color_value)
        TextView tv_color_value;
        @BindView(R.id.rl_meaning)
        RelativeLayout rl_meaning;
        @BindView(R.id.tv_meaning_value)
        TextView tv_meaning_value;
        @BindView(R.id.rl_occasion)
        RelativeLayout rl_occasion;
        @BindView(R.id.tv_occasion_value)
        TextView tv_occasion_value;
        @BindView(R.id.rl_price)
        RelativeLayout rl_price;
        @BindView(R.id.tv_price_value)
        TextView tv_price_value;
        @BindView(R.id.tv_clear)
        TextView tv_clear;
        @BindView(R.id.tv_apply)
        TextView tv_apply;

        ViewHolder(View view) {
            // ButterKnife.bind uses FilterActivity$ViewHolder_ViewBinding to fill the fields; the
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
