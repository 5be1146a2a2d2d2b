/*
 * Callbacks that deliver a created or updated league, and the loaded game weeks as raw objects
 * plus key/value pairs built from that same list.
 */
package com.renvato.fantasy.global.league.createLeague;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

interface ICreateLeagueGlobalView extends IBaseMvpView {
    void doCreatedTeamSuccessfully(LeagueResponse response);

    void doUpdatedTeamSuccessfully(LeagueResponse response);

    void doGetListGameWeekSuccessfully(List<GameWeekResponse> gameweeks, List<ExtKeyValuePair> gameweekPairs);
}
