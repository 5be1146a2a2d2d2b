/*
 * Declares operations player adapters share: validating a player, finding one by id, setting
 * budget and team list, and add-button and value visibility.
 */
package com.renvato.adapters;

import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public interface IBasePlayerAdapter {
    boolean validPlayerValue(PlayerResponse playerResponse);

    int findPlayerById(int playerId);

    void setCurrentBudget(long currentBudget);

    void setListClubInTeam(List<PlayerResponse> result);

    void setVisibleAddButton(int visible);
    int getVisibleAddButton();

    void setVisibleValue(int visible);

}
