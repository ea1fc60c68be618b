/*
 * Loads the user's bouquets through RestApi on an IO thread and keeps those not soft-deleted in
 * filteredBouquetItems, which MyCreationGridAdapter shows. Delete requests arrive from the Otto
 * bus, but only between onStart and onStop. Both the load and the delete first check for a login.
 * Without one, they record the pending call in step and ask the session controller for a session,
 * and onResume replays that call through onSessionFetched. A session error in a response goes
 * through retryWithSession, which marks the step and reruns the same call once the controller
 * recovers.
 */
package com.quameno.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.MyCreationGridAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.BouquetItems;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.CreationDeleteItem;
import com.quameno.model.request_models.CreationOperationWrapper;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The "my creations" tab of CreationFragment: the user's bouquets that are not deleted, newest
 * first, in a two-column grid. Pull to refresh reloads; the grid's delete posts a
 * CreationOperationWrapper, handled here as a soft delete (PATCH isdeleted).
 */
public class MyCreationFragment extends BaseFragment {

    @BindView(R.id.fragment_myCreation_gridview)
    RecyclerView fragment_myCreation_gridview;
    @BindView(R.id.creation_refresh_layout)
    SwipeRefreshLayout creation_refresh_layout;
    @Inject
    RestApi restApi;
    @Inject
    Bus bus;
    @Inject
    NavigationHelper navigationHelper;

    HomeActivity activity;
    Unbinder unbinder;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * bouquetItems holds the reversed server list. filteredBouquetItems is the shown subset, and
     * delete positions index into it, not into bouquetItems.
     */
    BouquetItems bouquetItems = new BouquetItems();
    BouquetItems filteredBouquetItems = new BouquetItems();
    MyCreationGridAdapter mCreationGridAdapter;
    /**
     * The last delete request taken from the bus. onSessionFetched reads its position to replay a
     * delete that waited for login.
     */
    CreationOperationWrapper mWrapper;
    /**
     * The call that stopped for a missing session; it is repeated once a session is there.
     */
    private Step step = Step.NONE;

    /**
     * NONE means nothing is waiting. GET and DELETE name the call to replay.
     */
    private enum Step {
        NONE, GET, DELETE
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onActivityCreated calls getData, which uses restApi.
        MainApplication.getInstance().getMainComponent().inject(this);
        // The cast requires a HomeActivity host. Every call reads its localPreference and
        // sessionController.
        activity = (HomeActivity) getActivity();
        mCustomProgressDialog = new CustomProgressDialog(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_creation, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A pull refresh reloads without the dialog, since the refresh spinner already shows;
        // stopLoading turns the spinner off.
        creation_refresh_layout.setOnRefreshListener(() -> getData(false));
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This grid edits creations; picking them for a design is MyCreationActivity's job.
        Constant.IS_DESIGN = false;
        fragment_myCreation_gridview.setHasFixedSize(true);
        fragment_myCreation_gridview.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter is given filteredBouquetItems itself, and getData refills that same list
        // before calling refreshList.
        mCreationGridAdapter = new MyCreationGridAdapter(activity, filteredBouquetItems);
        fragment_myCreation_gridview.setAdapter(mCreationGridAdapter);
        getData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Deletes are received only while the fragment is registered, from onStart to onStop.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        onSessionFetched();
    }

    /**
     * Repeats the call that waited for a session, once the user is logged in.
     */
    @Override
    public void onSessionFetched() {
        // Returns when nothing waits or the user is still not logged in. In the latter case step
        // stays set, so a later resume tries again.
        if (step == Step.NONE || !activity.localPreference.isLoggedIn()) {
            return;
        }
        Step pending = step;
        // step is cleared before the replay so that a replay which stops again for a missing
        // session can set it anew.
        step = Step.NONE;
        if (pending == Step.GET) {
            getData(true);
        } else {
            // Any step other than GET is DELETE here, and it reuses the position of the last
            // wrapper received.
            deleteCreation(mWrapper.getPosition());
        }
    }

    /**
     * Loads the user's bouquets with their items. The grid shows those not deleted, in reverse
     * server order.
     */
    final void getData(boolean toShowLoader) {
        if (!activity.localPreference.isLoggedIn()) {
            step = Step.GET;
            activity.sessionController.getSession(null);
            return;
        }
        // Asks the backend to embed each bouquet's items through the bouquetitem_by_bouquetidfk
        // relation.
        String[] related = {"bouquetitem_by_bouquetidfk"};
        // The isShowing check keeps a second show from being called while the dialog is already
        // up.
        if (toShowLoader && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        restApi.getTableDataWithTableNameAndRelated(activity.localPreference.user.getSessionToken(), "YOUR_API_KEY", "bouquet", Constant.Related.getRelated(related))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a refused session the list is left as it was, and the same load with the
                    // same loader flag is queued for retry.
                    if (activity.sessionController.checkSessionError(response)) {
                        retryWithSession(Step.GET, () -> getData(toShowLoader));
                    } else if (response.code() == 200) {
                        ResponseObject responseObject = new ResponseObject();
                        responseObject.parseApiData(response.body(), BouquetItems.class);
                        bouquetItems = (BouquetItems) responseObject.getModel();
                        // Reversed in place so the last server entry comes first; for example,
                        // server order A, B, C shows as C, B, A.
                        Collections.reverse(bouquetItems);
                    } else {
                        showError(response.errorBody());
                    }
                }, throwable -> {
                    // On an error the completion block does not run, so the grid keeps its
                    // previous contents.
                    throwable.printStackTrace();
                    stopLoading();
                }, () -> {
                    // Completion also runs after a session-error or non-200 response; bouquetItems
                    // is then unchanged and the grid is rebuilt from the old list.
                    filteredBouquetItems.clear();
                    for (int i = 0; i < bouquetItems.size(); i++) {
                        Integer isdeleted = bouquetItems.get(i).getIsdeleted();
                        // A null isdeleted counts as not deleted; only the value
                        // Constant.isDeletedConfirmed hides a bouquet.
                        if (isdeleted == null || isdeleted != Constant.isDeletedConfirmed) {
                            filteredBouquetItems.add(bouquetItems.get(i));
                        }
                    }
                    mCreationGridAdapter.refreshList(filteredBouquetItems);
                    stopLoading();
                });
    }

    private void stopLoading() {
        if (mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        // The null check covers a response that arrives after onDestroyView has unbound the views.
        if (creation_refresh_layout != null && creation_refresh_layout.isRefreshing()) {
            creation_refresh_layout.setRefreshing(false);
        }
    }

    /** The backend refused the session: the call waits as step until a session is there. */
    private void retryWithSession(Step refused, Runnable call) {
        // The call is marked as pending first, so a session arriving through onSessionFetched can
        // also replay it. The controller's own callback clears the mark and reruns the call
        // directly.
        step = refused;
        activity.sessionController.retryWithSession(activity, () -> {
            step = Step.NONE;
            call.run();
        });
    }

    private void showError(ResponseBody errorBody) {
        try {
            // A failure while parsing the error body or reaching its message is only logged, and
            // no snack is shown.
            activity.showSnack(new ErrorResponseObject().parseErrorData(errorBody).getError().getMessage(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void deleteCreation(CreationOperationWrapper wrapper) {
        // Kept so that a delete which waits for login can be replayed by onSessionFetched.
        mWrapper = wrapper;
        deleteCreation(wrapper.getPosition());
    }

    /**
     * Soft delete: the bouquet at position (in the shown list) is patched with
     * isdeleted = Constant.isDeletedConfirmed and then dropped from the grid.
     */
    private void deleteCreation(int position) {
        if (!activity.localPreference.isLoggedIn()) {
            step = Step.DELETE;
            activity.sessionController.getSession(null);
            return;
        }
        if (!mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        // position must still be valid in filteredBouquetItems. The patch sends only the bouquet
        // id and the deleted flag.
        RequestObject<CreationDeleteItem> object = new RequestObject<>(new CreationDeleteItem(filteredBouquetItems.get(position).getBouquetid(), Constant.isDeletedConfirmed));
        restApi.patchTableRequest(activity.localPreference.user.getSessionToken(), "YOUR_API_KEY", "bouquet", object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a session error the method returns before stopLoading, so the dialog
                    // stays up and the retried call reuses it.
                    if (activity.sessionController.checkSessionError(response)) {
                        retryWithSession(Step.DELETE, () -> deleteCreation(position));
                        return;
                    }
                    stopLoading();
                    if (response.code() == 200) {
                        // The body is parsed as JSON and the result is dropped. If parsing throws,
                        // the error handler runs and the item stays in the grid.
                        new JSONObject(response.body().string());
                        // The item is removed by index from the shown list only. bouquetItems
                        // keeps the bouquet until the next load filters it out.
                        filteredBouquetItems.remove(position);
                        mCreationGridAdapter.refreshList(filteredBouquetItems);
                        activity.showSnack(R.string.deletion_successful, false);
                    } else {
                        showError(response.errorBody());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    stopLoading();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why stopLoading checks the refresh
        // layout for requests still running.
        unbinder.unbind();
    }
}
