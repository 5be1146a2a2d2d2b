/*
 * Shows each pick of a draft as a row of three texts: the round through a formatted string, the
 * picking team's name and the player's name. Rows have no tap handling.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PickHistoryResponse;

/**
 * Picks of a draft: the round, the team that picked and the player.
 */
public class PickHistoryAdapter extends DefaultAdapter<PickHistoryResponse> {

    public PickHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new PickHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PickHistoryResponse item, int position) {
        PickHolder pickHolder = (PickHolder) holder;
        // The round number fills the single argument of yourteam_pick_round, e.g. round 4 passes
        // 4.
        pickHolder.tvRound.setText(mContext.getString(R.string.yourteam_pick_round, item.getRound()));
        // A missing team or player writes an empty string rather than leaving the view untouched,
        // so a recycled row never shows a name from its previous item.
        pickHolder.tvTeam.setText(item.getTeam() == null ? "" : item.getTeam().getName());
        pickHolder.tvPlayer.setText(item.getPlayer() == null ? "" : item.getPlayer().getPlayerName());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.pick_history_item;
    }

    static class PickHolder extends DefaultHolder {
        final TextView tvRound;
        final TextView tvTeam;
        final TextView tvPlayer;

        PickHolder(View itemView) {
            super(itemView);
            tvRound = itemView.findViewById(R.id.tvRound);
            tvTeam = itemView.findViewById(R.id.tvTeam);
            tvPlayer = itemView.findViewById(R.id.tvPlayer);
        }
    }
}
