/*
 * Shows a list of teams as ranking rows, each with an avatar, name, rank and score, and reports a
 * tap on a row to an optional callback. The list starts empty and is filled through the base
 * adapter. getLayoutId gives each row's layout, onCreateHolder wraps it in a holder, and
 * onBindViewHolder fills it from the team at that position. A flag fixed at construction decides
 * whether rows show the per-round point or the total point.
 */
package com.renvato.fantasy.global.globalRanking.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.image.ImageLoaderUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import java8.util.function.Consumer;

public class GlobalRankingV2TabAdapter extends DefaultAdapter<TeamResponse> {

    private final Consumer<TeamResponse> onValuesClickConsumer;
    /**
     * True shows each team's getPoint in the score column, false its getTotalPoint.
     */
    private final Boolean isGetPoint;

    public GlobalRankingV2TabAdapter(final Context context, final Consumer<TeamResponse> onValuesClickConsumer,
                                     Boolean isGetPoint) {
        super(context, new ArrayList<>());
        this.onValuesClickConsumer = onValuesClickConsumer;
        this.isGetPoint = isGetPoint;
    }

    @Override
    protected DefaultHolder onCreateHolder(final View view, final int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final DefaultHolder mHolder,
                                    final TeamResponse model,
                                    final int position) {
        // A null item leaves the row as it is, with no text, image or background set for it.
        if (getItem(position) == null) {
            return;
        }

        ViewHolder holder = (ViewHolder) mHolder;

        TeamResponse ranking = getItem(position);

        holder.mRankingName.setText(ranking.getName());
        holder.mRanking.setText(String.valueOf(ranking.getRank()));

        ImageLoaderUtils.displayImage(ranking.getLogo(), holder.mRankingIcon);

        if (isGetPoint) {
            holder.mRankingPoint.setText(String.valueOf(ranking.getPoint()));
        } else {
            holder.mRankingPoint.setText(String.valueOf(ranking.getTotalPoint()));
        }

        // The first row gets the start background, the last row the end background and every other
        // row the middle one. With a single row, position 0 matches first, so that row gets only
        // the start background. With 5 rows, position 4 gets the end background and positions 1 to
        // 3 the middle one.
        if (position == 0) {
            holder.mContainer.setBackgroundResource(R.drawable.player_stat_bg_start);
        } else if (position == (getItemCount() - 1)) {
            holder.mContainer.setBackgroundResource(R.drawable.player_stat_bg_end);
        } else {
            holder.mContainer.setBackgroundResource(R.drawable.player_stat_bg);
        }

        // A click listener is attached only when a consumer was given. A tap hands over the model
        // bound here.
        Optional.from(onValuesClickConsumer)
                .doIfPresent(consumer -> holder.itemView.setOnClickListener(v -> consumer.accept(model)));
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.global_ranking_fragment_v2_tab_item;
    }

    static class ViewHolder extends DefaultHolder {

        @BindView(R.id.globalRankingV2_img_avatar)
        CircleImageView mRankingIcon;

        @BindView(R.id.globalRankingV2_tv_score)
        ExtTextView mRankingPoint;

        @BindView(R.id.globalRankingV2_tv_name)
        ExtTextView mRankingName;

        @BindView(R.id.globalRankingV2_tv_index)
        ExtTextView mRanking;

        @BindView(R.id.globalRankingV2Container)
        View mContainer;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
