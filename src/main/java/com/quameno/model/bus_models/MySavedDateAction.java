/*
 * Pairs a saved date with an operation and an int position in one immutable holder, whose fields
 * are set only by the constructor and read through getters.
 */
package com.quameno.model.bus_models;

import com.quameno.model.MySavedDate;

public class MySavedDateAction {
    MySavedDate date;
    Operation operation;
    int position;

    public MySavedDateAction(MySavedDate date, Operation operation, int position) {
        this.date = date;
        this.operation = operation;
        this.position = position;
    }

    public MySavedDate getDate() {
        return date;
    }
    public int getPosition() {
        return position;
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * Four constants with no behaviour attached, so each caller branches on the constant itself.
     */
    public static enum Operation {
        CREATE,
        EDIT,
        DELETE,
        CALENDAR,
    }
}
