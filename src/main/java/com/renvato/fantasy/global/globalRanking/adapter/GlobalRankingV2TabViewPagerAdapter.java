package com.renvato.fantasy.global.globalRanking.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager over a fixed array of ranking tabs; the title at index i belongs to the fragment at index i.
 */
public class GlobalRankingV2TabViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final String[] titles;
    private final T[] fragments;

    public GlobalRankingV2TabViewPagerAdapter(FragmentManager fm, String[] titles, T[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
