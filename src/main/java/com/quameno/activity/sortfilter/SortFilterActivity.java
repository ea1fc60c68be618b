/*
 * Shows one of two screens, chosen by the launch bundle. In search mode, initSearch copies the
 * category's products into categoryProducts, and a text watcher calls search after every edit.
 * search rebuilds the shared results list, SearchResultAdapter reads each row from it, and a tap
 * goes through openDetails to ItemDetailsActivity. In sort-and-filter mode, the two rows start
 * SortActivity or FilterActivity for a result, and onActivityResult closes this screen when either
 * returns RESULT_OK. Injection and ViewHolder binding must both happen in onCreate before either
 * mode touches navigationHelper or the views.
 */
package com.quameno.activity.sortfilter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.filter.FilterActivity;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.sort.SortActivity;
import com.quameno.api.RestApi;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import java.util.Locale;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * With "isSrc" in its bundle: searches one category's products ("data_by_category") by name,
 * description or hashtag as the user types, and opens the details of the one tapped. Without it:
 * offers Sort (SortActivity) and Filter (FilterActivity), and returns RESULT_OK after either.
 */
public class SortFilterActivity extends BaseActivity {

    /**
     * Request codes given to navigateForResult. onActivityResult does not tell them apart, so both
     * lead to the same finish.
     */
    static final int REQUEST_SORT = 1;
    static final int REQUEST_FILTER = 2;

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi restApi;

    ViewHolder viewHolder;
    /**
     * Category name from the bundle, left empty when the key is absent. It is sent to
     * ItemDetailsActivity as both item type and category name.
     */
    String category = "";
    /**
     * Products searched in. They are filled once in initSearch and not changed afterwards.
     */
    ProductData categoryProducts = new ProductData();
    /**
     * Current matches, cleared and refilled by each search. The adapter reads this same list, so
     * every change must be followed by notifyDataSetChanged.
     */
    ProductData results = new ProductData();
    SearchResultAdapter searchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets navigationHelper and restApi. This must run before any listener below can use
        // navigationHelper.
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_sort_filter, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        // A missing bundle, or an isSrc that is missing or false, selects the sort-and-filter
        // screen.
        Bundle bundle = getIntent().getBundleExtra(NavigationHelper.EXTRA_DATA);
        if (bundle != null && bundle.getBoolean("isSrc", false)) {
            hideToolBar();
            initSearch(bundle);
        } else {
            setTitle(getResources().getString(R.string.sort));
            // The cross drawable is looked up by name at runtime. getIdentifier returns 0 when no
            // such drawable exists.
            setLeftNav(getResources().getIdentifier("@drawable/cross", "drawable", getPackageName()));
            setHeaderOnClick(v -> navigationHelper.finish(this));
            // Hides the search views so only the two option rows remain.
            viewHolder.search_container.setVisibility(View.GONE);
            viewHolder.tv_sort.setOnClickListener(v -> navigationHelper.navigateForResult(this, SortActivity.class, REQUEST_SORT));
            viewHolder.tv_filter.setOnClickListener(v -> navigationHelper.navigateForResult(this, FilterActivity.class, REQUEST_FILTER));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled sort or filter, leaves this screen open so
        // the user can choose again.
        if (resultCode == RESULT_OK) {
            navigationHelper.finish(this, RESULT_OK);
        }
    }

    private void initSearch(Bundle bundle) {
        viewHolder.sort_filter_container.setVisibility(View.GONE);
        category = bundle.getString("category", "");
        // A null or absent list leaves categoryProducts empty. Every non-blank search then shows
        // the no-result text.
        ProductData data = (ProductData) bundle.getSerializable("data_by_category");
        if (data != null) {
            categoryProducts.addAll(data);
        }
        // The bundle may supply the hint under src. Otherwise the default search text is used.
        viewHolder.et_search.setHint(bundle.getString("src", getString(R.string.search_txt)));
        viewHolder.tv_cancel.setOnClickListener(v -> onBackPressed());
        viewHolder.rv_search.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter();
        viewHolder.rv_search.setAdapter(searchResultAdapter);
        viewHolder.et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so the list always follows the
                // current text.
                search(editable.toString());
            }
        });
    }

    /**
     * Keeps the category's products whose name, description or hashtag contains key, ignoring
     * case, in their list order. A blank key shows nothing.
     */
    void search(String key) {
        // Example: the key "  Rose " becomes "rose", which matches a product named "Red Roses"
        // through contains.
        String needle = key.trim().toLowerCase(Locale.getDefault());
        results.clear();
        // An empty needle keeps results empty and also hides tv_no_result, so a cleared box shows
        // neither rows nor the message.
        if (!needle.isEmpty()) {
            for (ProductItem item : categoryProducts) {
                if (contains(item.getProductname(), needle) || contains(item.getShortdescription(), needle)
                        || contains(item.getHashtag(), needle)) {
                    results.add(item);
                }
            }
        }
        searchResultAdapter.notifyDataSetChanged();
        // The message is visible only when something was typed and nothing matched.
        viewHolder.tv_no_result.setVisibility(!needle.isEmpty() && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean contains(String text, String needle) {
        // A null field counts as no match instead of throwing.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(needle);
    }

    private void openDetails(ProductItem item) {
        Bundle bundle = new Bundle();
        bundle.putString(Constant.ITEM_TYPE, category);
        bundle.putString(Constant.CATEGORY_NAME, category);
        // As the other search screens do, CATEGORY_ID carries the product id.
        bundle.putString(Constant.CATEGORY_ID, String.valueOf(item.getProductid()));
        // The flag is passed as the string "true", not as a boolean.
        bundle.putString("single_item", "true");
        navigationHelper.navigate(this, ItemDetailsActivity.class, false, bundle);
    }

    /** One row per result: the product's name. */
    class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultHolder> {

        @NonNull
        @Override
        public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flower_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
            // Reads the activity's results list directly, so a position is valid only against the
            // list as of the last notifyDataSetChanged.
            final ProductItem item = results.get(position);
            holder.title.setText(item.getProductname());
            // The click captures this row's item, and a recycled holder gets a fresh listener on
            // each bind.
            holder.itemView.setOnClickListener(v -> openDetails(item));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        class ResultHolder extends RecyclerView.ViewHolder {
            final TextView title;

            ResultHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                // The shared row layout includes a category title that this list keeps hidden.
                itemView.findViewById(R.id.category_title).setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife fills the fields in the constructor, and each is non-null once construction
     * returns.
     */
    static class ViewHolder {
        @BindView(R.id.search_container)
        LinearLayout search_container;
        @BindView(R.id.et_search)
        EditText et_search;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.rv_search)
        RecyclerView rv_search;
        @BindView(R.id.tv_no_result)
        TextView tv_no_result;
        @BindView(R.id.sort_filter_container)
        LinearLayout sort_filter_container;
        @BindView(R.id.tv_sort)
        TextView tv_sort;
        @BindView(R.id.tv_filter)
        TextView tv_filter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
