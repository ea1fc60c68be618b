/*
 * Shows the signed-in user's saved addresses in a swipe-to-refresh list, lets the user delete one,
 * and opens an add-address screen. callUserAddressData fetches the useraddress table on an IO
 * thread and reverses it. It then keeps only entries not flagged deleted in mFilteredAddressItems
 * and hands that list to the adapter. The fetch runs on every resume, on pull-to-refresh and after
 * a session is fetched. Delete requests arrive as DesignOperationWrapper events on the Otto bus,
 * which is registered only between onStart and onStop; they patch the record chosen by its
 * position in the filtered list and then remove it locally. When the network layer reports no
 * connection, the content is swapped for a retry screen and a settings dialog.
 */
package com.quameno.activity.myaddress;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.adapter.UserAddressListAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.model.AddressItems;
import com.quameno.model.DeleteAddressInfo;
import com.quameno.model.DesignOperationWrapper;
import com.quameno.model.RequestObject;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * onInternetUnavailable posts its view work through runOnUiThread, so it works from whichever
 * thread the network layer calls it on.
 */
public class MyAdressListActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {

    /**
     * The three injected fields stay null until onCreate calls inject.
     */
    @Inject
    NavigationHelper navigationHelper;

    @Inject
    RestApi mRestApi;

    @Inject
    Bus bus;

    ViewHolder viewHolder;

    LocalPreference mpref;

    /**
     * Raw server list, reversed after each successful fetch; it still contains entries flagged
     * deleted.
     */
    AddressItems mAddressItems = new AddressItems();

    /**
     * Entries not flagged deleted, in display order. Delete positions index into this list, so it
     * has to match what the adapter shows.
     */
    AddressItems mFilteredAddressItems = new AddressItems();

    UserAddressListAdapter mUserAddressListAdapter;

    DesignOperationWrapper mDesignOperationWrapper;

    /**
     * One dialog is shared by fetch and delete. Show is guarded by isShowing, so overlapping
     * requests show it once and whichever finishes first dismisses it.
     */
    CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so that navigationHelper, mRestApi and bus are set before any
        // listener or lifecycle callback uses them.
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        // Must run before prepareHomeGridAdapter and the refresh listener below, because both read
        // viewHolder.
        initView();


        setTitle(getResources().getString(R.string.my_address));

        mCustomProgressDialog = new CustomProgressDialog(MyAdressListActivity.this);
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter starts on the still-empty filtered list; data only arrives through the fetch
        // started in onResume.
        prepareHomeGridAdapter();
        viewHolder.my_address_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                callUserAddressData();
            }
        });
        Constant.isRegistrationAddress = false;
        // The flag is set false just above, so the skip link is hidden every time this screen is
        // created.
        if (!Constant.isRegistrationAddress) {
            viewHolder.skip_for_now_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        // Without a login the screen closes; with one, the list is fetched using the new session.
        if (!localPreference.isLoggedIn()) {
            navigationHelper.finish(this);
        } else {
            callUserAddressData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume refetches, including a return from the add-address screen.
        callUserAddressData();
    }


    private void initView() {
        // Inflated without a parent; inflateContentView then places it in the base layout.
        View view = LayoutInflater.from(this).inflate(R.layout.my_address, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        // Sets the static ADD_ADDRESS flag to true, then opens AddNewAddressActivity.
        view.findViewById(R.id.linear_add_adress_button).setOnClickListener(v -> {
            Constant.ADD_ADDRESS = true;
            navigationHelper.navigateOnly(this, AddNewAddressActivity.class);
        });

        // A click only installs a ripple-complete listener rather than finishing directly. The
        // screen is closed through navigationHelper.finish when the ripple animation completes.
        viewHolder.tv_save_and_continue_address_ripple.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                viewHolder.tv_save_and_continue_address_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override public void onComplete(RippleView rippleView) {
                        navigationHelper.finish(MyAdressListActivity.this);
                    }
                });
            }
        });
    }

    static class ViewHolder {

        @BindView(R.id.tv_save_and_continue_address)
        TextView tv_save_and_continue_address;

        @BindView(R.id.tv_save_and_continue_address_ripple)
        RippleView tv_save_and_continue_address_ripple;

        @BindView(R.id.recycler_address)
        RecyclerView recycler_address;

        @BindView(R.id.my_address_refresh_layout)
        SwipeRefreshLayout my_address_refresh_layout;

        @BindView(R.id.skip_for_now_txt)
        TextView skip_for_now_txt;

        ViewHolder(View view) {

            // The generated binding fills the annotated fields and throws if any required id is
            // missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means delete events are handled only
        // while the screen is visible.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Called for each posted DesignOperationWrapper. Its position is taken as an index into
     * mFilteredAddressItems.
     */
    @Subscribe
    public void deleteItem(DesignOperationWrapper designOperationWrapper) {
        mDesignOperationWrapper = designOperationWrapper;
        deleteAddress(designOperationWrapper.getPosition());
    }


    /**
     * Instead of removing the record, this sends the address id with
     * Constant.isDeletedConfirmBoolean. Fetched entries flagged deleted are dropped in
     * callUserAddressData.
     */
    @SuppressLint("CheckResult")
    private void deleteAddress(final int pos) {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        // pos must be a valid index into mFilteredAddressItems at call time; the id is read here,
        // before the request is sent.
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_APPLICATION_ID", "useraddress", new RequestObject<DeleteAddressInfo>(new DeleteAddressInfo(mFilteredAddressItems.get(pos).getAddressid().intValue(),
                Constant.isDeletedConfirmBoolean))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
            @Override public void accept(final Response response) throws Exception {

                // Only status 200 counts as success. The parsed JSONObject is discarded, so
                // parsing only checks the body. A non-object body throws, RxJava passes that to
                // the error consumer below, and the item is not removed.
                if (response.code() == 200) {
                    new JSONObject(((ResponseBody) response.body()).string());
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    showDeletedSnack(pos);
                } else {
                    try {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                            mCustomProgressDialog.dismiss();
                        }
                        ErrorResponseObject errorObj = new ErrorResponseObject();
                        // The parsed result replaces the empty instance. Any failure in parsing or
                        // reading the message is caught and only logged, after the dialog is
                        // already dismissed.
                        errorObj = errorObj.parseErrorData(response.errorBody());
                        showSnack(errorObj.getError().getMessage(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("", response.message());
                }
                System.out.print(response.code());
            }
        }, new Consumer<Throwable>() {
            // Network and parse failures only dismiss the dialog; the list stays unchanged and no
            // message is shown.
            @Override public void accept(final Throwable throwable) throws Exception {
                if (mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                }
            }
        }, new Action() {
            @Override public void run() throws Exception {

            }
        });

    }

    private void showDeletedSnack(int pos) {
        // Removes by index and hands the list to the adapter. For example, deleting position 1 of
        // [A, B, C] leaves [A, C].
        mFilteredAddressItems.remove(pos);
        mUserAddressListAdapter.refreshList(mFilteredAddressItems);
        showSnack(R.string.address_dele_msg, false);
    }

    private void prepareHomeGridAdapter() {
        // The adapter gets the current list object. callUserAddressData later replaces the field
        // with a new list, so it must call refreshList for the adapter to see the change.
        mUserAddressListAdapter = new UserAddressListAdapter(this, mFilteredAddressItems);
        viewHolder.recycler_address.setAdapter(mUserAddressListAdapter);
    }

    @Override
    public void onInternetUnavailable() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }

        // Replaces the whole content view with the no-internet layout, so viewHolder's views leave
        // the screen until the activity is restarted.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                hideToolBar();
                View view = LayoutInflater.from(MyAdressListActivity.this).inflate(R.layout.no_internet_layout, null,
                        false);
                inflateContentView(view);

                TextView retry_btn = (TextView) view.findViewById(R.id.retry_btn);

                retry_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retry restarts this activity from its own intent with both transitions
                        // disabled, which gives a fresh onCreate and fetch.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });

                // Skips the dialog when the activity is already closing, since showing one then
                // would be out of place.
                if (!isFinishing()) {
                    createAlertDialog();
                }

            }
        });
    }

    private void createAlertDialog() {
        // The dialog has only a positive button, which opens system settings; retrying is left to
        // the button on the no-internet layout.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(R.string.connection_unavailable_tilte);
        // set dialog message
        alertDialogBuilder.setMessage(R.string.connection_unavailable_txt).setPositiveButton(R.string.open_settings_txt,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy font handling apply to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    final void callUserAddressData() {
        // No listener is passed, so this call does not refetch by itself; onSessionFetched does
        // that when it is invoked.
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
        } else {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }

            // The request runs on an IO thread, and its callbacks run on the main thread.
            mRestApi.getTableDataFromTable(localPreference.user.getSessionToken(), "YOUR_APPLICATION_ID",
                    "useraddress").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                @Override public void accept(final Response response) throws Exception {

                    // On a session error a new session is fetched and the whole call is repeated
                    // once it arrives; on failure the user gets a generic error message.
                    if (sessionController.checkSessionError(response)) {
                        sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override public void onSessionTaken() {
                                callUserAddressData();
                            }

                            @Override public void onSessionFaliure() {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    } else {
                        if (response.code() == 200) {

                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            try {
                                ResponseObject responseObject = new ResponseObject();
                                // If parsing fails, mAddressItems keeps its previous contents, and
                                // the completion step refilters that older data.
                                responseObject.parseApiData((ResponseBody) response.body(), AddressItems.class);
                                System.out.println(responseObject.getModel());
                                mAddressItems = (AddressItems) responseObject.getModel();
                                // Reversing puts the last server entry first. For example, [A, B,
                                // C] becomes [C, B, A].
                                Collections.reverse(mAddressItems);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {

                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                ErrorResponseObject errorObj = new ErrorResponseObject();
                                errorObj = errorObj.parseErrorData(response.errorBody());
                                showSnack(errorObj.getError().getMessage(), false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // RxJava does not run the completion action after an error, so the shown list
                // stays as it was; only the dialog and the refresh spinner are reset.
                @Override public void accept(final Throwable throwable) {
                    throwable.printStackTrace();
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                        mCustomProgressDialog.dismiss();
                    }
                    if (viewHolder.my_address_refresh_layout != null && viewHolder.my_address_refresh_layout.isRefreshing()) {
                        viewHolder.my_address_refresh_layout.setRefreshing(false);
                    }
                    showSnack(getString(R.string.went_wrong), true);
                }
            }, new Action() {
                // Runs after onNext whenever no error was signalled, including the session-error
                // and non-200 branches. In those cases it refilters whatever mAddressItems already
                // held.
                @Override public void run() throws Exception {
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (mAddressItems != null) {
                                // A new list is built rather than clearing the old one. For
                                // example, [C (deleted), B, A] gives [B, A], and later delete
                                // positions index into this new list.
                                mFilteredAddressItems = new AddressItems();
                                for (int i = 0; i < mAddressItems.size(); i++) {
                                    if (!mAddressItems.get(i).isIsdeleted()) {
                                        mFilteredAddressItems.add(mAddressItems.get(i));
                                    }
                                }
                                mUserAddressListAdapter.refreshList(mFilteredAddressItems);
                            }

                            // The spinner is stopped here as well as in the error consumer, so a
                            // pull-to-refresh always ends whichever way the request finishes.
                            if (viewHolder.my_address_refresh_layout != null && viewHolder.my_address_refresh_layout.isRefreshing()) {
                                viewHolder.my_address_refresh_layout.setRefreshing(false);
                            }
                        }
                    });
                }
            });
        }
    }
}
