/*
 * Declares what one player slot in a lineup exposes: the player it shows, its position and order,
 * its lock state, which actions are allowed, display switches and a click listener.
 */
package com.renvato.customizes.lineup;

import com.renvato.models.responses.PlayerResponse;

public interface BasePlayerView {
    int ORDER_MINIMUM = 1;
    /**
     * NONE_ORDER is negative, so it can never equal ORDER_MINIMUM or any order counted up from it.
     */
    int NONE_ORDER    = -1;

    void setDisplayClub(boolean display);
    void setDisplayH2HName(boolean display);
    void setDisplayNameValues(boolean display);
    void setPlayer(PlayerResponse player);
    void setOrder(int order);
    PlayerResponse getPlayer();
    int getOrder();
    int getPosition();
    void setDisplayPoint(boolean point);
    void setTextColor(int color);
    void lockPlayer(boolean lock);
    boolean isPlayerLocked();
    void setRemovable(boolean removable);
    void setEditable(boolean editable);
    void setAddable(boolean addable);
    void displayName(boolean byName);
    void setOnPlayerViewClickListener(OnPlayerViewClickListener<?> listener);

    /**
     * deadline is a boxed Long, so callers may pass null.
     */
    void updateDeadline(Long deadline);

    void displayPlayer();
    void displayClub();
    void displayPoint(boolean display,int point);
    void displayTransferValues();
    void setPosition(int position);
}
