/*
 * Binds one row per AddressItem: the owner, plus an address line of optional building info,
 * locality and pincode, with edit and delete ripples. The host replaces the list through
 * refreshList. Both ripples find their row by the holder's adapter position once the ripple
 * finishes. Delete also keeps LocalPreference consistent before telling the screen over the bus.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.api.RestApi;
import com.quameno.model.AddressItem;
import com.quameno.model.AddressItems;
import com.quameno.model.DesignOperationWrapper;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * The user's saved addresses (MyAdressListActivity and the profile's MyAddress page). Edit opens
 * AddNewAddressActivity in edit mode with the row under Constant.USER_ADDRESS; delete posts a
 * DesignOperationWrapper with the row's position, and the screen soft-deletes it.
 */
public class UserAddressListAdapter extends RecyclerView.Adapter<UserAddressListAdapter.ViewHolder> {

    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    LocalPreference localPreference;

    private final Activity activity;
    private AddressItems addressItems;

    public UserAddressListAdapter(Activity activity, AddressItems addressItems) {
        // Injection comes first, so localPreference and bus are set before a ripple can finish.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.addressItems = addressItems;
    }

    /** Shows the given list, which the screens rebuild on each fetch or delete. */
    public void refreshList(AddressItems addressItems) {
        this.addressItems = addressItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressItem addressItem = addressItems.get(position);
        holder.tvOwner.setText(addressItem.getAddressowner());
        // The stored locality may carry "~phone" after the address text.
        String locality = addressItem.getLocality() == null ? "" : addressItem.getLocality().split("~")[0];
        String building = addressItem.getBuildinginfo() == null || addressItem.getBuildinginfo().isEmpty() ? "" : addressItem.getBuildinginfo() + ", ";
        // Example: building "Flat 2", locality "Main Rd~123" and pincode 400001 show as "Flat 2,
        // Main Rd - 400001".
        holder.tvAddress.setText(building + locality + " - " + addressItem.getPincode());

        // The click only sets a ripple-complete listener, so the work runs once the ripple
        // animation ends; each click sets that listener again.
        holder.rippleEdit.setOnClickListener(v -> holder.rippleEdit.setOnRippleCompleteListener(rippleView -> {
            Constant.ADD_ADDRESS = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.USER_ADDRESS, addressItems.get(holder.getAdapterPosition()));
            navigationHelper.navigate(activity, AddNewAddressActivity.class, false, bundle);
        }));
        holder.rippleDelete.setOnClickListener(v -> holder.rippleDelete.setOnRippleCompleteListener(rippleView -> {
            // The position is read when the ripple ends, so it reflects any change to the list
            // since binding.
            int pos = holder.getAdapterPosition();
            // A deleted address can no longer be the cart's delivery address.
            AddressItem selected = localPreference.getLastSelectedCartAddress();
            // Matching is by address id with equals, so a saved address with a null id is never
            // cleared. Example: a saved id "7" and a deleted row id "7" clear it, while a saved
            // "7" and a row "9" keep it.
            if (selected != null && selected.getAddressid() != null
                    && selected.getAddressid().equals(addressItems.get(pos).getAddressid())) {
                localPreference.setLastSelectedCartAddress(null);
            }
            // Only the position is sent; this adapter's list is unchanged until a new one arrives
            // through refreshList.
            bus.post(new DesignOperationWrapper(pos));
        }));
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or from refreshList, shows as no rows, so
        // onBindViewHolder is never reached with it.
        return addressItems == null ? 0 : addressItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOwner;
        TextView tvAddress;
        RippleView rippleEdit;
        RippleView rippleDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvOwner = itemView.findViewById(R.id.tv_address_owner);
            tvAddress = itemView.findViewById(R.id.tv_address_text);
            rippleEdit = itemView.findViewById(R.id.ripple_edit_address);
            rippleDelete = itemView.findViewById(R.id.ripple_delete_address);
        }
    }
}
