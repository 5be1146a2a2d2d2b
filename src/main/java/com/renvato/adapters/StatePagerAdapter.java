/*
 * Keeps fragments and their titles in two parallel lists, index for index, and serves them to a
 * pager in the order they were added.
 */
package com.renvato.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager over a list of fragments, each with an optional page title, in the order added.
 */
public class StatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {

    private final List<T> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public StatePagerAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(T fragment) {
        // A null title is stored so both lists keep the same length and indexes.
        addFragment(fragment, null);
    }

    public void addFragment(T fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
        // Tells the pager the count changed; without it the new page would not appear.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
