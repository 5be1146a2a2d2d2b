package com.renvato.fantasy.global.statistics.adapter;

import android.content.Context;

import com.renvato.models.responses.PlayerResponse;

import java8.util.function.Consumer;

/**
 * The dashboard's top transfers in/out: the rows of the full list (topTransfer), with the tap
 * consumer set after construction.
 */
public class TopPlayersTransferAdapter extends com.renvato.fantasy.global.statistics.topTransfer.TopPlayersTransferAdapter {

    public TopPlayersTransferAdapter(Context context) {
        super(context, null);
    }

    public void setOnClickPlayerConsumer(Consumer<PlayerResponse> onClickPlayerConsumer) {
        this.onClickPlayerConsumer = onClickPlayerConsumer;
    }
}
