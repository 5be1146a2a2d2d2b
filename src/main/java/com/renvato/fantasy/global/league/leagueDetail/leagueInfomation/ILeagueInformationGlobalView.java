/*
 * Marker view type for the league information screen, with no extra callbacks.
 */
package com.renvato.fantasy.global.league.leagueDetail.leagueInfomation;

import com.renvato.common.views.IBaseMvpView;

interface ILeagueInformationGlobalView extends IBaseMvpView {
}
