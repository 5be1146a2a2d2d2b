/*
 * Turns each player of a statistics list into one row showing name, club, transfer value, optional
 * points, an injury badge, position icons and a rank-change arrow. The owning screen supplies a
 * click consumer at construction and may switch the points column off. A row click hands that
 * row's player to the consumer. Every view type uses the same layout, and its views are held in
 * PlayerHolder.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import java8.util.function.Consumer;

public class TopPlayersTransferAdapter extends DefaultAdapter<PlayerResponse> {
    /**
     * Receives the player of a tapped row; when it is null, no click listener is attached.
     */
    protected Consumer<PlayerResponse> onClickPlayerConsumer;
    /**
     * False by default, so points show unless the screen turns them off.
     */
    private boolean isDisableShowPoint;

    protected TopPlayersTransferAdapter(Context context, Consumer<PlayerResponse> onClickPlayerConsumer) {
        super(context);
        this.onClickPlayerConsumer = onClickPlayerConsumer;
    }

    static class PlayerHolder extends DefaultHolder {
        @BindView(R.id.tvName)
        ExtTextView tvName;
        @BindView(R.id.tvClub)
        ExtTextView tvClub;
        @BindView(R.id.tvOption1)
        ExtTextView tvOption1;
        @BindView(R.id.tvOption2)
        ExtTextView tvOption2;
        @BindView(R.id.tvInjured)
        ExtTextView tvInjured;
        @BindView(R.id.ivPositionPrimary)
        ImageView ivPositionPrimary;
        @BindView(R.id.ivPositionSecond)
        ImageView ivPositionSecond;
        @BindView(R.id.ivOption1)
        ImageView ivOption;

        PlayerHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new PlayerHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse item, int position) {
        PlayerHolder playerHolder = (PlayerHolder) holder;
        playerHolder.tvName.setText(item.getPlayerName());
        // A player without a club gets an empty club label rather than a failure.
        playerHolder.tvClub.setText((item.getRealClub() != null) ? item.getRealClub().getName() : "");
        playerHolder.tvOption1.setText(item.getTransferValueDisplay());
        playerHolder.tvInjured.setVisibility(item.getInjured() ? View.VISIBLE : View.GONE);

        AppUtilities.displayPlayerPosition(playerHolder.ivPositionPrimary, item.getMainPosition());
        AppUtilities.displayPlayerPosition(playerHolder.ivPositionSecond, item.getMinorPosition());

        // The points text is set only when the column is shown.
        if (isDisableShowPoint) {
            playerHolder.tvOption2.setVisibility(View.GONE);
        } else {
            playerHolder.tvOption2.setVisibility(View.VISIBLE);
            playerHolder.tvOption2.setText(String.valueOf(item.getPoint()));
        }

        // Rank status picks the arrow: 0 hides it, -1 shows the down icon and 1 shows the up icon.
        if (item.getRankStatus() == 0) {
            playerHolder.ivOption.setVisibility(View.GONE);
        } else if (item.getRankStatus() == -1) {
            playerHolder.ivOption.setVisibility(View.VISIBLE);
            playerHolder.ivOption.setImageResource(R.drawable.ic_status_down);
        } else if (item.getRankStatus() == 1) {
            playerHolder.ivOption.setVisibility(View.VISIBLE);
            playerHolder.ivOption.setImageResource(R.drawable.ic_status_up);
        }
        Optional.from(onClickPlayerConsumer)
                .doIfPresent(consumer -> playerHolder.itemView.setOnClickListener(v -> consumer.accept(item)));
    }

    /**
     * Nothing is refreshed here, so the flag only affects rows bound after the call; the fragment
     * sets it before the first load.
     */
    void setDisableShowPoint(boolean disableShowPoint) {
        isDisableShowPoint = disableShowPoint;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.global_fully_statistics_item;
    }
}
