/*
 * Presenter contract for the filter screen: load the game weeks of one league and build month
 * options from a start date.
 */
package com.renvato.fantasy.global.league.filtter;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.util.Calendar;

interface FilterGlobalGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void doGetGameWeek(Calendar startAtCalendar, Integer id);
}
