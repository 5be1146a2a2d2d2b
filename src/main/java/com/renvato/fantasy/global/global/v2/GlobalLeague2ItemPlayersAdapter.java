/*
 * Binds one PlayerResponse per row of the home_players_item layout. convert fills six text views:
 * name, club short name, transfer value, position text, game-week points and season points. No
 * click handler is set, so rows only display data.
 */
package com.renvato.fantasy.global.global.v2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;

public class GlobalLeague2ItemPlayersAdapter extends BaseQuickAdapter<PlayerResponse, BaseViewHolder> {
    public GlobalLeague2ItemPlayersAdapter() {
        super(R.layout.home_players_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerResponse item) {
        // convert runs for each bound row and rewrites every field, so a recycled holder never
        // keeps the text of the player it showed before.
        holder.setText(R.id.playerName, item.getPlayerName());
        holder.setText(R.id.playerClub, item.getClubShortName());
        holder.setText(R.id.playerValve, AppUtilities.getMoney(item.getTransferValue()));
        holder.setText(R.id.playerPOS, PlayerUtils.getPositionText(getContext(), item.getMainPosition(),false));
        holder.setText(R.id.playerWeekScore, String.valueOf(item.getGameWeekPoint()));
        holder.setText(R.id.playerTotalScore, String.valueOf(item.getSeasonPoint()));
    }
}
