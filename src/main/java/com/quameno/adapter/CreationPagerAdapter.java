package com.quameno.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.fragments.BaseFragment;
import com.quameno.fragments.MyCreationFragment;
import com.quameno.fragments.MySelectionFragment;

/**
 * The two tabs of CreationFragment: position 0 is MyCreationFragment, 1 is MySelectionFragment.
 * hasAnyData reaches MySelectionFragment as selection_tab: it may show the saved selections.
 */
public class CreationPagerAdapter extends FragmentStatePagerAdapter {
    private final HomeActivity activity;
    private final int mNumOfTabs;
    private final boolean hasAnyData;
    private final SparseArray<BaseFragment> pages = new SparseArray<>();

    public CreationPagerAdapter(HomeActivity activity, FragmentManager fm, int mNumOfTabs, boolean hasAnyData) {
        super(fm);
        this.activity = activity;
        this.mNumOfTabs = mNumOfTabs;
        this.hasAnyData = hasAnyData;
        // The pages live in the activity's manager, so the pages of an earlier CreationFragment
        // are still there (and on the bus); they are dropped before new ones are made.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof MyCreationFragment || fragment instanceof MySelectionFragment) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyCreationFragment();
            case 1:
                MySelectionFragment mySelectionFragment = new MySelectionFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("selection_tab", hasAnyData);
                mySelectionFragment.setArguments(bundle);
                return mySelectionFragment;
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * The tab layout takes its titles from here once the pager gets this adapter.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.my_creations : R.string.my_selections);
    }

    /**
     * Passes a fetched session on to the page shown at position.
     */
    public void onSessionFetched(int position) {
        BaseFragment fragment = pages.get(position);
        if (fragment != null) {
            fragment.onSessionFetched();
        }
    }
}
