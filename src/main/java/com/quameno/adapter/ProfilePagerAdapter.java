/*
 * Supplies three tabs to a ViewPager: AboutMeFragments at position 0, MyAddress at 1 and
 * PaymentFragment at 2. Each fragment is handed the same ViewPager in its constructor.
 * FragmentStatePagerAdapter calls getItem when it needs a new fragment for a position, and
 * getCount keeps positions within 0 to 2.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.quameno.fragments.AboutMeFragments;
import com.quameno.fragments.MyAddress;
import com.quameno.fragments.PaymentFragment;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    ViewPager viewPager;
    Activity context;



    public ProfilePagerAdapter(Activity context, FragmentManager fm, ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {

        // The cases match getCount's value of 3, so the default null is reached only for a
        // position outside 0 to 2.
        switch (position) {
            case 0:
                AboutMeFragments aboutMeFragments = new AboutMeFragments(viewPager);
                return aboutMeFragments;

            case 1:

                MyAddress notificationFragment = new MyAddress(viewPager);
                return notificationFragment;

            case 2:

                PaymentFragment paymentFragment = new PaymentFragment(viewPager);
                return paymentFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the cases in getItem.
        return 3;
    }
}
