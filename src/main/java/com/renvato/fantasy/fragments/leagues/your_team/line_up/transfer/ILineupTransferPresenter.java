/*
 * Declares the transfer lineup presenter: the base lineup presenter plus adding a player to, and
 * removing one from, a given view index and row index, with V bound to the lineup view type.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer;

import com.renvato.fantasy.fragments.leagues.your_team.line_up.ILineUpPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.ILineUpView;
import com.renvato.models.responses.PlayerResponse;

public interface ILineupTransferPresenter<V extends ILineUpView> extends ILineUpPresenter<V> {
    void addPlayer(final PlayerResponse player, final int uuid, final int viewIndex, final int rowIndex);

    void removePlayer(final PlayerResponse player, final int viewIndex, final int rowIndex);
}
