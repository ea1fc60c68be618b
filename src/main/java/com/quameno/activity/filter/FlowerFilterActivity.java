/*
 * Searches the product table by text and shows matching products grouped by category, beside fixed
 * suggestion tags and a swipe-to-delete list of recent searches kept in local preferences. Typing,
 * tag clicks and recent-search clicks all lead to getSearchResult, which sends only keys longer
 * than two characters to performSearch. The response is filtered, regrouped by reArrangeList and
 * written into productDataItems, the list the result adapter reads. initViews builds the screen
 * before the stored searches load, and searchDisposable holds the single live request so a newer
 * search or onDestroy can cancel it.
 */
package com.quameno.activity.filter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.MainSearchItemDecoration;
import com.quameno.adapter.RecentSearchAdapter;
import com.quameno.adapter.SearchAdapterOne;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SharedPref;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.RecentSearchModel;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.sortlistview.CharacterParser;
import com.quameno.sortlistview.ClearEditText;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.RecyclerItemTouchHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

import okhttp3.ResponseBody;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements the connection listener so onInternetUnavailable can swap the screen for an offline
 * layout.
 */
public class FlowerFilterActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {
    private CharacterParser characterParser;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private int offset = 0;
    SearchAdapterOne adapter1;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private ClearEditText mClearEditText;
    TagGroup mTagGroup;
    public FrameLayout main_recy_frame, rec_recy_frame;
    /**
     * Last lowercased, trimmed query the text watcher acted on; an edit that normalizes to the
     * same text starts no new request.
     */
    String searchKey = "";
    ProductData productData = new ProductData();
    /**
     * The list the result adapter is built on; it is only cleared and refilled in place, so
     * notifyDataSetChanged is enough to refresh the results.
     */
    ProductData productDataItems = new ProductData();
    RecyclerView recent_search_recycler;
    ProgressBar progressBar;
    SharedPref sharedPref;
    ViewHolder viewHolder;
    /**
     * Backing list of the recent-search adapter, rebuilt in place from the stored strings so the
     * adapter keeps the same reference.
     */
    List<RecentSearchModel> my_list;
    RecentSearchAdapter recentSearchAdapter;
    @Inject
    RestApi mRestApi;
    CustomProgressDialog mCustomProgressDialog;
    public LocalPreference myPref;
    ItemTouchHelper itemTouchHelper;
    @Inject
    NavigationHelper navigationHelper;
    /**
     * The one search request in flight, disposed before a new one starts and in onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run first because checkForRecntSearch uses the recyclers and frames it
        // finds, and myPref and my_list must exist before that call reads and fills them.
        super.onCreate(savedInstanceState);
        initViews();
        hideToolBar();
        sharedPref = new SharedPref();
        myPref = LocalPreference.getInstance(this);
        my_list = new ArrayList<>();
        checkForRecntSearch();
    }

    /**
     * Reloads the saved recent searches into my_list and shows them in place of the results frame;
     * with none saved it only hides the recent frame. The text watcher calls it again whenever the
     * field empties, and it then reuses the existing adapter and swipe helper.
     */
    private void checkForRecntSearch() {
        ArrayList<String> recntSeaquencesList = myPref.getArrayList("recent_searches");
        if (recntSeaquencesList.size() > 0) {
            my_list.clear();
            for (String item : recntSeaquencesList) {
                my_list.add(new RecentSearchModel(item));
            }
            if (recentSearchAdapter != null) {
                recentSearchAdapter.notifyDataSetChanged();
            } else {
                recentSearchAdapter = new RecentSearchAdapter(my_list, this);
                recent_search_recycler.setAdapter(recentSearchAdapter);
            }
            // Built once and kept in the field so repeated calls don't create more helpers; a left
            // swipe removes that row through the adapter's removeItem.
            if (itemTouchHelper == null)
                itemTouchHelper = new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, new RecyclerItemTouchHelper.RecyclerItemTouchHelperListener() {
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
                        if (viewHolder instanceof RecentSearchAdapter.ViewHolder) {
                            recentSearchAdapter.removeItem(viewHolder.getAdapterPosition());
                        }
                    }
                }));
            itemTouchHelper.attachToRecyclerView(recent_search_recycler);
            main_recy_frame.setVisibility(View.GONE);
            rec_recy_frame.setVisibility(View.VISIBLE);
        } else {
            rec_recy_frame.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }


    /**
     * Inflates the screen into the base activity's content area and injects mRestApi and
     * navigationHelper, then finds each view and wires its listeners. The injection must precede
     * any search, because performSearch calls mRestApi.
     */
    private void initViews() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_flower_filter, null, false);
        inflateContentView(view);
        MainApplication.getInstance().getMainComponent().inject(this);

        mCustomProgressDialog = new CustomProgressDialog(this);
        viewHolder = new ViewHolder(view);
        viewHolder.tv_cancel.setOnClickListener(v -> onBackPressed());
        characterParser = CharacterParser.getInstance();
        recyclerView = (RecyclerView) findViewById(R.id.country_lvcountry);
        mTagGroup = (TagGroup) findViewById(R.id.tag_group);
        main_recy_frame = (FrameLayout) findViewById(R.id.main_recy_frame);
        rec_recy_frame = (FrameLayout) findViewById(R.id.rec_recy_frame);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter1 = new SearchAdapterOne(productDataItems, this);
        recyclerView.setAdapter(adapter1);
        // Any scroll state change, such as the user starting to drag the results, hides the soft
        // keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CommonMethods.hideSoftKeyboard(FlowerFilterActivity.this);
            }
        });

        recent_search_recycler = (RecyclerView) findViewById(R.id.recent_search_recycler);
        recent_search_recycler.setHasFixedSize(true);
        recent_search_recycler.setLayoutManager(new LinearLayoutManager(this));

        // Clicking one of these fixed tags puts its text in the search field, and the text watcher
        // then runs the search as if the tag had been typed.
        mTagGroup.setTags("Flower", "Bouquet", "Rose", "Carnation", "love");
        mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                setGoogleActionAnalytics("main_search_tag_clicked");
                mClearEditText.setText(tag);
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setGoogleActionAnalytics("search_flowers_typing");
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
        });

        // The keyboard's search action only records the query as a recent search and closes the
        // keyboard, because the search itself already runs from the text watcher. Returning true
        // marks the action as handled.
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveRecentSearches();
                    CommonMethods.hideSoftKeyboard(FlowerFilterActivity.this);
                    return true;
                }
                return false;
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String key = charSequence.toString().toLowerCase().trim();
                // An empty or whitespace-only field resets the idle state: no results, the tag
                // block shown, the no-result message hidden and the recent searches brought back.
                if (key.trim().length() < 1) {
                    productDataItems.clear();
                    adapter1.notifyDataSetChanged();
                    viewHolder.tag_group_linear.setVisibility(View.VISIBLE);
                    viewHolder.no_res_msg.setVisibility(View.GONE);
                    checkForRecntSearch();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String key = editable.toString().toLowerCase().trim();
                // Compares the normalized text with the last one searched: going from "rose" to
                // "Rose " still yields "rose" and sends nothing, while "roses" calls
                // getSearchResult.
                if (!searchKey.equalsIgnoreCase(key)) {
                    searchKey = key;
                    isEntered = false;
                    getSearchResult(key);
                }
            }
        });
    }


    /**
     * Puts the field's text, untrimmed, at the head of the saved recent-search list and drops an
     * earlier entry that matches it ignoring case. It then mirrors the list into my_list; empty
     * text is not stored.
     */
    public void saveRecentSearches() {
        String recentSearch = mClearEditText.getText().toString();
        if (!recentSearch.isEmpty()) {
            ArrayList<String> recntSeaquencesList = myPref.getArrayList("recent_searches");
            if (recntSeaquencesList.size() > 0) {
                // Example: with ["Rose", "Lily"] saved and the text "lily", the loop finds index
                // 1, removes it, and the insert below gives ["lily", "Rose"].
                int index = -1;
                for (String val : recntSeaquencesList) {
                    if (recentSearch.equalsIgnoreCase(val)) {
                        index = recntSeaquencesList.indexOf(val);
                        break;
                    }
                }
                if (index != -1) {
                    recntSeaquencesList.remove(index);
                }
                recntSeaquencesList.add(0, recentSearch);
                my_list.clear();
                for (String item : recntSeaquencesList) {
                    my_list.add(new RecentSearchModel(item));
                }
            } else {
                // With nothing saved yet, both the stored list and my_list start with this single
                // entry.
                recntSeaquencesList.add(recentSearch);
                my_list.add(new RecentSearchModel(recentSearch));
            }
            if (recentSearchAdapter != null)
                recentSearchAdapter.notifyDataSetChanged();
            // The whole list is written back under the same key, so checkForRecntSearch later
            // reads this order.
            myPref.saveArrayList("recent_searches", recntSeaquencesList);
        }
    }

    /**
     * Puts the given recent search into the field with the cursor at its end and searches for it;
     * any exception goes to reportException instead of escaping.
     */
    public void onRecentSearchClick(String sequence) {
        try {
            mClearEditText.setText(sequence);
            mClearEditText.setSelection(sequence.length());
            // setText has already fired the text watcher; this call searches with the text as
            // given, not lowercased. For keys over two characters, performSearch disposes any
            // request the watcher started.
            getSearchResult(sequence);
        } catch (Exception e) {
            reportException(e);
        }
    }

    /**
     * Only keys longer than two characters reach the server: "ro" just empties the results and
     * shows the tag block, while "ros" calls performSearch.
     */
    private void getSearchResult(String key) {
        productDataItems.clear();
        if (key.length() > 2) {
            performSearch(key);
        } else {
            productDataItems.clear();
            adapter1.notifyDataSetChanged();
            viewHolder.tag_group_linear.setVisibility(View.VISIBLE);
            viewHolder.no_res_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header callback for the section decoration over the given list. A position starts
     * a section when it is first, or when its category name differs, ignoring case, from the
     * previous item's; the header text is that item's category name. A list grouped by category
     * therefore gets one header per group.
     */
    private MainSearchItemDecoration.SectionCallback getSectionCallback(final ProductData productDataItems) {
        return new MainSearchItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0
                        || !productDataItems.get(position).getCategoryName().equalsIgnoreCase(productDataItems.get(position - 1).getCategoryName());
            }

            @Override
            public String getSectionHeader(int position) {
                return productDataItems.get(position).getCategoryName();
            }
        };
    }

    /**
     * Shows only the progress bar, then asks the product table for active rows whose short
     * description or hashtag contains the key, with the five related table names passed through
     * Constant.Related.getRelated. The value handler fills productDataItems, while the error and
     * completion handlers decide which of the tag block, no-result message and results frame stay
     * visible.
     */
    private void performSearch(String key) {
        if (main_recy_frame.getVisibility() == View.VISIBLE)
            main_recy_frame.setVisibility(View.GONE);

        if (rec_recy_frame.getVisibility() == View.VISIBLE)
            rec_recy_frame.setVisibility(View.GONE);


        if (progressBar.getVisibility() == View.INVISIBLE)
            progressBar.setVisibility(View.VISIBLE);
        else if (progressBar.getVisibility() != View.VISIBLE)
            progressBar.setVisibility(View.VISIBLE);


        if (viewHolder.no_res_msg.getVisibility() == View.VISIBLE)
            viewHolder.no_res_msg.setVisibility(View.GONE);

        String[] relatedTables = {"productcategory_by_productcategoryidfk", "itemcolor_by_coloridfk", "productadditionalimage_by_productidfk",
                "purpose_by_purposeidfk", "occasion_by_occasionidfk"};

        // Cancelling the previous request keeps a slower, older response from overwriting the
        // results for the newer key.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        isEntered = false;
        // The text is one quoted value, its quotes doubled, so it cannot change the filter.
        String quotedKey = key.replace("'", "''");
        // The filter wraps the key in % wildcards to match a substring. For "rose" it reads
        // ((shortdescription like '%rose%') or (hashtag like '%rose%')) and (isactive=true). The
        // call runs on the io scheduler and its handlers run on the main thread.
        searchDisposable = mRestApi.getTableDataWithTableNameAndFilterAndRelated("", "YOUR_API_KEY", "product",
                "((shortdescription like '%" + quotedKey + "%') or (hashtag like '%" + quotedKey + "%')) and (isactive=true)",
                Constant.Related.getRelated(relatedTables))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                        // CUSTOM PROGRESS DIALOG DISMISS
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        // Only a 200 response is parsed; any other code only stops the progress
                        // indicators.
                        if (responseBodyResponse.code() == 200) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                // isEntered lets only the first successful response after a
                                // request starts fill the list, so a later emission for the same
                                // request cannot add a second copy.
                                if (!isEntered) {
                                    isEntered = true;
                                    ResponseObject<ProductData> responseObject = new ResponseObject();
                                    responseObject.parseApiData(responseBodyResponse.body(), ProductData.class);
                                    productDataItems.clear();
                                    ProductData productData = new ProductData();
                                    if (responseObject.getModel().size() > 0) {
                                        for (int i = 0; i < responseObject.getModel().size(); i++) {
                                            ProductItem mm = responseObject.getModel().get(i);
                                            // A product is kept only when its category is also
                                            // marked active, in addition to the isactive filter
                                            // sent to the server.
                                            if (mm.getProductCategoryItem().isIsactive()) {
                                                productData.add(mm);
                                            }
                                        }
                                    }
                                    // The regrouped items refill productDataItems in place, the
                                    // object adapter1 was built on. A parse error lands in the
                                    // catch below and leaves the list cleared.
                                    productDataItems.addAll(reArrangeList(productData));
                                    adapter1.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                            }
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, throwable -> {
                    // On failure the results frame, the tag block and the no-result message are
                    // all shown, and the progress indicators stop.
                    throwable.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    main_recy_frame.setVisibility(View.VISIBLE);
                    viewHolder.tag_group_linear.setVisibility(View.VISIBLE);
                    viewHolder.no_res_msg.setVisibility(View.VISIBLE);
                }, () -> runOnUiThread(() -> {
                    // On completion the results frame replaces the recent list. The tag block and
                    // no-result message are shown only when no product was kept, for instance when
                    // the server matched nothing.
                    main_recy_frame.setVisibility(View.VISIBLE);
                    rec_recy_frame.setVisibility(View.GONE);
                    if (productDataItems.size() == 0) {
                        viewHolder.tag_group_linear.setVisibility(View.VISIBLE);
                        viewHolder.no_res_msg.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tag_group_linear.setVisibility(View.GONE);
                        viewHolder.no_res_msg.setVisibility(View.GONE);
                    }
                }));


    }


    /**
     * Groups products by category name, sorts each group by product name, then joins the groups in
     * category-name order. Both sorts use case-sensitive String.compareTo, so "Zinnia" comes
     * before "aster". Example: Rose and Lily in "Roses" plus Aster in "Mixed" yields Aster, Lily,
     * Rose.
     */
    private ArrayList<ProductItem> reArrangeList(ProductData productDataItem) {
        ArrayList<ProductItem> productItems = new ArrayList<>();
        Map<String, ArrayList<ProductItem>> map = new HashMap<String, ArrayList<ProductItem>>();
        for (ProductItem productItem : productDataItem) {
            String cat = productItem.getProductCategoryItem().getCategoryname();
            if (!map.containsKey(cat)) {
                ArrayList<ProductItem> productData = new ArrayList<>();
                productData.add(productItem);
                map.put(cat, productData);
            } else {
                map.get(cat).add(productItem);
            }
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            ArrayList list = (ArrayList) pair.getValue();

            Collections.sort(list, new Comparator<ProductItem>() {
                @Override
                public int compare(ProductItem lhs, ProductItem rhs) {
                    return lhs.getProductname().compareTo(rhs.getProductname());
                }
            });
        }

        // The HashMap keeps no order, so this TreeMap copy is what sorts the categories. A null
        // category name makes the copy throw, and the caller's catch absorbs that.
        Map<String, ArrayList<ProductItem>> treeMap = new TreeMap<String, ArrayList<ProductItem>>(map);
        Iterator it1 = treeMap.entrySet().iterator();
        while (it1.hasNext()) {
            Map.Entry pair = (Map.Entry) it1.next();
            productItems.addAll((ArrayList) pair.getValue());
        }

        return productItems;
    }

    /**
     * Set false whenever a new request or text change starts, and true once a 200 response has
     * been applied.
     */
    private boolean isEntered = false;

    /**
     * Hides the progress bar, then on the UI thread replaces the whole screen with the offline
     * layout. Unless the activity is finishing, it also shows a dialog that leads to the system
     * settings.
     */
    @Override
    public void onInternetUnavailable() {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideToolBar();
                View v = LayoutInflater.from(FlowerFilterActivity.this).inflate(R.layout.no_internet_layout, null, false);
                inflateContentView(v);
                TextView retry = (TextView) v.findViewById(R.id.retry_btn);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry restarts this activity from its own intent with no transition
                        // animation on either side, so the screen is rebuilt from onCreate.
                        FlowerFilterActivity.this.finish();
                        FlowerFilterActivity.this.overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // A dialog needs a live window, so none is shown once the activity is finishing.
                if (!isFinishing()) {
                    createAlertDialog();
                }
            }
        });
    }

    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.connection_unavailable_tilte));
        builder.setMessage(getString(R.string.connection_unavailable_txt));
        builder.setPositiveButton(getString(R.string.open_settings_txt), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Holds the three views that FlowerFilterActivity$ViewHolder_ViewBinding assigns when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tag_group_linear)
        LinearLayout tag_group_linear;
        @BindView(R.id.no_res_msg)
        LinearLayout no_res_msg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending search stops its handlers from touching views after the activity
        // is destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

}
