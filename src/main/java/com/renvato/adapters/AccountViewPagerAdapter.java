/*
 * Feeds a fragment state pager from two parallel lists supplied by the caller: prebuilt fragments,
 * one per page, and optional tab titles. Page count and page items come from the fragment list,
 * and each title is read from the title list at the same index.
 */
package com.renvato.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.fragments.BaseMvpFragment;

import java.util.List;

public class AccountViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseMvpFragment<?, ?>> carousels;
    private final List<String> titles;

    public AccountViewPagerAdapter(FragmentManager fm, List<BaseMvpFragment<?, ?>> carousels, List<String> titles) {
        super(fm);
        this.carousels = carousels;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return carousels.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list falls back to the superclass title; otherwise the title list
        // must have an entry for every page index.
        if (CollectionUtils.isNullOrEmpty(titles))
            return super.getPageTitle(position);
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return carousels.size();
    }
}
