/*
 * Player list adapter that adds nothing of its own: it passes the context, the row-click callback
 * and the add-button callback straight to BasePlayerAdapter.
 */
package com.renvato.adapters.v1;

import android.content.Context;

import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.models.responses.PlayerResponse;

import java8.util.function.BiConsumer;

public class PlayerAdapter extends BasePlayerAdapter {

    public PlayerAdapter(Context context, BiConsumer<PlayerResponse, Boolean> clickCallback, BiConsumer<PlayerResponse, Integer> addCallback) {
        super(context, clickCallback, addCallback);
    }

}
