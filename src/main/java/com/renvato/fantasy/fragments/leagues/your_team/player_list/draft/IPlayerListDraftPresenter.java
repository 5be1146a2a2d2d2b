package com.renvato.fantasy.fragments.leagues.your_team.player_list.draft;

import com.renvato.fantasy.fragments.leagues.your_team.line_up.ILineUpPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;

import org.json.JSONObject;

/**
 * The live draft: players over REST; the room, the turn and the picks over the draft socket.
 * jsonLeague is the draft's league object that each socket event carries.
 */
public interface IPlayerListDraftPresenter<V extends IPlayerListView> extends IPlayerListPresenter<V>, ILineUpPresenter<V> {

    void getPlayers(int seasonId, int leagueId, boolean asc, int page, String sortKey, String position, String clubId);

    void joinRoom(int draftId);

    void leaveLeague(int draftId);

    void endCountdown(int draftId);

    void endTurnNew(JSONObject jsonLeague);

    void addPlayer(JSONObject jsonLeague, int teamId, int playerId, int order, int round, int pickOrder);

    void removePlayer(JSONObject jsonLeague, int teamId, int playerId, int round, int pickOrder);
}
