/*
 * Hosts a two-tab pager of creations and selections inside a HomeActivity. onCreate caches the
 * host, onCreateView reads the creation_fragment flag and binds the views, and onActivityCreated
 * adds the tabs, links tabs and pager both ways, and builds the pager adapter with the tab count
 * and the flag. A fetched session is passed on to the adapter together with the page currently
 * shown.
 */
package com.quameno.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.CreationPagerAdapter;
import com.quameno.utill.CommonMethods;

public class CreationFragment extends BaseFragment {


    @BindView(R.id.pager_creation_fragent)
    ViewPager pager_creation_fragent;
    @BindView(R.id.tab_layout_creation_fragment)
    TabLayout tab_layout_creation_fragment;

    CreationPagerAdapter adapter;
    Unbinder unbinder;
    /**
     * Stays false when no arguments are given or the creation_fragment key is absent.
     */
    private boolean hasAnyData;
    HomeActivity activity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        activity = (HomeActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null)
            hasAnyData = getArguments().getBoolean("creation_fragment");
        View view = inflater.inflate(R.layout.fragment_creation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are added before the adapter is built, so getTabCount passes 2 as the page count.
        tab_layout_creation_fragment.addTab(tab_layout_creation_fragment.newTab().setText(activity.getResources().getString(R.string.my_creations)));
        tab_layout_creation_fragment.addTab(tab_layout_creation_fragment.newTab().setText(activity.getResources().getString(R.string.my_selections)));
        // Swipes on the pager move the tab indicator, and the tab listener below does the reverse,
        // keeping both in step.
        pager_creation_fragent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout_creation_fragment));
        tab_layout_creation_fragment.setTabGravity(TabLayout.GRAVITY_FILL);
        CommonMethods.changeTabsFont(tab_layout_creation_fragment, "fonts/Poppins-Regular.ttf");
        // The adapter is given the activity's fragment manager rather than this fragment's child
        // manager.
        adapter = new CreationPagerAdapter(activity, getActivity().getSupportFragmentManager(), tab_layout_creation_fragment.getTabCount(), hasAnyData);
        pager_creation_fragent.setAdapter(adapter);

        tab_layout_creation_fragment.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager_creation_fragent.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSessionFetched() {
        // adapter is first assigned in onActivityCreated; the pager's current page index goes to
        // the adapter's own onSessionFetched.
        adapter.onSessionFetched(pager_creation_fragent.getCurrentItem());
    }
}
