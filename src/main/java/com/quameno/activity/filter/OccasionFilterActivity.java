/*
 * Screen for choosing occasions as part of a product filter. onCreate builds the views, injects
 * dependencies and starts loading the occasion table, marking occasions the current global filter
 * already holds. Taps toggle each row's selected flag. Done collects the selected ids and names,
 * and if any exist, asks the server for every product linked to them and stores those ids in
 * Constant.filterModel.productIdsPerOccasion. It then returns the ids and names as the activity
 * result and finishes. The screen stays open with a snack message if a request fails.
 */
package com.quameno.activity.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.quameno.adapter.OccasionFilterAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.MeaningListData;
import com.quameno.model.OccasionModel;
import com.quameno.model.OccasionModels;
import com.quameno.model.ProductItem;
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

public class OccasionFilterActivity extends BaseActivity {
    OccasionFilterActivity.ViewHolder viewHolder;
    MeaningListData mMeaningListData;
    ArrayList<MeaningListData> mMeaningList = new ArrayList<>();
    OccasionFilterAdapter mOccasionFilterAdapter;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * selected_item and selected_item_name are filled together in the same loop, so equal indexes
     * describe the same occasion.
     */
    ArrayList<Integer> selected_item = new ArrayList<>();
    ArrayList<String> selected_item_name = new ArrayList<>();
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi mRestApi;

    ArrayList<OccasionModel> arrayList;

    ArrayList<ProductItem> selectedProductsPerOccasion = new ArrayList<>();

    /**
     * Single list shared by the adapter and the Done handler; loaded rows are appended to it
     * rather than replacing it.
     */
    OccasionModels occasionModels = new OccasionModels();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built before injection; the listeners set up there read mRestApi and
        // navigationHelper only when tapped, after injection has run.
        initView();

        setTitle(getResources().getString(R.string.occassion));

        MainApplication.getInstance().getMainComponent().inject(this);


        mCustomProgressDialog = new CustomProgressDialog(OccasionFilterActivity.this);


        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));

        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // The request is asynchronous and its results are delivered on the main thread after
        // onCreate returns. The adapter created on the next line therefore already exists when the
        // callbacks touch it.
        prepareOccasionData();
        prepareOccasionListAdapter();
    }

    @SuppressLint("CheckResult")
    private void prepareOccasionData() {
        // The request is sent only while the progress dialog is not showing.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mRestApi.getTableRequest("",
                    "YOUR_APP_KEY",
                    "occasion"
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
            ).subscribe(
                    o -> {
                        Response<ResponseBody> Temp_Response = (Response<ResponseBody>) o;
                        // Only HTTP 200 counts as success; any other code goes to the error
                        // branch.
                        if (Temp_Response.code() == 200) {
                            try {
                                ResponseObject<OccasionModels> apiResponse = new ResponseObject<>();
                                apiResponse.parseApiData(Temp_Response.body(), OccasionModels.class);
                                // Parsed occasions are marked against the current filter, then
                                // appended to occasionModels, the list handed to the adapter.
                                occasionModels.addAll(setSelectedList(apiResponse.getModel()));
                            } catch (Exception e) {
                                // A parse failure is reported, and the finally block still
                                // dismisses the dialog.
                                BaseActivity.reportException(e);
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
                                ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                                // The server's own error message is shown. If the error body
                                // cannot be parsed, the exception is only printed and no snack
                                // appears.
                                String message = errorResponseObject.parseErrorData(Temp_Response.errorBody()).getError().getMessage();
                                showSnack(message, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    throwable -> {
                        throwable.printStackTrace();
                        showSnack(getString(R.string.something_went_wrong), true);
                    },
                    () -> {
                        // Completion redraws the list once the loaded rows have been appended.
                        // Because delivery is already on the main thread, runOnUiThread runs the
                        // block at once.
                        runOnUiThread(() -> mOccasionFilterAdapter.notifyDataSetChanged());
                    }
            );
        }
    }

    // Marks the occasions already chosen in the current filter as selected.
    private OccasionModels setSelectedList(OccasionModels occasionModels1) {

        // Sets selected only for ids present in both lists and never clears a flag. Example:
        // occasionIds [3, 7] and loaded ids 1, 3, 5 mark only id 3, and 7 is ignored. An empty
        // occasionIds returns the list unchanged.
        if (Constant.filterModel.occasionIds.size() > 0) {
            for (int i = 0; i < Constant.filterModel.occasionIds.size(); i++) {
                for (int j = 0; j < occasionModels1.size(); j++) {
                    // Subtracting the two ids and testing for zero compares them by numeric value.
                    if (Constant.filterModel.occasionIds.get(i) - occasionModels1.get(j).getId() == 0) {
                        occasionModels1.get(j).setSelected(true);
                    }
                }
            }
        }
        return occasionModels1;
    }


    private void prepareOccasionListAdapter() {

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // viewHolder is set in initView, so this must run after initView.
        viewHolder.occasion_filter_recycler.setLayoutManager(mLayoutManager1);
        mOccasionFilterAdapter = new OccasionFilterAdapter(occasionModels, this);
        viewHolder.occasion_filter_recycler.setAdapter(mOccasionFilterAdapter);
    }


    private void initView() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_occasion_filter, null, false);
        inflateContentView(contentView);
        // Creating the holder binds its views through Butter Knife; viewHolder's fields are
        // unusable before this line.
        viewHolder = new OccasionFilterActivity.ViewHolder(contentView);

        viewHolder.occasion_filter_recycler.addOnItemTouchListener(
                new RecyclerItemClickListener(this, viewHolder.occasion_filter_recycler, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        arrayList = new ArrayList<>();
                        arrayList = mOccasionFilterAdapter.getColorList();

                        // Flips the tapped row's flag on the list getColorList returns, then hands
                        // that list back through refreshList.
                        if (arrayList.get(position).isSelected()) {
                            arrayList.get(position).setSelected(false);
                            mOccasionFilterAdapter.refreshList(arrayList);
                        } else {

                            arrayList.get(position).setSelected(true);
                            mOccasionFilterAdapter.refreshList(arrayList);

                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );


        viewHolder.tv_done.setOnClickListener(
                view -> {
                    // Results from an earlier tap are cleared first, including the global
                    // productIdsPerOccasion, so repeated taps do not pile up ids.
                    selected_item.clear();
                    Constant.filterModel.productIdsPerOccasion.clear();
                    selected_item_name.clear();

                    StringBuilder temp = new StringBuilder();

                    for (int i = 0; i < occasionModels.size(); i++) {

                        OccasionModel model = occasionModels.get(i);

                        if (model.isSelected()) {
                            // A comma goes before every id but the first. Example: selected ids 2
                            // and 9 give "2,9", so filter becomes "occasionidfk IN (2,9)".
                            temp.append(temp.toString().isEmpty() ? "" : ",").append(model.getId());
                            selected_item.add(model.getId());
                            selected_item_name.add(model.getName());
                            System.out.println("FILTER OCCASION : occasion id = " + model.getId() + " , occasion name =  " + model.getName());
                        }
                    }

                    String filter = "occasionidfk IN (" + temp.toString() + ")";

                    // With nothing selected, no request is made. The result carries empty lists,
                    // and productIdsPerOccasion stays empty from the clear above.
                    if (temp.toString().isEmpty()) {
                        Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                        i.putIntegerArrayListExtra("occasion_ids", selected_item);
                        i.putStringArrayListExtra("ocassion_name", selected_item_name);
                        setResult(Activity.RESULT_OK, i);
                        navigationHelper.finish(OccasionFilterActivity.this);
                    } else {
                        // With a selection, the result is set only after the product lookup
                        // answers.
                        fetchIds("producttooccasion", filter);
                    }

                }
        );
    }

    @SuppressLint("CheckResult")
    private void fetchIds(String dbTableSelectedOccasion, String filter) {

        // The dialog is shown only if it is not already up; each branch below dismisses it.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();


        // Asks for the productidfk column of the given table, limited to rows matching filter.
        mRestApi.getTableFieldsWithFilter("",
                "YOUR_APP_KEY",
                dbTableSelectedOccasion, "productidfk",
                filter
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()
        ).subscribe(o -> {
                    Response<ResponseBody> Temp_Response = (Response<ResponseBody>) o;

                    if (Temp_Response.code() == 200) {

                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }

                        try {
                            String responseStr = Temp_Response.body().string();
                            System.out.println("OccasionFilterActivity.fetchIds = " + responseStr);
                            JSONObject jsonObject = new JSONObject(responseStr);
                            JSONArray jArray = jsonObject.getJSONArray("resource");
                            // A product linked to several selected occasions comes back once per
                            // link. Example: product 5 tied to occasions 2 and 9 appears twice in
                            // resource but once in the set.
                            Set<Integer> integerSet = new HashSet<>();
                            // An empty resource array adds no product ids, but the activity still
                            // returns the selected occasions and finishes.
                            if (jArray.length() > 0) {
                                for (int i = 0; i < jArray.length(); i++) {
                                    integerSet.add(jArray.getJSONObject(i).getInt("productidfk"));
                                }

                                // Ids are gathered in the set before this addAll, so a failure
                                // inside the loop adds none. Their order follows the HashSet's
                                // iteration, not the server's.
                                Constant.filterModel.productIdsPerOccasion.addAll(integerSet);

                                System.out.println("FILTER OCCASION : After apply filter : Total products = " + Constant.filterModel.productIdsPerOccasion.size());

                                for (int i = 0; i < Constant.filterModel.productIdsPerOccasion.size(); i++) {
                                    System.out.println("prodct id = " + Constant.filterModel.productIdsPerOccasion.get(i));
                                }
                            }
                            // The caller must read the same extra keys, "occasion_ids" and
                            // "ocassion_name", as spelled here.
                            Intent i = new Intent(getApplicationContext(), FilterActivity.class);
                            i.putIntegerArrayListExtra("occasion_ids", selected_item);
                            i.putStringArrayListExtra("ocassion_name", selected_item_name);
                            setResult(Activity.RESULT_OK, i);
                            navigationHelper.finish(OccasionFilterActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            showSnack(getString(R.string.something_went_wrong), true);
                        }
                    } else {
                        // For a non-200 reply, the server message is only printed and the user
                        // sees the generic text. If the error body cannot be parsed, no snack is
                        // shown.
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }

                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();

                            System.err.println(errorResponseObject.parseErrorData(Temp_Response.errorBody()).getError().getMessage());
                            showSnack(getString(R.string.something_went_wrong), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                },
                throwable -> {
                    // A network or stream failure closes the dialog and keeps the screen open so
                    // the user can tap Done again.
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    showSnack(getString(R.string.something_went_wrong), true);
                },
                () -> {
                    runOnUiThread(() -> {
                    });
                }
        );

    }

    static class ViewHolder {
        /**
         * Each annotated field is filled by the generated binding class when ButterKnife.bind runs
         * in the constructor.
         */
        @BindView(R.id.occasion_filter_recycler)
        RecyclerView occasion_filter_recycler;
        @BindView(R.id.tv_done)
        TextView tv_done;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
