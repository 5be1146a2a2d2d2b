/*
 * Declares the operations that a presenter bound to a view of type V exposes for a global league
 * screen. Nearly all of them return void. getGameWeekById, getMinorPlayers and
 * isCanChangeFormation return values directly.
 */
package com.renvato.fantasy.global.global.v2;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.team.TeamOfTheWeekResponse;

import java.util.List;

public interface IGlobalLeagueV2Presenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getUserTeamInfo();

    void getGameWeekScore(Integer teamId, Integer weekNumber);

    GameWeekResponse getGameWeekById(int selectedGameWeek);

    void changeTeamFormation(List<PlayerResponse> players, Integer leagueId, Integer teamId, String formationName);

    void getTeamLineupByGameWeek(Integer gameweek, Integer teamId, Integer leagueId, String formationName);

    void validateTransfer(Integer teamId, Integer leagueId);

    /**
     * Takes the same int array type as showTeamOfTheWeekLineUp, so a caller can pass one array to
     * both.
     */
    void getTeamOfTheWeek(Integer gameWeek, Integer leagueId, int[] numberOfPlayersArray, boolean isScoredTeam);

    void loadPlayerList(Integer leagueId, Integer teamId);

    void addOrReplacePlayerToPitchView(Integer teamId, Integer leagueId, PlayerResponse model, PlayerResponse modelMinus, Integer position, Integer minusPosition);

    void revertTeamOfTheWeek();

    void showTeamOfTheWeekLineUp(TeamOfTheWeekResponse teamOfTheWeekResponse, int[] numberOfPlayersArray);

    List<PlayerResponse> getMinorPlayers();

    void getMatch();

    /**
     * Returns a boxed Boolean, so a caller that tests it directly in a condition gets a
     * NullPointerException if an implementation returns null.
     */
    Boolean isCanChangeFormation();

    void getTeamDetail(Integer teamId);
}
