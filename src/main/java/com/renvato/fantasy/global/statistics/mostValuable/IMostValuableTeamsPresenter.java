/*
 * Presenter contract for the most valuable teams list, which is requested one page at a time.
 */
package com.renvato.fantasy.global.statistics.mostValuable;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IMostValuableTeamsPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getMostValuableTeams(int page);
}
