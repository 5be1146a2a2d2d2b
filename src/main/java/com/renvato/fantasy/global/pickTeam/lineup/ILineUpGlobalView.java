/*
 * View contract that the global lineup presenter drives. It sets up the pitch and its formations
 * and shows the team, its main and minor players, and the gameweek choices. It also reports the
 * result of adding a player and disables selection while loading. Gameweeks arrive both as
 * responses and as key-value pairs.
 */
package com.renvato.fantasy.global.pickTeam.lineup;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface ILineUpGlobalView extends IBaseMvpView {

    void initPitchView();

    void initPitchViewsFormation();

    void displayTeam(TeamResponse response);

    void displayMainPlayers(List<PlayerResponse> response);

    void displayMinorPlayers(List<PlayerResponse> response);

    void displayGameWeek(GameWeekResponse gameWeekSelected, List<GameWeekResponse> gameWeeksResponses, List<ExtKeyValuePair> gameWeeksPairs);

    void addPlayerSuccessful(PlayerResponse playerSelectedByUser, PlayerResponse playerReplacedByUser, Integer typeView, Integer oldIDPicSelect);

    void disableSelectedPlayer(Boolean isLoading);

    void checkRound(Boolean isLastRound, Boolean isNewRound);

    void showSelectGameWeekDialog();

}
