/*
 * View contract for the points pitch screen, through which a presenter pushes the team or a team
 * error, the main and minor player lists, and the chosen gameweek with its list and key-value
 * pairs. It also supplies the header strings, and it has init calls for the formation and the
 * view.
 */
package com.renvato.fantasy.global.pitchView.point;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IPointViewGlobalView extends IBaseMvpView {
    void initPitchViewsFormation();

    void initView();

    void displayTeam(TeamResponse team);

    void displayTeamError();

    void displayMainPlayers(List<PlayerResponse> mainPlayers);

    void displayMinorPlayers(List<PlayerResponse> minorPlayers);

    void displayGameWeek(GameWeekResponse gameWeek, List<GameWeekResponse> gameWeeks, List<ExtKeyValuePair> pairData);

    void displayHeader(String teamName, String coachName, String gameWeek);
}
