/*
 * A typed list of UserWalletInfo records, empty when constructed.
 */
package com.quameno.model;

import java.util.ArrayList;

public class UserWalletInfos extends ArrayList<UserWalletInfo> {

    public UserWalletInfos() {
        super();
    }

}
