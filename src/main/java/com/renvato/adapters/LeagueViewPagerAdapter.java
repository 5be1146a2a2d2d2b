/*
 * Feeds a view pager with a list of prebuilt fragments. position indexes the list directly and the
 * count is its size. The list is held by reference, so later changes to it change the pages.
 */
package com.renvato.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvato.common.fragments.BaseMvpFragment;

import java.util.List;

public class LeagueViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = "LeagueViewPagerAdapter";
    private final List<BaseMvpFragment> carousels;

    public LeagueViewPagerAdapter(FragmentManager fm, List<BaseMvpFragment> carousels) {
        super(fm);
        this.carousels = carousels;
    }

    @Override
    public Fragment getItem(int position) {
        return carousels.get(position);
    }

    @Override
    public int getCount() {
        return carousels.size();
    }
}
