/*
 * Presenter contract for the team screen; it adds nothing to the base data presenter contract.
 */
package com.renvato.fantasy.fragments.leagues.your_team;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IYourTeamPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

}
