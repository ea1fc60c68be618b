/*
 * Declares the data-loading and saved-data checks that each data-backed fragment must implement.
 */
package com.quameno.fragments;

public abstract class BaseDataFragment extends BaseFragment {
    public abstract void getData(boolean isIntialLoading, int page, boolean getFromCache);

    public abstract boolean toLoadFromSavedData();
}
