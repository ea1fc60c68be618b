/*
 * Base for fragments that must react when a session is fetched.
 */
package com.quameno.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract void onSessionFetched();
}
