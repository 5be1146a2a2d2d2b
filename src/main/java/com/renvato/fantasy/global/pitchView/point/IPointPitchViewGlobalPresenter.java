/*
 * Presenter contract for the points pitch view; both methods take a match type, gameweek id, team
 * id and language code.
 */
package com.renvato.fantasy.global.pitchView.point;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IPointPitchViewGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeamLineupByGameweek(Integer matchType, Integer gwId, Integer teamId, String language);
    void getPitchViewData(Integer matchType, Integer gwId, Integer teamId, String language);
}
