package com.quameno.helper;

import com.quameno.MainApplication;
import com.quameno.utill.LocalPreference;

import javax.inject.Inject;

/**
 * Gives access to the stored user through its LocalPreference.
 */
public class UserHelper {

    @Inject
    LocalPreference localPreference;

    /**
     * MainModule creates this with new, so it fills its own fields from the app's component.
     */
    public UserHelper() {
        MainApplication.getInstance().getMainComponent().inject(this);
    }
}
