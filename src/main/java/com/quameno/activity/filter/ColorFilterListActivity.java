/*
 * Shows the item colours for a filter screen, lets the user toggle any of them, and returns the
 * chosen ids and names to the calling activity. onCreate builds the views and the adapter over
 * colorModels and starts the colour fetch. The fetch fills colorModels, pre-marking colours
 * already in Constant.filterModel.colorId, and the adapter is refreshed once the stream completes.
 * Taps toggle a colour's selected flag through the adapter. The done button gathers every selected
 * entry of colorModels into the result intent and then finishes.
 */
package com.quameno.activity.filter;

import android.annotation.SuppressLint;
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
import com.quameno.adapter.ColorFilterAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.ColoModels;
import com.quameno.model.ColorListData;
import com.quameno.model.ColorModel;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.RecyclerItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ColorFilterListActivity extends BaseActivity {

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    RestApi mRestApi;

    ColorFilterListActivity.ViewHolder viewHolder;

    ColorFilterAdapter mColorFilterAdapter;

    /**
     * Replaced with the adapter's list on every row tap.
     */
    ArrayList<ColorModel> mColorList = new ArrayList<>();

    ColorListData mColorListData;

    /**
     * Given to the adapter and filled by the fetch; the done button reads selections from this
     * list.
     */
    ColoModels colorModels = new ColoModels();

    ArrayList<String> selected_color_list = new ArrayList<>();

    CustomProgressDialog mCustomProgressDialog;

    /**
     * Rebuilt on each done tap as parallel lists, where the id and the name at the same index
     * belong to the same colour.
     */
    ArrayList<Integer> selected_item = new ArrayList<>();
    ArrayList<String> selected_item_name = new ArrayList<>();



    /**
     * initView must run before prepareColorListAdapter, which uses viewHolder. Injection and the
     * progress dialog must exist before prepareColorData, which calls mRestApi and shows the
     * dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getResources().getString(R.string.color));
        hideUnderline();
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog = new CustomProgressDialog(this);
        // Resolves the back arrow drawable by name at run time; the header click then acts as
        // back.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
        prepareColorData();
        prepareColorListAdapter();

    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Fetches the colour table on an io thread and handles each result on the main thread. A 200
     * response is parsed into ColoModels, marked against the current filter and added to
     * colorModels. Any other code has its error body parsed and shown in a snackbar, and parse
     * failures are only logged. A thrown error hides the dialog and shows its message when there
     * is one. The adapter is refreshed only in the completion callback, not in the success branch.
     */
    @SuppressLint("CheckResult")
    private void prepareColorData() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
             mCustomProgressDialog.show();
        }
        mRestApi.getTableDataFromTable("YOUR_API_KEY", "itemcolor")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(colorResponse -> {
                    if (colorResponse.code() == 200) {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                             mCustomProgressDialog.dismiss();
                        }
                        ResponseObject<ColoModels> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(colorResponse.body(), ColoModels.class);
                        ColoModels colorData = responseObject.getModel();
                        // Selections from the current filter are applied before the colours are
                        // added to the list the adapter shows.
                        colorModels.addAll(setSelectedList(colorData));
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                 mCustomProgressDialog.dismiss();
                            }
                            ErrorResponseObject error = new ErrorResponseObject().parseErrorData(colorResponse.errorBody());
                            showSnack(error.getError().getMessage(), true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }


                }, throwable -> {
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    if (throwable.getMessage() != null) {
                        showSnack(throwable.getMessage(), true);
                    }
                }, () -> runOnUiThread(() -> mColorFilterAdapter.notifyDataSetChanged()));
    }

    // Marks the colours already chosen in the current filter as selected.
    private ColoModels setSelectedList(ColoModels colorModels) {
        // Compares every filter id with every colour id using equals. An id with no matching
        // colour is ignored, and the list comes back unchanged when the filter holds none. For
        // example, filter ids [3, 7] against colours with ids 1 to 5 mark only the colour with id
        // 3. The same object that was passed in is returned.
        if (Constant.filterModel.colorId.size() > 0) {
            for (int i = 0; i < Constant.filterModel.colorId.size(); i++) {
                for (int j = 0; j < colorModels.size(); j++) {
                    if (Constant.filterModel.colorId.get(i).equals(colorModels.get(j).getId())) {
                        colorModels.get(j).setSelected(true);
                    }
                }
            }

        }
        return colorModels;
    }

    /**
     * Case-insensitive lookup of a colour name in Constant.filterModel.colorName. It returns true
     * at the first match, and false when the list is empty.
     */
    private boolean isColorSelected(String s) {
        boolean isSelected = false;
        for (int i = 0; i < Constant.filterModel.colorName.size(); i++) {
            if (s.equalsIgnoreCase(Constant.filterModel.colorName.get(i))) {
                isSelected = true;
                break;

            }
        }
        return isSelected;
    }

    /**
     * Inflates the layout into the base content area, binds the holder, and wires the row tap and
     * the done button.
     */
    private void initView() {
        final View myView = LayoutInflater.from(this).inflate(R.layout.activity_color_filter_list, null, false);
        inflateContentView(myView);
        viewHolder = new ColorFilterListActivity.ViewHolder(myView);
        viewHolder.color_filter_recycler.addOnItemTouchListener(new
                RecyclerItemClickListener(this, viewHolder.color_filter_recycler,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // Each tap flips the selected flag of the tapped row in the adapter's list
                        // and hands the list back so the row redraws.
                        mColorList = new ArrayList<>();
                        mColorList = mColorFilterAdapter.getColorList();
                        if (mColorList.get(position).isSelected()) {
                            mColorList.get(position).setSelected(false);
                            mColorFilterAdapter.refreshList(mColorList);
                        } else {
                            mColorList.get(position).setSelected(true);
                            mColorFilterAdapter.refreshList(mColorList);
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));

        viewHolder.tv_done.setOnClickListener(v -> {
            // Cleared first so that a repeated tap does not append the same colours twice.
            selected_item.clear();
            selected_item_name.clear();
            for (int i = 0; i < colorModels.size(); i++){
                ColorModel colorModel = colorModels.get(i);
                if(colorModel.isSelected()){

                    selected_item.add(colorModel.getId());
                    selected_item_name.add(colorModel.getColorname());
                }

            }
            // Returns the selection with RESULT_OK under the keys color_id and color_name. The
            // result goes to the activity that started this one, whatever class the intent names.
            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
            intent.putIntegerArrayListExtra("color_id", selected_item);
            intent.putStringArrayListExtra("color_name", selected_item_name);
            setResult(RESULT_OK, intent);
            navigationHelper.finish(this);

        });
    }

    private void prepareColorListAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.color_filter_recycler.setLayoutManager(layoutManager);
        mColorFilterAdapter
                = new ColorFilterAdapter(this, colorModels);
        viewHolder.color_filter_recycler.setAdapter(mColorFilterAdapter);

    }


    /**
     * Holds the two views that ButterKnife binds from the layout passed to the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.color_filter_recycler)
        RecyclerView color_filter_recycler;
        @BindView(R.id.tv_done)
        TextView tv_done;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
