/*
 * Shows the user's saved designs in a two-column grid, loads them from the REST backend together
 * with their bouquet records, and deletes them on request. When the fragment's view is ready, it
 * either fills mDesignDataList from the application-wide cached DesignModel or calls
 * callDesignData, which fetches the mydesign table and then hands off to fetchBouquetData.
 * fetchBouquetData attaches each design's bouquet, keeps the entries not marked deleted, and
 * writes a copy back to the application cache. Delete requests arrive over the Otto bus and go
 * through deleteDesign. A call that finds no logged-in session asks the SessionController for one
 * and sets a pending flag, and onPause/onResume use that flag to replay the call.
 */
package com.quameno.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.design.DesignActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.DesignGridAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.model.BouquetItems;
import com.quameno.model.DesignData;
import com.quameno.model.DesignModel;
import com.quameno.model.DesignOperationWrapper;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.DeleteDesignItem;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.ItemClickSupport;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Also registered as the network layer's connection listener, so it can swap in a no-internet
 * screen when a request finds no connection.
 */
public class DesignFragment extends BaseFragment implements NetworkServiceGenerator.InternetConnectionListener {

    @BindView(R.id.fragment_design_gridview)
    RecyclerView fragment_design_gridview;
    @BindView(R.id.design_refresh_layout)
    SwipeRefreshLayout design_refresh_layout;
    /**
     * Set in onCreate by casting the host activity; each network method reads the session token
     * and SessionController from it.
     */
    HomeActivity activity;
    /**
     * Backing list handed to the grid adapter. Deletion positions index into it, and after a fetch
     * it holds only designs whose isdeleted value is not 1.
     */
    ArrayList<DesignData> mDesignDataList = new ArrayList<>();

    DesignGridAdapter mDesignGridAdapter;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi restApi;
    @Inject
    Bus bus;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Raw result of the last mydesign fetch; fetchBouquetData changes it in place by attaching
     * bouquets and reversing its order.
     */
    DesignModel mDesignModel;
    /**
     * Last delete event received from the bus; its position is reused when a deferred delete is
     * replayed in onResume.
     */
    DesignOperationWrapper mDesignOperationWrapper;

    Unbinder unbinder;
    /**
     * Read from the "design_fragment" argument; together with savedDesignModel it decides whether
     * the cached list is used instead of a network fetch.
     */
    private boolean isClickedToDesign = false;
    /**
     * Snapshot of the application's cached model taken once in onCreate; later setDesignModel
     * calls do not change this reference.
     */
    DesignModel savedDesignModel;
    /**
     * Computed in onPause from the pending flags and consumed in onResume.
     */
    private Step step = Step.AUTO;
    /**
     * Set when a call was deferred to wait for a session, so the call can be replayed after the
     * fragment resumes.
     */
    private boolean isCallForData = false;
    private boolean isCallForDelete = false;

    /**
     * AUTO does nothing on resume, GET re-runs the design fetch, and DELETE re-runs the last
     * delete.
     */
    private enum Step {
        AUTO, GET, DELETE
    }

    /**
     * Builds a dialog with one positive button that opens the system settings screen; no negative
     * button is set.
     */
    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.connection_unavailable_tilte);
        builder.setMessage(R.string.connection_unavailable_txt);
        builder.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }

        });

        builder.create().show();
    }

    /**
     * Called through the listener registered in onCreate. It dismisses any loader and replaces the
     * activity's content with the no-internet layout.
     */
    @Override
    public void onInternetUnavailable() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        // The view work is posted to the UI thread so it runs on the main thread whichever thread
        // the listener fires on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideToolBar();
                LayoutInflater inflater = LayoutInflater.from(activity);
                View noInternetView = inflater.inflate(R.layout.no_internet_layout, null, false);
                activity.inflateContentView(noInternetView);
                TextView retry_btn = (TextView) noInternetView.findViewById(R.id.retry_btn);
                retry_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts the activity with its own intent. The
                        // overridePendingTransition(0, 0) calls around the finish and the start
                        // turn off the animations, so the restart looks like an in-place reload.
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        startActivity(activity.getIntent());
                        activity.overridePendingTransition(0, 0);
                    }
                });
                // Showing a dialog on an activity that is finishing fails with a window token
                // error, so the dialog is shown only while the activity is still live.
                if (!activity.isFinishing()) {
                    createAlertDialog();
                }

            }
        });
    }

    @Override
    public void onSessionFetched() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields (navigationHelper, restApi, bus) are empty until this injection runs,
        // so it must come before any use of them.
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        // Assumes the host is a HomeActivity; any other host throws ClassCastException here.
        activity = (HomeActivity) getActivity();
        savedDesignModel = MainApplication.getInstance().getDesignModel();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            isClickedToDesign = getArguments().getBoolean("design_fragment");
        }
        View rootView = inflater.inflate(R.layout.fragment_design, container, false);
        // Views must be bound before the click listener and the refresh listener below are
        // attached; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        ItemClickSupport.addTo(fragment_design_gridview).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Only the first cell is handled here. It clears the global MYARRANGEMENT and
                // isEditDesign flags, then navigates to DesignActivity with fromDesign set to
                // true.
                switch (position) {
                    case 0:
                        Constant.MYARRANGEMENT = false;
                        Constant.isEditDesign = false;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fromDesign", true);

                        navigationHelper.navigate(activity, DesignActivity.class, false, bundle);
                        break;
                }

            }
        });

        // Pull-to-refresh refetches without the progress dialog, because the refresh spinner
        // already shows progress; the spinner is stopped when the bouquet fetch completes or the
        // design fetch errors.
        design_refresh_layout.setOnRefreshListener(() -> {callDesignData(false);});
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built first so that cached data, if any, is shown straight away. A
        // network fetch with loader follows unless the cache is usable and non-empty. Example:
        // with the argument set and a cached model of 3 items, no fetch is made; with the argument
        // unset, the data is fetched. The size check runs only when toLoadFromSavedData returned
        // true, so savedDesignModel is non-null there.
        prepareCreationGridAdapter();
        if (!toLoadFromSavedData() || savedDesignModel.size() == 0) {
            callDesignData(true);
        }

    }

    /**
     * Returns true only when the argument flag is set and a cached model exists; any exception is
     * reported and the method returns false.
     */
    public boolean toLoadFromSavedData() {
        boolean isLoadable = false;
        try {
            if (isClickedToDesign && savedDesignModel != null) {
                isLoadable = true;
            }
        } catch (Exception e) {
            BaseActivity.reportException(e);
        }

        return isLoadable;
    }

    @Override
    public void onPause() {

        // Turns a pending flag into a step and clears the flag. A pending fetch wins over a
        // pending delete, and with neither pending the step is AUTO.
        if (isCallForData) {
            step = Step.GET;
            isCallForData = false;
        } else if (isCallForDelete) {
            step = Step.DELETE;
            isCallForDelete = false;
        } else {
            step = Step.AUTO;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        switch (step) {
            case AUTO:

                break;
            case GET:
                // If there is still no session after returning, the user is sent home; otherwise
                // the fetch is replayed with the loader.
                if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
                    activity.goToHome();

                } else {
                    callDesignData(true);
                }

                break;
            case DELETE:

                // The delete is replayed only when logged in, using the position from the last bus
                // event; otherwise nothing happens on resume.
                if (((HomeActivity) activity).localPreference.isLoggedIn()) {
                    deleteDesign(mDesignOperationWrapper.getPosition());

                }

                break;
        }

    }

    /**
     * With no session, marks the delete as pending, requests a session without a callback, and
     * returns. Otherwise it PATCHes the mydesign record instead of removing it: the request
     * carries the item's id and the global Constant.isDeletedConfirmed, and fetches later filter
     * out entries whose isdeleted value is 1.
     */
    final void deleteDesign(final int position) {
        if(!((HomeActivity) activity).localPreference.isLoggedIn()){
            isCallForDelete = true;
            ((HomeActivity)activity).sessionController.getSession(null);
            return;
        }
        isCallForDelete = false;
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        Observable<Response<ResponseBody>> deleteObservable = restApi.patchTableRequest(((HomeActivity) activity).localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesign", new RequestObject<>(new DeleteDesignItem(mDesignDataList.get(position).getIdmydesign(), Constant.isDeletedConfirmed)));
        // The request runs on the io scheduler and the results are observed on the main thread, so
        // the handlers can touch views directly.
        deleteObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a session error the delete is marked pending, and once a new session is
                    // taken the same position is deleted again.
                    if (((HomeActivity) activity).sessionController.checkSessionError(response)) {
                        isCallForDelete = true;
                        ((HomeActivity) activity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override
                            public void onSessionTaken() {
                                deleteDesign(position);
                            }

                            @Override
                            public void onSessionFaliure() {
                                activity.showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    } else if (response.code() == 200) {
                        // The success body is parsed as JSON first. A body that is not JSON throws
                        // inside the consumer, which RxJava routes to the error handler below, and
                        // the item is then not removed locally.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        showDeletedSnack(position);
                    } else {
                        // For other status codes a generic snack is shown, then the server's error
                        // message is parsed from the error body and shown; parse failures are only
                        // printed.
                        activity.showSnack("Error", true);
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                            errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                            activity.showSnack(errorResponseObject.getError().getMessage(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("", response.message());
                    }
                    System.out.print(response.message());
                }, error -> {
                    // Network or parsing failures print the stack trace and close the loader; the
                    // list is left unchanged.
                    error.printStackTrace();
                    if(mCustomProgressDialog.isShowing()){
                        mCustomProgressDialog.dismiss();
                    }
                }, () -> {
                    /** Called once complete */
                });

    }

    /**
     * Removes the entry at the position and stores a fresh DesignModel copy in the application
     * cache, so later instances start from the reduced list. Example: [A, B, C] with position 1
     * becomes [A, C], and the cache then holds 2 items.
     */
    private void showDeletedSnack(int position) {
        mDesignDataList.remove(position);
        DesignModel updatedDesignModel = new DesignModel();
        updatedDesignModel.addAll(mDesignDataList);
        MainApplication.getInstance().setDesignModel(updatedDesignModel);
        mDesignGridAdapter.refreshList(mDesignDataList);
        activity.showSnack(R.string.deletion_successful, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so delete events posted while the fragment
        // is stopped are not delivered here.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void deleteItem(DesignOperationWrapper mDesignOperationWrapper) {
        this.mDesignOperationWrapper = mDesignOperationWrapper;
        deleteDesign(mDesignOperationWrapper.getPosition());
    }

    private void prepareCreationGridAdapter() {
        fragment_design_gridview.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        fragment_design_gridview.setLayoutManager(layoutManager);
        // Cached entries are copied in before the adapter is built, so the adapter starts with
        // them.
        if (toLoadFromSavedData()) {
            mDesignDataList.clear();
            mDesignDataList.addAll(savedDesignModel);
        }

        mDesignGridAdapter = new DesignGridAdapter((AppCompatActivity) getActivity(), mDesignDataList);
        fragment_design_gridview.setAdapter(mDesignGridAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views become invalid after this; the network callbacks check design_refresh_layout
        // for null before using it.
        unbinder.unbind();
    }

    /**
     * Fetches the user's designs; toShowLoader only controls the progress dialog. With no session,
     * it marks the fetch as pending, requests a session, and returns. On a 200 response it parses
     * the body into mDesignModel and chains fetchBouquetData, which finishes updating the UI.
     */
    final void callDesignData(boolean toShowLoader) {

        if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
            isCallForData = true;
            ((HomeActivity) activity).sessionController.getSession(null);
            return;
        }
        // Asks the backend to include each design's related items, through this relation name, in
        // the same response.
        String[] relationNames = {"mydesignitem_by_idmydesignfk"};
        if (toShowLoader && mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        Observable<Response<ResponseBody>> designObservable = restApi.getTableDataWithTableNameAndRelated(((HomeActivity) activity).localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesign", Constant.Related.getRelated(relationNames));
        designObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (((HomeActivity) activity).sessionController.checkSessionError(response)) {
                        // On a session error the fetch is marked pending and re-run with the same
                        // toShowLoader value once a session is taken.
                        isCallForData = true;
                        ((HomeActivity) activity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override
                            public void onSessionTaken() {
                                callDesignData(toShowLoader);
                            }

                            @Override
                            public void onSessionFaliure() {
                                activity.showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    } else if (response.code() == 200) {
                        try {
                            ResponseObject responseObject = new ResponseObject<DesignModel>();
                            responseObject.parseApiData(response.body(), DesignModel.class);
                            System.out.println(responseObject.getModel());
                            // If parsing throws, the exception is only printed and
                            // fetchBouquetData is not called, so the list is not refreshed.
                            mDesignModel = (DesignModel) responseObject.getModel();
                            fetchBouquetData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                            errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                            activity.showSnack(errorResponseObject.getError().getMessage(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
                    // On a failure both the loader and the refresh spinner are cleared so that
                    // neither keeps spinning.
                    error.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    if (design_refresh_layout != null && design_refresh_layout.isRefreshing()) {
                        design_refresh_layout.setRefreshing(false);
                    }
                }, () -> {
                    /** Called once complete */
                });
    }

    /**
     * Loads the whole bouquet table and joins it to mDesignModel. Unlike the other two calls, it
     * sets no pending flag when there is no session, so onResume does not replay it.
     */
    final void fetchBouquetData() {
        if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
            ((HomeActivity) activity).sessionController.getSession(null);
            return;
        }
        final BouquetItems bouquetItems = new BouquetItems();
        Observable<Response<ResponseBody>> bouquetObservable = restApi.getTableDataFromTable(((HomeActivity) activity).localPreference.user.getSessionToken(), "YOUR_API_KEY", "bouquet");
        bouquetObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (((HomeActivity) activity).sessionController.checkSessionError(response)) {
                        ((HomeActivity) activity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override
                            public void onSessionTaken() {
                                fetchBouquetData();
                            }

                            @Override
                            public void onSessionFaliure() {
                                activity.showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    } else if (response.code() == 200) {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }

                        try {
                            ResponseObject bouquetResponseObject = new ResponseObject<BouquetItems>();
                            bouquetResponseObject.parseApiData(response.body(), BouquetItems.class);
                            // The container is cleared before filling, so a retried call after a
                            // session refresh does not add to an earlier result.
                            bouquetItems.clear();
                            bouquetItems.addAll((Collection) bouquetResponseObject.getModel());

                            // For each design with a non-null bouquetidfk, scans every bouquet and
                            // attaches the one whose bouquetid matches; if several match, the last
                            // one wins. Example: bouquetidfk 7 with bouquet ids [3, 7] attaches
                            // the second bouquet.
                            for (int i = 0; i < mDesignModel.size(); i++) {
                                DesignData designData = mDesignModel.get(i);
                                if (designData.getBouquetidfk() != null) {
                                    int bouquetidfk = designData.getBouquetidfk();
                                    for (int j = 0; j < bouquetItems.size(); j++) {
                                        if (bouquetidfk == bouquetItems.get(j).getBouquetid()) {
                                            designData.setBouquet_by_bouquetidfk(bouquetItems.get(j));
                                        }
                                    }
                                }
                            }
                            // Reverses the whole model in place, so [d1, d2, d3] from the server
                            // is shown as [d3, d2, d1].
                            Collections.reverse(mDesignModel);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                            errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                            activity.showSnack(errorResponseObject.getError().getMessage(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, error -> {
                    // Errors here are only printed; the completion block below does not run after
                    // an error.
                    error.printStackTrace();
                }, () -> {

                    // Runs after the response has been handled, including non-200 and
                    // session-error responses, and closes the loader. The list is rebuilt only
                    // when mDesignModel holds entries; an empty or null model leaves the current
                    // list as it is.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            if (mDesignModel != null && mDesignModel.size() > 0) {
                                if (mDesignDataList != null && mDesignDataList.size() > 0) {
                                    mDesignDataList.clear();
                                }
                                for (int i = 0; i < mDesignModel.size(); i++) {
                                    // Skips entries marked deleted. Example: 4 fetched designs
                                    // with one having isdeleted 1 leave 3 in the list and in the
                                    // cache.
                                    if (mDesignModel.get(i).getIsdeleted() != 1) {
                                        mDesignDataList.add(mDesignModel.get(i));
                                    }
                                }
                                DesignModel updatedDesignModel = new DesignModel();
                                updatedDesignModel.addAll(mDesignDataList);
                                MainApplication.getInstance().setDesignModel(updatedDesignModel);
                                // The adapter is notified only after the backing list has been
                                // rebuilt, so the grid redraws from the new contents.
                                mDesignGridAdapter.notifyDataSetChanged();
                            }
                            // Stops the pull-to-refresh spinner whether or not the list was
                            // rebuilt.
                            if (design_refresh_layout != null && design_refresh_layout.isRefreshing()) {
                                design_refresh_layout.setRefreshing(false);
                            }
                        }
                    });
                });

    }
}
