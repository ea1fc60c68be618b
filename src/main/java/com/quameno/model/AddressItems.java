package com.quameno.model;

import java.util.ArrayList;

public class AddressItems extends ArrayList<AddressItem> {

    public void addAddress(AddressItem address) {

        // Only addresses without a server id are added; addresses that already have one are
        // ignored.
        if (address.getAddressid() == null) { //address does not exist in database
            // Local id is one more than the highest local id in the list, so ids stay unique.
            long maxLocalId = 0;
            for (AddressItem item : this) {
                Integer localId = item.getLocaladdressid();
                if (localId != null && localId > maxLocalId) {
                    maxLocalId = localId;
                }
            }
            address.setLocaladdressid((int) (maxLocalId + 1));
            this.add(address);
        }
    }

    public void removeAddress(AddressItem address) {
        this.remove(address);
    }
}
