package com.renvato.fantasy.fragments.leagues.your_team.player_list.draft;

import com.renvato.fantasy.fragments.leagues.your_team.line_up.ILineUpView;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;
import com.renvato.models.responses.LineupResponse;

/**
 * The live draft: the players to pick from, the line-up, the draft's state and the turn's
 * countdown.
 */
public interface IPlayerListDraftView extends IPlayerListView, ILineUpView {

    void displayDraftStatus(LineupResponse lineup);

    void setCountdown(long draftTimeLeft);
}
