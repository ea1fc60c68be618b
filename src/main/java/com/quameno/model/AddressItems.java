package com.quameno.model;

import java.util.ArrayList;

public class AddressItems extends ArrayList<AddressItem> {

    public void addAddress(AddressItem address) {

        // Only addresses without a server id are added; addresses that already have one are
        // ignored.
        if (address.getAddressid() == null) { //address does not exist in database
            // Local id is size + 1, so with 2 entries the new one gets 3.
            address.setLocaladdressid(this.size() + 1);
            this.add(address);
        }
    }

    public void removeAddress(AddressItem address) {
        this.remove(address);
    }
}
