/*
 * Shows the signed-in user's bouquet creations in a two-column grid, loaded from the REST table
 * "bouquet" with each bouquet's items embedded. Rows whose isdeleted flag equals
 * Constant.isDeletedConfirmed are hidden, and the rest go into filteredBouquetItems, which the
 * adapter, the selected index and delete positions all index into. Bus events set the selected
 * position and request deletes, and a delete PATCHes the same flag value back. When the session is
 * missing, the step field records whether a fetch or a delete should resume in onSessionFetched.
 * In design mode a Done button returns the selected bouquet as a result, and losing connectivity
 * swaps the content for a retry screen.
 */
package com.quameno.activity.mycreations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.MyCreationGridAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.model.BouquetItems;
import com.quameno.model.CreationData;
import com.quameno.model.DesignData;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.CreationDeleteItem;
import com.quameno.model.request_models.CreationOperationWrapper;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements the connection listener so that NetworkServiceGenerator can report a missing
 * connection through onInternetUnavailable.
 */
public class MyCreationActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {

    @Inject
    RestApi restApi;

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    Bus bus;

    CustomProgressDialog mCustomProgressDialog;

    ViewHolder viewHolder;

    ArrayList<CreationData> mCreationDataList = new ArrayList<>();

    /**
     * Holds the last parsed fetch in reversed order; it is replaced by each successful response
     * and is only read to build the filtered list.
     */
    BouquetItems bouquetItems = new BouquetItems();

    /**
     * The list the grid actually shows; every position used in this class (selection, delete,
     * result) is an index into it.
     */
    BouquetItems filteredBouquetItems = new BouquetItems();
    MyCreationGridAdapter mCreationGridAdapter;
    CreationData creationData;
    /**
     * A value of -1 means nothing is selected; otherwise it holds the last Integer received on the
     * bus.
     */
    int mSelectedPostion = -1;
    /**
     * Keeps the last delete event so that onSessionFetched can recover its position after a
     * session refresh.
     */
    CreationOperationWrapper mWrapper;
    /**
     * Tells onSessionFetched which request to repeat once a session has been obtained.
     */
    private Step step = Step.GET;

    @Override
    public void onInternetUnavailable() {
        // Dismisses any spinner left by a pending request before the content is replaced.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        // The inflation, content swap and dialog all touch views, so they are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideToolBar();
                View view = LayoutInflater.from(MyCreationActivity.this).inflate(R.layout.no_internet_layout, null, false);
                inflateContentView(view);
                TextView textView = (TextView) view.findViewById(R.id.retry_btn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry restarts the activity with its own intent, using zero-duration
                        // transitions so it looks like an in-place reload.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });

                // Skips the dialog while the activity is finishing, since showing it on a closing
                // window would fail.
                if (!isFinishing())
                    createAlertDialog();
            }
        });

    }

    /**
     * Offers only a button that opens the system settings screen; the dialog has no negative
     * button.
     */
    private void createAlertDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle(R.string.connection_unavailable_tilte);
        alertDialog.setMessage(R.string.connection_unavailable_txt);
        alertDialog.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
                // Request code 0 does not match the only code handled in onActivityResult, so
                // returning from settings does not trigger a reload there.
                startActivityForResult(mIntent, 0);
            }
        });

        alertDialog.create().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before initView and getData, which use restApi, navigationHelper and
        // bus.
        MainApplication.getInstance().getMainComponent().inject(MyCreationActivity.this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        initView();


        setTitle(getResources().getString(R.string.my_creations));

        mCustomProgressDialog = new CustomProgressDialog(this);

        // In design mode the screen acts as a picker: a cross icon and a Done button that returns
        // the selection instead of only going back.
        if (Constant.IS_DESIGN) {
            setRightNavText("Done");
            setLeftNav(getResources().getIdentifier("@drawable/cross", "drawable", getPackageName()));
            setRightNavTextColor(R.color.my_address_contact_button);

            setHeaderrightTextOnClick(view -> sendCreationImage());
        } else {
            setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        }
        setHeaderOnClick(view -> onBackPressed());
        // Pull-to-refresh reruns the fetch; the indicator is stopped in the completion or error
        // callback of that fetch.
        viewHolder.my_creation_refresh_layout.setOnRefreshListener(() -> getData());

    }

    /**
     * Builds a DesignData with empty name and image strings, plus the id, owner id and full object
     * of the chosen bouquet, and finishes with RESULT_OK under "DESIGNDATA". For example, with
     * mSelectedPostion 2 it uses filteredBouquetItems.get(2).
     */
    private void sendCreationImage() {
        if (mSelectedPostion != -1) {
            DesignData data = new DesignData();
            data.setDesignname("");
            data.setDesignimage("");
            data.setBackgroundimage("");
            data.setBouquetidfk(filteredBouquetItems.get(mSelectedPostion).getBouquetid());
            data.setUseridfk(filteredBouquetItems.get(mSelectedPostion).getUseridfk());
            data.setBouquet_by_bouquetidfk(filteredBouquetItems.get(mSelectedPostion));
            Intent in = new Intent();
            in.putExtra("DESIGNDATA", data);
            navigationHelper.finish(this, RESULT_OK, in);
        } else {
            showSnack(R.string.select_atleast_one_item, true);
        }
    }


    /**
     * Without a login, requests a session with no listener, so onSessionFetched resumes with
     * Step.GET. Otherwise it shows the spinner and fetches; a session error refreshes the session
     * and calls getData again through the listener.
     */
    public void getData() {
        if (!localPreference.isLoggedIn()) {
            step = Step.GET;
            sessionController.getSession(null);
        } else {
            // Asks the server to embed each bouquet's items via the bouquetidfk relation.
            String[] related = {"bouquetitem_by_bouquetidfk"};
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
                mCustomProgressDialog.show();
            // The request runs on an io thread, and the success, error and completion callbacks
            // are delivered on the main thread.
            restApi.getTableDataWithTableNameAndRelated(localPreference.user.getSessionToken(), "YOUR_API_KEY", "bouquet", Constant.Related.getRelated(related))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        try {
                            if (sessionController.checkSessionError(response)) {
                                step = Step.GET;
                                sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                    @Override
                                    public void onSessionTaken() {
                                        getData();
                                    }

                                    @Override
                                    public void onSessionFaliure() {
                                        showSnack(getString(R.string.went_wrong), true);
                                    }
                                });
                            } else if (response.code() == 200) {

                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                try {

                                    ResponseObject responseObject = new ResponseObject();

                                    responseObject.parseApiData(response.body(), BouquetItems.class);
                                    System.out.println(responseObject.getModel());
                                    bouquetItems = (BouquetItems) responseObject.getModel();
                                    // Reverses in place, so a server order of [A, B, C] is shown
                                    // as [C, B, A].
                                    Collections.reverse(bouquetItems);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    // The message comes from the parsed error body; if parsing
                                    // fails, the error is only logged and no snack appears.
                                    showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> {
                        // A network or stream failure stops both the spinner and the refresh
                        // indicator, then shows a generic error.
                        throwable.printStackTrace();
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        if (viewHolder.my_creation_refresh_layout != null && viewHolder.my_creation_refresh_layout.isRefreshing())
                            viewHolder.my_creation_refresh_layout.setRefreshing(false);
                        showSnack(getString(R.string.went_wrong), true);
                    }, () ->

                            runOnUiThread(() -> {
                                if (bouquetItems != null && bouquetItems.size() > 0) {
                                    if (filteredBouquetItems != null && filteredBouquetItems.size() > 0)
                                        filteredBouquetItems.clear();

                                    // Only creations that are not marked as deleted are shown
                                    for (int i = 0; i < bouquetItems.size(); i++) {
                                        // The same constant is written by deleteCreation, so rows
                                        // deleted here disappear on the next fetch.
                                        if (bouquetItems.get(i).getIsdeleted().intValue() != Constant.isDeletedConfirmed) {
                                            filteredBouquetItems.add(bouquetItems.get(i));
                                        }
                                    }

                                    mCreationGridAdapter.refreshList(filteredBouquetItems);
                                }

                                if (viewHolder.my_creation_refresh_layout != null && viewHolder.my_creation_refresh_layout.isRefreshing())
                                    viewHolder.my_creation_refresh_layout.setRefreshing(false);
                            }));
        }
    }

    private void initView() {

        // The layout is handed to BaseActivity's content container before the views are bound from
        // it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_creation, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        prepareCreationGridAdapter(viewHolder.myCreation_gridview);
    }

    private void prepareCreationGridAdapter(RecyclerView gridView) {

        gridView.setHasFixedSize(true);
        // Uses two columns with fixed-size rows; the adapter starts with the still-empty
        // bouquetItems and receives the data through refreshList.
        gridView.setLayoutManager(new GridLayoutManager(MyCreationActivity.this, 2));
        mCreationGridAdapter = new MyCreationGridAdapter(MyCreationActivity.this, bouquetItems);
        gridView.setAdapter(mCreationGridAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart reloads the list every time the screen becomes visible again. Bus
        // events are received only between onStart and onStop.
        getData();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Reached after a session request made with a null listener. If still not logged in the screen
     * closes; otherwise the recorded step is replayed.
     */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        if (!localPreference.isLoggedIn())
            navigationHelper.finish(this);
        else
            switch (step) {
                case GET:
                    if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.show();
                    getData();
                    break;
                case DELETE:
                    // The position is read from mWrapper, which the bus delete handler stores
                    // before this path can run.
                    deleteCreation(mWrapper.getPosition());
                    break;
            }
    }

    /**
     * Otto dispatches by parameter type, so any Integer posted while this activity is registered
     * becomes the selected index.
     */
    @Subscribe
    public void getPosition(Integer pos) {
        mSelectedPostion = pos;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy can apply custom fonts to the inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Sends a PATCH to "bouquet" with the item's id and Constant.isDeletedConfirmed. It goes
     * through the same login and session-error retry as getData, but with Step.DELETE.
     */
    private void deleteCreation(int position) {

        if (!localPreference.isLoggedIn()) {
            step = Step.DELETE;
            sessionController.getSession(null);
        } else {

            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
                mCustomProgressDialog.show();

            // The position indexes filteredBouquetItems, so it must still match the grid shown
            // when the delete was requested.
            RequestObject<CreationDeleteItem> object = new RequestObject(new CreationDeleteItem(filteredBouquetItems.get(position).getBouquetid(),Constant.isDeletedConfirmed));
            restApi.patchTableRequest(localPreference.user.getSessionToken(),
                    "YOUR_API_KEY", "bouquet", object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (sessionController.checkSessionError(response)) {
                            step = Step.DELETE;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                @Override
                                public void onSessionTaken() {
                                    deleteCreation(position);
                                }

                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else if (response.code() == 200) {
                            // Reading the body consumes it. A body that is not JSON throws inside
                            // the success callback, RxJava routes that to the error callback, and
                            // the item then stays in the list.
                            new JSONObject(response.body()
                                    .string());


                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            showDeletedSnack(position);
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(
                                        new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                        System.out.print(response.code());
                    }, throwable -> {
                        // On failure only the spinner is dismissed; no message is shown.
                        throwable.printStackTrace();
                        if (mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                    }, () -> {

                    });
        }
    }

    /**
     * Removes the item locally and shifts the selection to match. With selection 5: deleting 2
     * gives 4, deleting 5 gives -1, and deleting 7 leaves 5.
     */
    private void showDeletedSnack(int position) {
        filteredBouquetItems.remove(position);
        if (mSelectedPostion == position)
            mSelectedPostion = -1;
        else if (mSelectedPostion > position)
            mSelectedPostion--;
        mCreationGridAdapter.refreshList(filteredBouquetItems);
        showSnack(R.string.deletion_successful, false);
    }

    /**
     * This bus handler for delete requests stores the event first, so a session retry can find its
     * position.
     */
    @Subscribe
    public void deleteCreation(CreationOperationWrapper object) {
        mWrapper = object;
        Log.i("", "" + mWrapper.getPosition());
        deleteCreation(object.getPosition());
    }


    /**
     * Its fields are filled by ButterKnife in the constructor through the generated binding class;
     * the returned Unbinder is not kept.
     */
    static class ViewHolder {
        @BindView(R.id.my_creation_refresh_layout)
        SwipeRefreshLayout my_creation_refresh_layout;

        @BindView(R.id.myCreation_gridview)
        RecyclerView myCreation_gridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1231 only redraws the grid from the current list, without
        // fetching again.
        if (requestCode == 1231 && resultCode == RESULT_OK) {
            if (mCreationGridAdapter != null) {
                mCreationGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The operations that can be resumed after a session refresh.
     */
    private enum Step {
        GET, DELETE
    }
}
