/*
 * Shows a selectable list of purposes and turns the chosen ones into product ids, which a filter
 * screen receives as a result. onCreate builds the view and injects dependencies. It then requests
 * the purpose table and binds an adapter over the shared meaningFilters list, which the response
 * fills later. Taps toggle each row's selected flag. Pressing done collects the selected ids and
 * names. With nothing chosen it returns at once; otherwise it first queries the product-to-purpose
 * table and stores the matching product ids in Constant.filterModel, then finishes with RESULT_OK.
 */
package com.quameno.activity.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.MeaningFilterAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.MeaningFilter;
import com.quameno.model.MeaningFilters;
import com.quameno.model.MeaningListData;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.RecyclerItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MeaningFilterActivity extends BaseActivity {

    /**
     * Set in initView and read by prepareMeaningListAdapter and the click handlers, so initView
     * must run before either.
     */
    ViewHolder viewHolder;
    /**
     * Reassigned to the adapter's list on every row tap.
     */
    ArrayList<MeaningFilter> arrayList;
    MeaningFilterAdapter mMeaningFilterAdapter;
    @Inject NavigationHelper navigationHelper;
    @Inject RestApi mRestApi;

    /**
     * Created once in the constructor and passed to MeaningFilterAdapter. The purpose response is
     * added to it with addAll, and the done handler reads the selection from it, so the list is
     * changed in place rather than reassigned.
     */
    MeaningFilters meaningFilters;
    CustomProgressDialog mCustomProgressDialog;
    ArrayList<MeaningListData> mMeaningList = new ArrayList<>();
    MeaningListData mMeaningListData;

    /**
     * Purpose ids and descriptions of the selected rows, rebuilt on each done press and returned
     * as the meaning_id and meaning_name extras. Their indexes line up because both are appended
     * in the same loop.
     */
    ArrayList<Integer> selected_item = new ArrayList<>();
    ArrayList<String> selected_item_name = new ArrayList<>();

    public MeaningFilterActivity() {
        meaningFilters = new MeaningFilters();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getResources().getString(R.string.meaning));
        // Must precede prepareMeaningData, which calls mRestApi. The click handlers set up in
        // initView read injected fields only when tapped, so running initView earlier is fine.
        MainApplication.getInstance().getMainComponent().inject(this);
        // Created before the request so the dialog can be shown; a null dialog would simply be
        // skipped by the checks.
        mCustomProgressDialog = new CustomProgressDialog(this);
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Results come back through the main thread's queue after onCreate returns, so the adapter
        // created on the next line exists before any callback uses it.
        prepareMeaningData();
        prepareMeaningListAdapter();
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressLint("CheckResult")
    private void prepareMeaningData() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        String limit[] = {"producttopurpose_by_purposeidfk"};
        // Fetches the purpose table on an io thread and handles the result on the main thread. The
        // three lambdas are the success, error and completion callbacks.
        mRestApi.getTableRequest("","YOUR_API_KEY","purpose")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // Only status 200 counts as success; every other status is parsed as an error
                    // body.
                    if (response.code() == 200) {
                        try {
                            ResponseObject<MeaningFilters> responseObject = new ResponseObject<>();
                            responseObject.parseApiData(response.body(), MeaningFilters.class);
                            // Rows already chosen in the shared filter model are marked before
                            // they are appended, so reopening the screen shows earlier choices
                            // checked.
                            meaningFilters.addAll(setSelectedList(responseObject.getModel()));
                        } catch (Exception e) {
                            reportException(e);
                        } finally {
                            // The dialog is dismissed whether parsing succeeded or threw.
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                        }
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();

                            // If the error body cannot be parsed or has no error object, the
                            // exception is only printed and no message is shown.
                            errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                            showSnack(errorResponseObject.getError().getMessage(), true);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    showSnack(getString(R.string.something_went_wrong), true);
                }, () -> runOnUiThread(() -> {
                            mMeaningFilterAdapter.notifyDataSetChanged();
                        })
                );

    }

    /**
     * Marks each row whose purpose id appears in Constant.filterModel.purposeId by checking every
     * stored id against every row. Unmatched rows keep the flag they were parsed with. Example:
     * stored ids [3, 7] and rows with ids 1, 3 and 5 mark only the row with id 3.
     */
    private MeaningFilters setSelectedList(MeaningFilters model) {
        if (Constant.filterModel.purposeId.size() > 0) {
            for (int i = 0; i < Constant.filterModel.purposeId.size(); i++) {
                for (int j = 0; j < model.size(); j++) {
                    // A difference of zero means the two numeric values are equal; the arithmetic
                    // unboxes both sides.
                    if (Constant.filterModel.purposeId.get(i) - model.get(j).getPurposeid() == 0) {
                        model.get(j).setSelected(true);
                    }
                }
            }
        }
        return model;
    }

    /**
     * Lays the rows out in a vertical list over meaningFilters. It depends on viewHolder, which
     * initView creates.
     */
    private void prepareMeaningListAdapter() {
        LinearLayoutManager verticalStackLayoutManager = new LinearLayoutManager(this);
        verticalStackLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.meanning_filter_recycler.setLayoutManager(verticalStackLayoutManager);
        mMeaningFilterAdapter = new MeaningFilterAdapter(meaningFilters, this);
        viewHolder.meanning_filter_recycler.setAdapter(mMeaningFilterAdapter);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View castView = inflater.inflate(R.layout.activity_meaning_filter, null, false);
        // The inflated layout goes into the base activity's content area, and ViewHolder then
        // binds its views from that same view.
        inflateContentView(castView);
        viewHolder = new ViewHolder(castView);

        viewHolder.meanning_filter_recycler.addOnItemTouchListener(new RecyclerItemClickListener(this, viewHolder.meanning_filter_recycler,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        arrayList = new ArrayList<>();
                        arrayList = mMeaningFilterAdapter.getColorList();
                        // Flips the tapped row's flag in the adapter's own list and hands the list
                        // back through refreshList to redraw it.
                        if (arrayList.get(position).isSelected()) {
                            arrayList.get(position).setSelected(false);
                            mMeaningFilterAdapter.refreshList(arrayList);
                        } else {
                            arrayList.get(position).setSelected(true);
                            mMeaningFilterAdapter.refreshList(arrayList);
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));

        viewHolder.tv_done.setOnClickListener(view -> {
            // Each press rebuilds the selection from scratch, so ids, names and the shared
            // productIdsPerPurpose hold nothing from earlier presses.
            selected_item.clear();                                  // Creating New Searching, Clearing Stock
            Constant.filterModel.productIdsPerPurpose.clear();      // Creating New Searching, Clearing Stock
            selected_item_name.clear();
            String commaSeparatedIds = "";
            for (int i = 0; i < meaningFilters.size(); i++) {
                MeaningFilter meaning = meaningFilters.get(i);
                if (meaning.isSelected()) {
                    // Builds the comma list without a leading comma. Selected ids 2 and 5 give
                    // "2,5" and the filter purposeidfk IN (2,5).
                    commaSeparatedIds += (commaSeparatedIds.isEmpty() ? "" : ",") + meaning.getPurposeid();
                    selected_item.add(meaning.getPurposeid());
                    selected_item_name.add(meaning.getPurposedesc());
                }
            }
            String filter = "purposeidfk IN (" + commaSeparatedIds + ")";
            // With nothing selected no request is made: the result carries empty lists and
            // productIdsPerPurpose stays cleared.
            if(commaSeparatedIds.isEmpty()) {
                Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                intent.putIntegerArrayListExtra("meaning_id", selected_item);
                intent.putStringArrayListExtra("meaning_name", selected_item_name);
                setResult(Activity.RESULT_OK, intent);
                navigationHelper.finish(this);
            } else {
                // In this branch the activity finishes only from the success path of fetchIds.
                fetchIds("producttopurpose", filter);
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.meanning_filter_recycler)
        RecyclerView meanning_filter_recycler;

        @BindView(R.id.tv_done)
        TextView tv_done;

        /**
         * ButterKnife.bind fills both annotated fields from the given view; a missing view fails
         * here at construction.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Requests the productidfk column of the rows in table that match filter and appends the
     * distinct ids to Constant.filterModel.productIdsPerPurpose. It then finishes with the current
     * selection. On any failure a generic message is shown and the screen stays open.
     */
    @SuppressLint("CheckResult")
    private void fetchIds(String table, String filter) {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        mRestApi.getTableFieldsWithFilter("","YOUR_API_KEY", table, "productidfk", filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.code() == 200) {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        try {
                            // The body is read as a JSON object whose resource array holds one
                            // object per row. A missing key or a non-integer id throws into the
                            // catch below.
                            String data = response.body().string();
                            JSONObject obj = new JSONObject(data);
                            JSONArray jsonArray = obj.getJSONArray("resource");

                            // The set drops duplicates, since one product can link to several
                            // chosen purposes. Rows with ids 4, 4 and 9 add only two ids.
                            Set<Integer> productIds = new HashSet<>();
                            if (jsonArray.length() > 0) {
                                for(int i=0; i<jsonArray.length(); i++) {
                                    productIds.add(jsonArray.getJSONObject(i).getInt("productidfk"));
                                }
                                // Appends to a list that the done press cleared, so it holds only
                                // this query's ids.
                                Constant.filterModel.productIdsPerPurpose.addAll(productIds);
                                System.out.println("Meaning OCCASION : After apply filter : Total products = " +Constant.filterModel.productIdsPerPurpose.size());
                                for(int i=0; i<Constant.filterModel.productIdsPerPurpose.size(); i++) {
                                    System.out.println("prodct id = "+Constant.filterModel.productIdsPerPurpose.get(i));
                                }
                            }
                            // The result is set even when the array is empty, which leaves
                            // productIdsPerPurpose empty.
                            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
                            intent.putIntegerArrayListExtra("meaning_id", selected_item);
                            intent.putStringArrayListExtra("meaning_name", selected_item_name);
                            setResult(Activity.RESULT_OK, intent);
                            navigationHelper.finish(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            showSnack(getString(R.string.something_went_wrong), true);
                        }
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                            errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                            // The server's message is only logged; the user sees the generic text.
                            System.err.println(errorResponseObject.getError().getMessage());
                            showSnack(getString(R.string.something_went_wrong), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    showSnack(getString(R.string.something_went_wrong), true);
                }, () -> runOnUiThread(() -> {
                }));
    }
}
