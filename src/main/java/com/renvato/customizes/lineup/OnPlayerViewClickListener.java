/*
 * Callbacks a player card sends on taps, each with the card, its position and order; only
 * onAddPlayer has no player, since it serves empty slots.
 */
package com.renvato.customizes.lineup;

import com.renvato.models.responses.PlayerResponse;

public interface OnPlayerViewClickListener<V> {
    void onContentClick(V view, PlayerResponse player, int position, int order);

    void onClickPlayer(V view, PlayerResponse player, int position, int order);

    void onRemove(V view, PlayerResponse player, int position, int order);

    void onEdit(V view, PlayerResponse player, int position, int order);

    void onAddPlayer(V view, int position, int order);
}
