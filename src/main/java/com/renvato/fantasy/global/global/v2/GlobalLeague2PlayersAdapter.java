/*
 * Fills the same six home_players_item text views as the item adapter, but passes the "m" and "k"
 * unit strings when formatting the transfer value. It also sends each row tap to a Consumer
 * supplied by the caller, which receives the tapped PlayerResponse.
 */
package com.renvato.fantasy.global.global.v2;

import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;

import java8.util.function.Consumer;

public class GlobalLeague2PlayersAdapter extends BaseQuickAdapter<PlayerResponse, BaseViewHolder> {
    /**
     * One instance, fixed in the constructor, is shared by every row the adapter binds.
     */
    private final Consumer<PlayerResponse> clickListener;

    public GlobalLeague2PlayersAdapter(Consumer<PlayerResponse> clickListener) {
        super(R.layout.home_players_item);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerResponse item) {
        holder.setText(R.id.playerName, item.getPlayerName());
        holder.setText(R.id.playerClub, item.getClubShortName());
        holder.setText(R.id.playerValve, AppUtilities.getMoney(item.getTransferValue(), "m", "k"));
        holder.setText(R.id.playerPOS, PlayerUtils.getPositionText(getContext(), item.getMainPosition(),false));
        holder.setText(R.id.playerWeekScore, String.valueOf(item.getGameWeekPoint()));
        holder.setText(R.id.playerTotalScore, String.valueOf(item.getSeasonPoint()));

        // The listener is attached again on every bind because holders are recycled. The lambda
        // captures this call's item, so a tap reports the player now shown, not one bound earlier
        // to the same view.
        Optional.from(clickListener).doIfPresent(e -> holder.itemView.setOnClickListener(v -> e.accept(item)));
    }
}
