/*
 * RecyclerView adapter that renders one ranking row per team: name, total points, the game-week
 * points when enabled, a medal icon or rank number, and a highlighted background for teams whose
 * user id passes AppUtilities.isOwner. The fragment owns the flag for the game-week column and
 * flips it through setShowGwRound, which redraws every row. Tapping a row hands that row's team to
 * the consumer given to the constructor.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;

import java.util.ArrayList;

import java8.util.function.Consumer;

class PointGlobalAdapter extends DefaultAdapter<TeamResponse> {
    private boolean isShowGwRound;
    private Consumer<TeamResponse> teamResponseConsumer;

    PointGlobalAdapter(Context context, boolean isShowGwRound, Consumer<TeamResponse> teamResponseConsumer) {
        super(context, new ArrayList<>());
        this.isShowGwRound = isShowGwRound;
        this.teamResponseConsumer = teamResponseConsumer;
    }

    /**
     * Rebinds all rows so the game-week column is filled or blanked to match the new flag.
     */
    void setShowGwRound(boolean showGwRound) {
        isShowGwRound = showGwRound;
        notifyDataSetChanged();
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, TeamResponse teamResponse, int position) {
        if (getItem(position) == null) {
            return;
        }
        ViewHolder viewHolder = ((ViewHolder) holder);
        TeamResponse item = getItem(position);
        viewHolder.mRankingName.setText(item.getName());
        viewHolder.mRankingPoint.setText(String.valueOf(item.getTotalPoint()));
        // With the flag off the column gets an empty string rather than being hidden, so the row
        // keeps its layout.
        viewHolder.mGwRound.setText(isShowGwRound ? String.valueOf(item.getGameWeek().getPoint()) : "");
        // Ranks 1 to 3 swap the number for a medal drawable, e.g. rank 2 hides the text and shows
        // ic_rank_2; rank 0, negatives and 4 upward fall to the else branch and show the plain
        // number.
        if (item.getRank() <= 3 && item.getRank() > 0) {
            viewHolder.mRanking.setVisibility(View.GONE);
            viewHolder.mRankingIcon.setVisibility(View.VISIBLE);
            if (item.getRank() == 1) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_1);
            } else if (item.getRank() == 2) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_2);
            } else if (item.getRank() == 3) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_3);
            }

        } else {
            viewHolder.mRanking.setText(String.valueOf(item.getRank()));
            viewHolder.mRanking.setVisibility(View.VISIBLE);
            viewHolder.mRankingIcon.setVisibility(View.GONE);
        }

        // Owner rows are yellow whatever their position; other rows alternate by position, even
        // indexes taking the rank item colour and odd ones white.
        viewHolder.itemView.setBackgroundColor(AppUtilities.isOwner(mContext, teamResponse.getUserId()) ?
                ContextCompat.getColor(mContext, R.color.color_yellow_point) : (position % 2 == 0) ? ContextCompat.getColor(mContext, R.color.color_rank_item_background) : ContextCompat.getColor(mContext, R.color.color_white));
        viewHolder.itemView.setOnClickListener((v) -> {
            if (teamResponseConsumer != null) {
                // The position is read when the click happens, not captured at bind time, so the
                // consumer gets the item currently in that row.
                teamResponseConsumer.accept(getItem(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.point_ranking_global_item;
    }

    static class ViewHolder extends DefaultHolder {
        @BindView(R.id.globalRankingItem_img_icon)
        AppCompatImageView mRankingIcon;
        @BindView(R.id.globalRankingItem_tv_rankPoint)
        ExtTextView mRankingPoint;
        @BindView(R.id.globalRankingItem_tv_name)
        ExtTextView mRankingName;
        @BindView(R.id.globalRankingItem_tv_rank)
        ExtTextView mRanking;
        @BindView(R.id.globalRankingItem_tv_gwRound)
        ExtTextView mGwRound;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
