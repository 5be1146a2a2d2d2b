/*
 * Presenter contract for the draft team list; it adds nothing to the base data presenter contract.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IDraftTeamListPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

}
