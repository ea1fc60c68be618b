/*
 * Shows the signed-in user's saved addresses inside the profile-completion activity and lets the
 * user add one, delete one, or leave the step. onCreateView injects dependencies, binds views and
 * wires the list and buttons. Every onResume and every pull-to-refresh calls callUserAddressData,
 * which fetches the useraddress table off the main thread and keeps the reversed result in
 * mAddressItems; on completion it hands only the entries not marked deleted to the adapter through
 * mFilteredAddressItems. Delete requests arrive as DesignOperationWrapper events on the Otto bus
 * while the fragment is between onStart and onStop, and deleteDesign uses their position as an
 * index into mFilteredAddressItems. The host activity supplies the login state, session token,
 * user record and snackbar used throughout.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.loginsignup.CodeVerifyActivity;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.adapter.UserAddressListAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.AddressItems;
import com.quameno.model.DesignOperationWrapper;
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

import retrofit2.Response;

@SuppressLint("ValidFragment")
public class MyAddress extends Fragment {

    private ViewPager viewPager;
    /**
     * Set in onCreateView by casting the host, so hosting this fragment in any other activity
     * fails there with a ClassCastException.
     */
    CompleteProfileActivity completeProfileActivity;
    @Nullable
    @BindView(R.id.linear_add_adress_button)
    LinearLayout linear_add_adress_button;

    @Inject
    NavigationHelper navigationHelper;
    Unbinder unbinder;
    @Inject
    RestApi mRestApi;

    @BindView(R.id.recycler_address)
    RecyclerView recycler_address;
    UserAddressListAdapter mUserAddressListAdapter;
    @Inject
    Bus bus;

    Activity context;

    CustomProgressDialog mCustomProgressDialog;

    @BindView(R.id.my_address_refresh_layout)
    SwipeRefreshLayout my_address_refresh_layout;
    /**
     * Full list from the last successful fetch, in reversed server order. It starts empty so the
     * adapter has a list before any fetch.
     */
    AddressItems mAddressItems = new AddressItems();
    /**
     * Subset of mAddressItems without deleted entries. This is what the adapter shows, so event
     * positions and local removals index into it.
     */
    AddressItems mFilteredAddressItems = new AddressItems();

    @BindView(R.id.tv_save_and_continue_address_ripple)
    RippleView tv_save_and_continue_address_ripple;

    @BindView(R.id.tv_save_and_continue_address)
    TextView tv_save_and_continue_address;

    @BindView(R.id.skip_for_now_txt)
    TextView skip_for_now_txt;

    /**
     * Last delete event received from the bus.
     */
    DesignOperationWrapper mDesignOperationWrapper;

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public MyAddress() {
    }

    @SuppressLint("ValidFragment")
    public MyAddress(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_address, container, false);
        completeProfileActivity = (CompleteProfileActivity) getActivity();
        // Injection must run before the listeners below and before onStart registers with the bus,
        // since those use navigationHelper, mRestApi and bus.
        MainApplication.getInstance().getMainComponent().inject(this);
        // Bound fields stay null until this call, so all view setup has to follow it.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initClickListener();
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        recycler_address.setHasFixedSize(true);
        recycler_address.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the empty list, and each fetch later replaces its content through
        // refreshList.
        mUserAddressListAdapter = new UserAddressListAdapter(getActivity(),mAddressItems);
        recycler_address.setAdapter(mUserAddressListAdapter);
        my_address_refresh_layout.setOnRefreshListener(() -> callUserAddressData());
        // A click only installs the ripple-complete listener, so the checks run once the ripple
        // animation ends. An empty full name shows the validation snack. Otherwise a stored first
        // name finishes the activity, and a missing or empty one calls updateUserName instead.
        tv_save_and_continue_address_ripple.setOnClickListener(v -> tv_save_and_continue_address_ripple.setOnRippleCompleteListener(rippleView -> {

            if (TextUtils.isEmpty(completeProfileActivity.user_full_name))
                completeProfileActivity.showSnack(R.string.name_validation_msg, true);
            else {
                String firstName = ((CompleteProfileActivity) completeProfileActivity).localPreference.user.getFirstName();
                if (firstName != null && !firstName.isEmpty()) {
                    navigationHelper.finish(completeProfileActivity);
                } else {
                    completeProfileActivity.updateUserName();
                }
            }

        }));
        // Runs the same name checks as the save button, but directly on click without waiting for
        // a ripple.
        skip_for_now_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(completeProfileActivity.user_full_name))
                    completeProfileActivity.showSnack(R.string.name_validation_msg, true);
                else {
                    String firstName = ((CompleteProfileActivity) completeProfileActivity).localPreference.user.getFirstName();
                    if (firstName != null && !firstName.isEmpty()) {
                        navigationHelper.finish(completeProfileActivity);
                    } else {
                        completeProfileActivity.updateUserName();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means delete events are handled only while
        // the fragment is started.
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

    private void deleteDesign(int position) {

        // Without a login, a session is requested and nothing is deleted.
        if (!((CompleteProfileActivity) completeProfileActivity).localPreference.isLoggedIn()) {
            ((CompleteProfileActivity) completeProfileActivity).sessionController.getSession(null);
            return;
        }

        // The isShowing check keeps an already visible dialog from being shown a second time.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();

        // The server row is identified by the address id of the filtered item at position. The
        // call runs on the io scheduler and its result arrives on the main thread.
        mRestApi
                .deleteTableRequest(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(), "YOUR_API_KEY", "useraddress", String.valueOf(mFilteredAddressItems.get(position).getAddressid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        response -> {
                            if (response.code() == 200) {
                                // The body is read and parsed only to check that it is a JSON
                                // object. If parsing throws, RxJava passes the exception to the
                                // error handler below, so the item stays in the list.
                                new JSONObject(response.body().string());
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                // The local row is removed only after the server answered 200.
                                showDeletedSnack(position);

                            } else {

                                // A generic snack is shown first, then the server's own message if
                                // the error body parses. A parse failure is printed and ignored.
                                completeProfileActivity.showSnack("error", true);
                                try {

                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    ErrorResponseObject erroObject = new ErrorResponseObject();
                                    completeProfileActivity.showSnack(erroObject.parseErrorData(response.errorBody()).getError().getMessage(), false);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.i("", response.message());
                            }
                            System.out.print(response.message());
                        },

                        throwable -> {
                            // Network and parse failures only close the dialog and leave the list
                            // unchanged.
                            if (mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                        },

                        () -> {
                        }
                );
    }

    private void showDeletedSnack(int position) {
        // Removes the entry by index from the shown list and pushes that list to the adapter.
        // mAddressItems keeps the entry until the next fetch replaces it.
        mFilteredAddressItems.remove(position);
        mUserAddressListAdapter.refreshList(mFilteredAddressItems);
        completeProfileActivity.showSnack(R.string.address_dele_msg, false);
    }

    private void initClickListener() {
        linear_add_adress_button.setOnClickListener(v -> {

            // Sets the global ADD_ADDRESS flag and opens CodeVerifyActivity; when the user comes
            // back, onResume fetches the list again.
            Constant.ADD_ADDRESS = true;
            navigationHelper.navigateOnly((AppCompatActivity) context, CodeVerifyActivity.class);

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the list current after returning from another screen.
        callUserAddressData();
    }

    final void callUserAddressData() {
        // The flag is set even when the user is not logged in and no request follows.
        Constant.isRegistrationAddress = true;
        if (((CompleteProfileActivity) completeProfileActivity).localPreference.isLoggedIn()) {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
                mCustomProgressDialog.show();
            mRestApi
                    .getTableDataFromTable(((CompleteProfileActivity) completeProfileActivity).localPreference.user.getSessionToken(), "YOUR_API_KEY", "useraddress")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(

                            response -> {
                                if (response.code() == 200) {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                        mCustomProgressDialog.dismiss();
                                    try {
                                        ResponseObject object = new ResponseObject();
                                        // Parses the body into AddressItems. If parsing fails, the
                                        // exception is printed and mAddressItems keeps its
                                        // previous list.
                                        object.parseApiData(response.body(), AddressItems.class);
                                        System.out.println(object.getModel());
                                        mAddressItems = (AddressItems) object.getModel();
                                        // Reverses the server order in place, so rows returned as
                                        // A, B, C are shown as C, B, A.
                                        Collections.reverse(mAddressItems);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                            mCustomProgressDialog.dismiss();
                                        ErrorResponseObject erroObject = new ErrorResponseObject();
                                        completeProfileActivity.showSnack(erroObject.parseErrorData(response.errorBody()).getError().getMessage(), true);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },

                            throwable -> {
                                // On failure onComplete never runs, so this handler itself
                                // dismisses the dialog, stops the refresh spinner and shows a
                                // generic error.
                                throwable.printStackTrace();
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                if (my_address_refresh_layout != null && my_address_refresh_layout.isRefreshing())
                                    my_address_refresh_layout.setRefreshing(false);
                                completeProfileActivity.showSnack("error", true);
                            },

                            () -> {
                                // Show only the addresses that are not marked as deleted
                                if (getActivity() == null)
                                    return;
                                // Results already arrive on the main thread through observeOn, so
                                // runOnUiThread runs the block at once. The getActivity check
                                // above skips it when the fragment is detached.
                                getActivity().runOnUiThread(() -> {
                                    if (mAddressItems != null) {

                                        // A new list is built on each completion. From A
                                        // (deleted), B, C the adapter gets B, C, and a delete at
                                        // position 0 then targets B.
                                        mFilteredAddressItems = new AddressItems();
                                        for (int i = 0; i < mAddressItems.size(); i++) {
                                            if (!mAddressItems.get(i).isIsdeleted()) {
                                                mFilteredAddressItems.add(mAddressItems.get(i));
                                            }
                                        }

                                        mUserAddressListAdapter.refreshList( mFilteredAddressItems);
                                    }
                                    // The null check covers a cleared binding. The spinner stops
                                    // here after a completed request, or in the error handler.
                                    if (my_address_refresh_layout != null && my_address_refresh_layout.isRefreshing())
                                        my_address_refresh_layout.setRefreshing(false);
                                });
                            }
                    );
        }
    }
}
