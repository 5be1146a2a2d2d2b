/*
 * Declares the fetch requests for the global statistics screen: transfers in, transfers out,
 * injuries and team values each have a default form and one taking an int limit, while team points
 * and top players by round take no arguments.
 */
package com.renvato.fantasy.global.statistics;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IStatisticsGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getTopPlayersTransferIn();

    void getTopPlayersTransferIn(int limit);

    void getTopPlayersTransferOut();

    void getTopPlayersTransferOut(int limit);

    void getLastInjuries();

    void getLastInjuries(int limit);

    void getMostTeamValues();

    void getMostTeamValues(int limit);

    void getTeamPoint();

    void getTopPlayersByRound();
}
