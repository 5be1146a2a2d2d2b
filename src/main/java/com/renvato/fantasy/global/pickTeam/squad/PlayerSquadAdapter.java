/*
 * Shows each player as a squad row with name, club and, on header rows only, a coloured position
 * badge. A click on the detail block passes that row's player to the consumer given at
 * construction. The same row layout also serves PlayerSquadPointAdapter, so binding shows the
 * detail block and hides the point block. The static setPositionText is shared with that adapter
 * for the badge.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;

import java8.util.function.Consumer;

class PlayerSquadAdapter extends DefaultAdapter<PlayerResponse> {
    /**
     * May be null, in which case binding attaches no click listener.
     */
    private Consumer<PlayerResponse> mPlayerConsumer;

    PlayerSquadAdapter(Context context, Consumer<PlayerResponse> consumer) {
        super(context);
        mPlayerConsumer = consumer;
    }

    @Override
    protected DefaultHolder onCreateHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, PlayerResponse response, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The shared layout holds both blocks, so both visibilities are set on every bind to undo
        // whatever a recycled view last showed.
        vh.blockPoint.setVisibility(View.GONE);
        vh.blockDetail.setVisibility(View.VISIBLE);

        vh.tvPlayerName.setText(response.getPlayerName());
        // A missing club gives an empty label rather than a null dereference.
        vh.tvPlayerClub.setText(response.getRealClub() == null ? "" : response.getRealClub().getName());
        // Only rows flagged as header get the position badge; other rows remove it from the layout
        // with GONE.
        if (response.isHeader()) {
            setPositionText(response.getMainPosition(), vh.tvPlayerPosition);
            vh.tvPlayerPosition.setVisibility(View.VISIBLE);
        } else {
            vh.tvPlayerPosition.setVisibility(View.GONE);
        }

        if (mPlayerConsumer != null) {
            // The lambda captures this row's response, so a click reports the player bound at that
            // moment.
            vh.blockDetail.setOnClickListener(view -> mPlayerConsumer.accept(response));
        }
    }

    /**
     * Maps position codes 0 to 3 to goalkeeper, defender, midfielder and attacker text with
     * matching backgrounds; for example 2 gives the midfielder string and the m background. Any
     * other code leaves the view's text and background as they were.
     */
    static void setPositionText(int mainPosition, ExtTextView tvPlayerPosition) {
        switch (mainPosition) {
            case 0:
                tvPlayerPosition.setText(R.string.goalkeeper);
                tvPlayerPosition.setBackgroundResource(R.drawable.bg_player_position_g);
                break;
            case 1:
                tvPlayerPosition.setText(R.string.defender);
                tvPlayerPosition.setBackgroundResource(R.drawable.bg_player_position_d);
                break;
            case 2:
                tvPlayerPosition.setText(R.string.midfielder);
                tvPlayerPosition.setBackgroundResource(R.drawable.bg_player_position_m);
                break;
            case 3:
                tvPlayerPosition.setText(R.string.attacker);
                tvPlayerPosition.setBackgroundResource(R.drawable.bg_player_position_a);
                break;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.pick_team_squad_global_item;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.tvPosition)
        ExtTextView tvPlayerPosition;
        @BindView(R.id.tvClub)
        ExtTextView tvPlayerClub;
        @BindView(R.id.tvName)
        ExtTextView tvPlayerName;
        @BindView(R.id.blocDetail)
        LinearLayout blockDetail;
        @BindView(R.id.blocPoint)
        LinearLayout blockPoint;

        ViewHolder(View view) {
            super(view);
        }
    }
}
