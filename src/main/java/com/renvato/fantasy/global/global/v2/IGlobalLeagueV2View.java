/*
 * Lists the callbacks a global league screen implements. They deliver team, game-week, lineup,
 * player, league and real-match data, and they carry requests to lock the formation or open
 * selection dialogs.
 */
package com.renvato.fantasy.global.global.v2;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IGlobalLeagueV2View extends IBaseMvpView {
    void displayTeamError();

    void onGetUserTeamInfoSuccessful(TeamResponse teamResponse);

    /**
     * Overloaded: this form takes the choices as key-value pairs, and the next form takes a single
     * GameWeekResponse. A literal null argument matches both, so it needs a cast to compile.
     */
    void displayGameWeek(List<ExtKeyValuePair> gameweeks);

    void displayGameWeek(GameWeekResponse gameweek);

    void displayGameWeekScore(GameWeekResponse gameWeekResponse);

    void displayPlayers(List<PlayerResponse> pitchPlayers, List<PlayerResponse> benchPlayers);

    void displayFormation(String formationName);

    void displayTeam(TeamResponse result);

    void displayLineup(String formationName, List<PlayerResponse> players);

    void teamHasNotCompleted();

    void displayLeague(LeagueResponse league);

    void lockFormation(boolean isTeamFilled, boolean isCanChangeFormation);

    void canTransfer();

    void prepareForSelectTeam(List<ExtKeyValuePair> teams);

    /**
     * The dialog requests carry no data, so whatever a dialog shows has to come from state the
     * view already holds.
     */
    void showSelectTeamDialog();

    void showSelectGameWeekDialog();

    void showFormationDialog();

    void disPlayTeamOfTheWeek(List<PlayerResponse> players);

    void displayRealMatches(int currentGW, List<RealMatch> data);
}
