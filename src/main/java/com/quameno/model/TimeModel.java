package com.quameno.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of getServerTime, read by the Gson converter: the backend's current time in epoch
 * milliseconds.
 */
public class TimeModel {

    @SerializedName("time")
    private long time;

    public long getTime() {
        return time;
    }
}
