/*
 * Declares the presenter contract for the draft picks screen, which loads one page of a league's
 * pick history.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IDraftPicksPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getPickHistories(int leagueId, int page);
}
