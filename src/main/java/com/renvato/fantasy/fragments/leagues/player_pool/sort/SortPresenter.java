/*
 * Presenter for the sort screen that only passes the dependency component to the base data
 * presenter and adds no behavior.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.sort;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class SortPresenter extends BaseDataPresenter<ISortView> implements ISortPresenter<ISortView> {

    public SortPresenter(AppComponent dataModule) {
        super(dataModule);
    }
}
