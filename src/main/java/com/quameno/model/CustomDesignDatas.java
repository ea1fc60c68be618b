/*
 * A list of design items that numbers each item as it is added and can move items by that number.
 */
package com.quameno.model;

import java.util.ArrayList;

public class CustomDesignDatas extends ArrayList<CustomDesignData> {

    /**
     * Numbers the item one past the current size, so items added to an empty list get 1, 2, 3 in
     * order.
     */
    public void add(CustomDesignData data, float x, float y) {
        data.setPosition_x(x);
        data.setPosition_y(y);
        data.setDesignitemid(this.size() + 1);

        this.add(data);
    }

    /**
     * Moves every item whose number matches; if none matches, nothing changes.
     */
    public void updateItem(int designitemid, float x, float y) {
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).getDesignitemid() == designitemid) {
                this.get(i).setPosition_x(x);
                this.get(i).setPosition_y(y);
            }
        }
    }
}
