/*
 * Builds the address-picker dialog for the cart screen. onCreateDialog injects the bus and session
 * controller, inflates the layout, binds the list and close icon, and then attaches an adapter
 * over the given address items. The close icon posts a DismissObject on the bus instead of calling
 * dismiss(). The getters expose the adapter and list once the dialog has been created.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.adapter.UserAddressDialogListAdapter;
import com.quameno.helper.SessionController;
import com.quameno.model.AddressItems;
import com.squareup.otto.Bus;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class AddressDialog extends DialogFragment {

    CartListActivity activity;
    @Inject
    Bus bus;
    @BindView(R.id.dialog_address_list)
    RecyclerView dialog_address_list;
    @BindView(R.id.imgvw_cross)
    ImageView imgvw_cross;
    @Inject
    public SessionController sessionController;
    AddressItems                  mFilteredAddressItems   = new AddressItems();
    UserAddressDialogListAdapter  mUserAddressListAdapter;

    /**
     * Used when the framework recreates the fragment: activity stays null until onCreateDialog
     * recovers it, and the address list starts empty.
     */
    public AddressDialog() {
    }

    @SuppressLint("ValidFragment")
    public AddressDialog(CartListActivity activity, AddressItems filteredAddressItems) {
        this.activity = activity;
        this.mFilteredAddressItems = filteredAddressItems;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recovers the host after recreation; if the host is not a CartListActivity, activity
        // stays null and is passed to the adapter as-is.
        if (activity == null && getActivity() instanceof CartListActivity) {
            activity = (CartListActivity) getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = this.getActivity().getLayoutInflater();

        // Runs before the click listener is set, so bus is already filled when a click posts to
        // it.
        MainApplication.getInstance().getMainComponent().inject(this);

        View dialogView = inflater.inflate(R.layout.layout_address_dialog, null);
        // Must precede prepareUserAddressListAdapter and the listener setup, which read the bound
        // views and would otherwise hit null fields.
        ButterKnife.bind(this, dialogView);
        prepareUserAddressListAdapter();
        builder.setView(dialogView);
        imgvw_cross.setOnClickListener((v) -> bus.post(new DismissObject()));
        return builder.create();
    }

    private void prepareUserAddressListAdapter() {
        mUserAddressListAdapter = new UserAddressDialogListAdapter(activity, mFilteredAddressItems);
        dialog_address_list.setAdapter(mUserAddressListAdapter);
    }

    /**
     * Returns null until onCreateDialog has run.
     */
    public UserAddressDialogListAdapter getAdapter() {
        return mUserAddressListAdapter;
    }

    public RecyclerView getRecylerView() {
        return dialog_address_list;
    }
}
