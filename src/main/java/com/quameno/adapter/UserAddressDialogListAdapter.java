/*
 * Binds a fixed AddressItems list plus one trailing cell. Both kinds of row share one layout,
 * which shows either the address block or the add-new text. An address tap returns the bound item
 * to CartListActivity through onAddressSelected. The trailing cell logs an analytics action, sets
 * three static Constant flags, posts DismissObject on the bus and then starts
 * AddNewAddressActivity for a result. The list field is final and the adapter has no refresh
 * method.
 */
package com.quameno.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.api.RestApi;
import com.quameno.model.AddressItem;
import com.quameno.model.AddressItems;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * The AddressDialog's list: one row per address of the user, and a last row that adds a new
 * address through AddNewAddressActivity (result 741 in CartListActivity).
 */
public class UserAddressDialogListAdapter extends RecyclerView.Adapter<UserAddressDialogListAdapter.ViewHolder> {
    /** Request code CartListActivity expects back from AddNewAddressActivity. */
    private static final int ADD_ADDRESS_REQUEST = 741;

    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;
    @Inject
    NavigationHelper navigationHelper;

    private final CartListActivity activity;
    private final AddressItems addressItems;

    public UserAddressDialogListAdapter(CartListActivity activity, AddressItems addressItems) {
        // Injection comes first, so bus and navigationHelper are set before any row is bound.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.activity = activity;
        this.addressItems = addressItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_address_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With 3 addresses, positions 0 to 2 are addresses and 3 is the add-new cell; with no
        // addresses, it is the only cell.
        if (position == addressItems.size()) {
            // Both visibilities are set in each branch because a holder can be recycled between
            // the two kinds of row.
            holder.llAddress.setVisibility(View.GONE);
            holder.tvAddNew.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                activity.setGoogleActionAnalytics("cart_add_new_address_clicked");
                // The flags are set before the post and the navigation, so they hold by the time
                // the next screen starts.
                Constant.ADD_ADDRESS = true;
                Constant.CARTADDRESS = true;
                Constant.isRegistrationAddress = false;
                bus.post(new DismissObject());
                navigationHelper.navigateForResult(activity, AddNewAddressActivity.class, ADD_ADDRESS_REQUEST);
            });
            return;
        }
        AddressItem addressItem = addressItems.get(position);
        holder.llAddress.setVisibility(View.VISIBLE);
        holder.tvAddNew.setVisibility(View.GONE);
        holder.tvOwner.setText(addressItem.getAddressowner());
        // The stored locality may carry "~phone" after the address text.
        String locality = addressItem.getLocality() == null ? "" : addressItem.getLocality().split("~")[0];
        // Example: building "Flat 2", locality "Main Rd~123" and pincode 400001 show as "Flat 2,
        // Main Rd - 400001". An empty building adds no comma.
        String building = addressItem.getBuildinginfo() == null || addressItem.getBuildinginfo().isEmpty() ? "" : addressItem.getBuildinginfo() + ", ";
        holder.tvAddress.setText(building + locality + " - " + addressItem.getPincode());
        // The item is captured at bind time, not looked up by position at tap time.
        holder.itemView.setOnClickListener(v -> activity.onAddressSelected(addressItem));
    }

    @Override
    public int getItemCount() {
        // The count is never zero, because the add-new cell is always counted.
        return addressItems.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llAddress;
        TextView tvOwner;
        TextView tvAddress;
        TextView tvAddNew;

        ViewHolder(View itemView) {
            super(itemView);
            llAddress = itemView.findViewById(R.id.ll_dialog_address);
            tvOwner = itemView.findViewById(R.id.tv_dialog_address_owner);
            tvAddress = itemView.findViewById(R.id.tv_dialog_address);
            tvAddNew = itemView.findViewById(R.id.tv_dialog_add_new_address);
        }
    }
}
