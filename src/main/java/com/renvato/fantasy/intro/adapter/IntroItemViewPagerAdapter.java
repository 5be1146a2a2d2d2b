/*
 * Serves a prebuilt list of intro page fragments to a ViewPager, one page per list entry, in list
 * order.
 */
package com.renvato.fantasy.intro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvato.fantasy.intro.fragment.IntroItemPreviewFragment;

import java.util.List;

public class IntroItemViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied; page count and positions follow this list, so it must stay
     * unchanged while the pager uses the adapter.
     */
    private final List<IntroItemPreviewFragment> carousels;

    public IntroItemViewPagerAdapter(FragmentManager fm, List<IntroItemPreviewFragment> carousels) {
        super(fm);
        this.carousels = carousels;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt fragment for a position each time instead of building a new
        // one.
        return carousels.get(position);
    }

    @Override
    public int getCount() {
        return carousels.size();
    }
}
