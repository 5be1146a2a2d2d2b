/*
 * Shows one row per game week. Each row has the round label and, when the week has a top player,
 * that player's name, points, photo and primary and minor position icons. The click consumer comes
 * in through the constructor and receives the PlayerResponse of a tapped row. Because holders are
 * reused, onBindViewHolder handles a present player and an absent one separately, so a row without
 * a player neither shows the previous name and points nor reacts to taps.
 */
package com.renvato.fantasy.global.statistics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java8.util.function.Consumer;

public class TopPlayersByRoundAdapter extends DefaultAdapter<GameWeekResponse> {
    /**
     * Set only in the constructor. It may be null, and then no row gets a click listener.
     */
    private java8.util.function.Consumer<PlayerResponse> onClickPlayerConsumer;

    public TopPlayersByRoundAdapter(Context context, Consumer<PlayerResponse> onClickPlayerConsumer) {
        super(context);
        this.onClickPlayerConsumer = onClickPlayerConsumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.statistic_global_player_item;
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, GameWeekResponse item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The round number is turned into a string before it goes into format_game_week1, so round
        // 7 is passed as "7".
        viewHolder.tvRound.setText(mContext.getString(R.string.format_game_week1, String.valueOf(item.getRound())));
        Optional.from(item.getPlayer()).doIfPresent(playerResponse -> {
            // Visibility is restored here because the branch for an absent player hides these
            // views on a reused holder.
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvValues.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(playerResponse.getPlayerName());
            // The point value goes into format_point without any conversion.
            viewHolder.tvValues.setText(mContext.getString(R.string.format_point, playerResponse.getPoint()));
            ImageLoaderUtils.displayImage(playerResponse.getPhoto(), viewHolder.imgAvatar);
            AppUtilities.displayPlayerPosition(viewHolder.ivPositionPrimary, playerResponse.getMainPosition());
            AppUtilities.displayPlayerPosition(viewHolder.ivPositionSecond, playerResponse.getMinorPosition());

            // The listener is placed on itemView and captures playerResponse, so a tap reports
            // this week's player rather than the row position.
            Optional.from(onClickPlayerConsumer).doIfPresent(consumer -> viewHolder.itemView.setOnClickListener(v -> consumer.accept(playerResponse)));
        }).doIfEmpty(playerResponse -> {
            // Removes any listener left from an earlier binding so that a row without a player
            // does nothing when tapped.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.tvName.setVisibility(View.GONE);
            viewHolder.tvValues.setVisibility(View.GONE);
            viewHolder.ivPositionSecond.setVisibility(View.GONE);
            viewHolder.ivPositionPrimary.setVisibility(View.GONE);
            ImageLoaderUtils.displayImage("", viewHolder.imgAvatar);
        });
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.statisticsGlobalTopTransfer_tv_round)
        ExtTextView tvRound;
        @BindView(R.id.statisticsGlobalTopTransfer_tv_playerPoint)
        ExtTextView tvValues;
        @BindView(R.id.statisticsGlobalTopTransfer_tv_playerName)
        ExtTextView tvName;
        @BindView(R.id.statisticsGlobalTopTransfer_img_playerAvatar)
        CircleImageView imgAvatar;
        @BindView(R.id.ivPositionPrimary)
        ImageView ivPositionPrimary;
        @BindView(R.id.ivPositionSecond)
        ImageView ivPositionSecond;

        ViewHolder(View v) {
            super(v);
        }
    }
}
