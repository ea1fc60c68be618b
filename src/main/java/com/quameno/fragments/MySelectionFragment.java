/*
 * Shows the signed-in user's selection rows in a two-column grid, fetched from the myselection
 * table 20 at a time and newest first, with pull-to-refresh, scroll paging and per-item delete.
 * getData's response handler stores each page in mySelectionItems. Its completion action then
 * appends the rows not marked confirmed-deleted to filteredMySelectionItems, the list the adapter
 * shows and the one handed back to MainApplication. offset, isLoading and isLastPage are shared by
 * getData, the refresh listener and the scroll listener. When a request finds no session, step
 * records it and reCallApi replays it on the next onResume.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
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
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.SelectionGridAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.listners.DisplayNoItemListener;
import com.quameno.model.MySelectionItems;
import com.quameno.model.request_models.SelctionOperationWrapper;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.PaginationScrollListener;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MySelectionFragment extends BaseDataFragment implements DisplayNoItemListener, NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Adapter position of the row being deleted; reCallApi passes it to deleteItem when a deferred
     * delete is replayed.
     */
    int mPosition;
    private boolean isClickedToSelection;
    /**
     * Which request was put off because no session was held; NONE means nothing awaits replay.
     */
    private enum Step {
        NONE, GET, DELETE,
    }
    private Step step = Step.NONE;
    @BindView(R.id.fragment_mySelection_gridview)
    RecyclerView fragment_mySelection_gridview;

    @BindView(R.id.selection_refresh_layout)
    SwipeRefreshLayout selection_refresh_layout;
    /**
     * Holds only the most recent page from the server, not the whole list; both getData's offset-0
     * guard and its completion action read it.
     */
    MySelectionItems mySelectionItems = new MySelectionItems();
    HomeActivity activity;
    Unbinder unbinder;
    @Inject
    RestApi restApi;

    @BindView(R.id.tv_no_item)
    TextView tv_no_item;

    SelctionOperationWrapper mDesignOperationWrapper;

    /**
     * Row offset sent with the next page request; it moves in steps of 20, matching the page size
     * asked for in getData.
     */
    int offset = 0;

    /**
     * isLoading keeps the scroll listener from starting a second page load, and isLastPage stops
     * paging after an empty page.
     */
    boolean isLoading = false;
    boolean isLastPage = false;
    CustomProgressDialog mCustomProgressDialog;
    @Inject
    Bus bus;

    AppCompatActivity context;
    SelectionGridAdapter mSelectionGridAdapter;
    /**
     * The list the adapter displays: pages are appended to it, deleted rows are removed from it,
     * and it is what gets passed to MainApplication.setMySelectionItems.
     */
    MySelectionItems filteredMySelectionItems = new MySelectionItems();
    /**
     * List read from MainApplication in onCreate; when toLoadFromSavedData is true, it fills the
     * grid without a request.
     */
    private MySelectionItems savedMySelectionItems;

    @Override
    public void onInternetUnavailable() {
        // Dismisses the progress dialog first, then does the view work on the UI thread, since
        // that work inflates and swaps the activity's content.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideToolBar();
                View view = LayoutInflater.from(activity).inflate(R.layout.no_internet_layout, null, false);
                activity.inflateContentView(view);
                TextView retry_btn = (TextView) view.findViewById(R.id.retry_btn);
                // Retry restarts the host activity with its own intent, with transitions set to 0
                // so the restart shows no animation.
                retry_btn.setOnClickListener(v -> {

                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                });
                // The settings dialog is shown only while the activity is not finishing.
                if (!activity.isFinishing())
                    createAlertDialog();
            }
        });
    }

    @Override
    public boolean toLoadFromSavedData() {
        try {
            // Saved rows are used only when the fragment was opened for the selection tab and
            // MainApplication held a list; for example, a null saved list gives false even with
            // the tab flag set.
            return isClickedToSelection && savedMySelectionItems != null;
        } catch (Exception e) {
            BaseActivity.reportException(e);
            return false;
        }
    }

    final void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.connection_unavailable_tilte);
        builder.setMessage(R.string.connection_unavailable_txt);
        builder.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system settings screen so a connection can be turned on.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        builder.create().show();
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills restApi and bus, which onCreateView and onStart use, so it must come
        // before them.
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        // Registers this fragment with NetworkServiceGenerator so that a lost connection calls
        // onInternetUnavailable.
        NetworkServiceGenerator.setInternetConnectionListener(this);
        context = (AppCompatActivity) getActivity();
        activity = (HomeActivity) getActivity();
        // Read once here; onCreateView and prepareCreationGridAdapter decide from it whether to
        // request data.
        savedMySelectionItems = MainApplication.getInstance().getMySelectionItems();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requires an arguments bundle; a missing selection_tab key reads as false, which turns
        // off saved data.
        isClickedToSelection = getArguments().getBoolean("selection_tab");
        View view = inflater.inflate(R.layout.fragment_my_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        selection_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh loads the first page again; its answer replaces the shown rows.
                offset = 0;
                isLastPage = false;
                // Emptying mySelectionItems lets the request pass getData's guard, which skips an
                // offset-0 load while a page is held.
                mySelectionItems = new MySelectionItems();
                getData(true, offset, false);
            }
        });
        prepareCreationGridAdapter();
        // Loads from the server unless saved rows exist and are non-empty. The short-circuit keeps
        // size from being called on a null list, since toLoadFromSavedData is true only when the
        // saved list is non-null.
        if (!toLoadFromSavedData() || savedMySelectionItems.size() == 0) {
            getData(true, offset, true);
        }
        return view;
    }

    @Override
    public void onStart() {
        // Registration is paired with unregistering in onStop, so bus events reach the fragment
        // only while it is started.
        super.onStart(); bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid on return when rows are held here or MainApplication has a list.
        if (mSelectionGridAdapter != null && (!mySelectionItems.isEmpty() || MainApplication.getInstance().getMySelectionItems() != null))
            mSelectionGridAdapter.notifyDataSetChanged();

        // Replays any request that was deferred for lack of a session.
        reCallApi();
    }

    private void reCallApi() {
        try {
            if (step != Step.NONE) {
                // step is cleared before replaying, so a replay that again finds no session can
                // set it afresh without repeating itself.
                final MySelectionFragment.Step temp = step;
                step = Step.NONE;
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                    mCustomProgressDialog.dismiss();
                switch (temp) {
                    case GET:
                        // A replay runs only if a session now exists; otherwise step is already
                        // NONE, so the request is not tried again later.
                        if (((HomeActivity) activity).localPreference.isLoggedIn())
                            getData(true, offset, true);
                        break;
                    case DELETE:
                        if (((HomeActivity) activity).localPreference.isLoggedIn())
                            deleteItem(mPosition);
                        break;
                }
            }
        } catch (Exception e) {
            BaseActivity.reportException(e);
        }
    }

    private void deleteItem(int mPosition) {

        // Without a session, the delete is recorded in step and a session is requested with no
        // callback; reCallApi repeats the delete on a later onResume.
        if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
            step = Step.DELETE;
            ((HomeActivity) activity).sessionController.getSession(null);
            return;
        }

        if (mCustomProgressDialog != null) {
            if (!mCustomProgressDialog.isShowing())
                mCustomProgressDialog.show();
        }


        String sessionToken = ((HomeActivity) activity).localPreference.user.getSessionToken();
        String appKey = "YOUR_API_KEY";
        String table_name = "myselection";
        // The key comes from the displayed list, so mPosition must be a valid index into
        // filteredMySelectionItems.
        String primaryKey = String.valueOf(filteredMySelectionItems.get(mPosition).getSelectionid());

        restApi.deleteTableRequest(sessionToken, appKey, table_name, primaryKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                    @Override
                    public void accept(Response<ResponseBody> response) throws Exception {
                        // A session error records DELETE and, once a new session arrives, calls
                        // deleteItem again with the same position.
                        if (((HomeActivity) activity).sessionController.checkSessionError(response)) {
                            step = Step.DELETE;
                            ((HomeActivity) activity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    deleteItem(mPosition);
                                }

                                @Override
                                public void onSessionFaliure() {
                                    activity.showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            if (response.code() == 200) {
                                step = Step.NONE;
                                // A body that isn't valid JSON throws from this consumer, and
                                // RxJava hands that exception to the error consumer below.
                                String string = response.body().string();
                                JSONObject jsonObject = new JSONObject(string);
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                // The row leaves the grid only after the server answers 200.
                                showDeletedSnack(mPosition);
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                                    // If the error body can't be parsed, the catch below only
                                    // prints the stack trace and no snackbar appears.
                                    String errorMsz = errorResponseObject.parseErrorData(response.errorBody()).getError().getMessage();
                                    activity.showSnack(errorMsz, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Log.i("", response.message());
                            }
                        }

                        System.out.print(response.message());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    private void showDeletedSnack(int mPosition) {
        // Removes the row at the given index, passes the shortened list to MainApplication and the
        // adapter, then confirms with a snackbar.
        filteredMySelectionItems.remove(mPosition);
        MainApplication.getInstance().setMySelectionItems(filteredMySelectionItems);
        mSelectionGridAdapter.refreshList(filteredMySelectionItems);
        activity.showSnack(R.string.deletion_successful, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getData(boolean isShowLoading, final int offset, boolean toShowLoader) {
        // Skips a first-page request while a page is already held; the refresh listener empties
        // mySelectionItems to get past this.
        if (offset == 0 && !mySelectionItems.isEmpty())
            return;
        if (!((HomeActivity) activity).localPreference.isLoggedIn()) {
            // No session: GET is recorded for reCallApi and a session is requested without a
            // callback.
            step = Step.GET;
            ((HomeActivity) activity).sessionController.getSession(null);
            return;
        }
        String[] relationStr = new String[]{"bouquet_by_bouquetidfk", "product_by_productid", "productcategory_by_productcategoryidfk"};

        // Asks for 20 rows at the given offset, with the three related tables, sorted by addedon
        // newest first.
        restApi.getTableDataWithTableNameAndRelated(((HomeActivity) activity).localPreference.user.getSessionToken(),
                "YOUR_API_KEY",
                "myselection", Constant.Related.getRelated(relationStr), 20, offset, "addedon DESC")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<ResponseBody>>() {
            @Override
            public void accept(Response<ResponseBody> response) throws Exception {
                if (((HomeActivity) activity).sessionController.checkSessionError(response)) {
                    // After a new session arrives, the same call is repeated with the same offset.
                    step = Step.GET;
                    ((HomeActivity) activity).sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                        @Override
                        public void onSessionTaken() {
                            getData(isShowLoading, offset, toShowLoader);
                        }

                        @Override
                        public void onSessionFaliure() {
                            activity.showSnack(getString(R.string.went_wrong), true);
                        }
                    });
                } else {
                    if (response.code() == 200) {
                        try {
                            step = Step.NONE;
                            ResponseObject responseObject = new ResponseObject();
                            responseObject.parseApiData(response.body(), MySelectionItems.class);
                            System.out.println(responseObject.getModel());
                            // The new page replaces mySelectionItems; its rows reach the grid only
                            // in the completion action below.
                            mySelectionItems = (MySelectionItems) responseObject.getModel();
                            // A first page replaces the rows shown; later pages are appended.
                            if (offset == 0)
                                filteredMySelectionItems.clear();
                            // An empty page marks the end, so the scroll listener stops asking for
                            // more.
                            if (mySelectionItems.size() == 0) {
                                isLastPage = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                            String errorMsz = errorResponseObject.parseErrorData(response.errorBody()).getError().getMessage();
                            activity.showSnack(errorMsz, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, throwable -> {
            // On failure, the loading footer and the refresh spinner are cleared so another load
            // or refresh can start, and a connection message is shown.
            throwable.printStackTrace();
            isLoading = false;
            mSelectionGridAdapter.setLoading(false);
            mSelectionGridAdapter.notifyDataSetChanged();
            if (selection_refresh_layout != null && selection_refresh_layout.isRefreshing())
                selection_refresh_layout.setRefreshing(false);
            activity.showSnack(activity.getString(R.string.connection_unavailable_txt), true);
        }, new Action() {
            @Override
            public void run() throws Exception {
                // The screen may have been left while the page was loading.
                if (getActivity() == null)
                    return;
                // Appending happens here, after the response consumer has replaced
                // mySelectionItems, so each call adds the page it received.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isLoading = false;
                        mSelectionGridAdapter.setLoading(false);
                        if (mySelectionItems != null && mySelectionItems.size() > 0) {
                            for (int i = 0; i < mySelectionItems.size(); i++) {
                                // Rows whose isdeleted equals Constant.isDeletedConfirmed are left
                                // out; for example, a page of 20 with 3 such rows adds 17.
                                if (mySelectionItems.get(i).getIsdeleted() != Constant.isDeletedConfirmed)
                                    filteredMySelectionItems.add(mySelectionItems.get(i));

                            }
                            // The accumulated list goes to MainApplication, where onCreate reads
                            // it back on the next visit.
                            MainApplication.getInstance().setMySelectionItems(filteredMySelectionItems);
                            mSelectionGridAdapter.notifyDataSetChanged();
                        } else {
                            // A null or empty page ends paging; the empty-state text is shown only
                            // if no rows have been collected at all.
                            isLastPage = true;
                            mSelectionGridAdapter.notifyDataSetChanged();
                            if (filteredMySelectionItems != null && filteredMySelectionItems.size() <= 0)
                                onShowItem();
                        }
                        // Stops the pull-to-refresh spinner once the page has been handled.
                        if (selection_refresh_layout != null && selection_refresh_layout.isRefreshing())
                            selection_refresh_layout.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void prepareCreationGridAdapter() {
        fragment_mySelection_gridview.setHasFixedSize(true);
        // Two columns; the same layout manager is also given to the scroll listener below.
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 2);
        fragment_mySelection_gridview.setLayoutManager(mLayoutManager);
        // With saved data, the shown list is filled from it before the adapter is built, so the
        // grid appears without a request.
        if (toLoadFromSavedData()) {
            filteredMySelectionItems.clear();
            filteredMySelectionItems.addAll(savedMySelectionItems);
        }
        mSelectionGridAdapter = new SelectionGridAdapter(context, filteredMySelectionItems, this, new SelectionGridAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDetete(int mPosition_) {
                // The position is stored before deleting so that reCallApi can replay the delete
                // if it is deferred for a session.
                mPosition = mPosition_;
                deleteItem(mPosition_);
            }
        });
        fragment_mySelection_gridview.setAdapter(mSelectionGridAdapter);
        // The empty-state text starts hidden; onShowItem shows it.
        tv_no_item.setVisibility(View.GONE);


        fragment_mySelection_gridview.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void loadMoreItems() {
                // Each call moves offset one page of 20 ahead, and a request is sent only when
                // more than 5 rows are shown; for example, with 20 rows shown, offset goes from 0
                // to 20 and rows 20 to 39 are requested.
                MySelectionFragment.this.offset = MySelectionFragment.this.offset + 20;
                if (filteredMySelectionItems.size() > 5) {
                    // isLoading and the adapter's loading state are set before the request so that
                    // further scrolling does not start another load.
                    isLoading = true;
                    mSelectionGridAdapter.setLoading(true);
                    mSelectionGridAdapter.notifyDataSetChanged();

                    getData(true, offset, true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onShowItem() {
        // Empty state: shows the no-item text and hides the grid; getData's completion calls this
        // when no rows were collected.
        tv_no_item.setVisibility(View.VISIBLE);
        fragment_mySelection_gridview.setVisibility(View.GONE);

    }

    @Override
    public void onSessionFetched() {
    }
}
