/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter: the page
 * count is the list size and each position returns the fragment stored at that index.
 */
package com.renvato.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvato.common.fragments.BaseMvpFragment;

import java.util.List;

public class YourTeamViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "YourTeamViewPagerAdapter";
    private final List<BaseMvpFragment> carousels;

    public YourTeamViewPagerAdapter(FragmentManager fm, List<BaseMvpFragment> carousels) {
        super(fm);
        this.carousels = carousels;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between 0 and getCount() minus 1, or the list lookup throws.
        return carousels.get(position);
    }

    @Override
    public int getCount() {
        return carousels.size();
    }
}
