/*
 * Requests the global league screen can make of its presenter; each one loads data and reports
 * back through the attached view.
 */
package com.renvato.fantasy.global.global.v1;

import android.app.Dialog;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IGlobalLeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getUserTeamInfo();

    void getHighestTeamById(int teamId);

    void getTeamDetailById(int teamId, boolean isSwap);

    void getMyLeagues(int page);

    void getMyTeam();

    void joinToLeague(Dialog dialog, String code);

    void getLeagueAndTeamDetail(int leagueId, int teamId, boolean isSwap);

    /**
     * The implementation treats the second argument as a real round id, and a value of -1 means no
     * round is sent.
     */
    void validateTransfer(Integer teamId, Integer isFree);
}
