/*
 * Renders TeamResponse rows for the first global ranking screen. Each row shows name, total points
 * and rank. Ranks 1 to 3 get a medal image in place of the number. Rows alternate between two
 * background colours by position. When a click consumer was supplied, tapping a row passes that
 * row's team to it.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;

import java8.util.function.Consumer;

/**
 * Global Ranking Adapter
 */

class GlobalRankingAdapter extends DefaultAdapter<TeamResponse> {
    //=================================================
    //              Variable
    //=================================================
    private Consumer<TeamResponse> onValuesClickConsumer;

    //=================================================
    //             Function
    //=================================================
    //-------------------------------------------------
    //              Life Cycle
    //-------------------------------------------------
    GlobalRankingAdapter(Context context,
                         Consumer<TeamResponse> onValuesClickConsumer) {
        // Starts with an empty list; rows are added later through the list widget.
        super(context, new ArrayList<>());
        this.onValuesClickConsumer = onValuesClickConsumer;
    }

    //-------------------------------------------------
    //              Override Function
    //-------------------------------------------------
    @Override
    protected DefaultHolder onCreateHolder(View viewItem, int viewType) {
        return new ViewHolder(viewItem);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, TeamResponse item, int position) {
        // Positions with no item are left unbound and keep whatever the recycled view showed.
        if (getItem(position) == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamResponse response = getItem(position);

        viewHolder.mRankingName.setText(response.getName());
        viewHolder.mRankingPoint.setText(String.valueOf(response.getTotalPoint()));

        // Only ranks 1, 2 and 3 get an icon. Rank 0 or a negative rank falls to the else branch
        // and is shown as a number.
        if (response.getRank() <= 3 && response.getRank() > 0) {
            // Both views are set every time because holders are reused: a medal row recycled for
            // rank 7 must hide its icon again.
            viewHolder.mRanking.setVisibility(View.GONE);
            viewHolder.mRankingIcon.setVisibility(View.VISIBLE);
            if (response.getRank() == 1) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_1);
            } else if (response.getRank() == 2) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_2);
            } else if (response.getRank() == 3) {
                viewHolder.mRankingIcon.setImageResource(R.drawable.ic_rank_3);
            }
        } else {
            viewHolder.mRanking.setText(String.valueOf(response.getRank()));
            viewHolder.mRanking.setVisibility(View.VISIBLE);
            viewHolder.mRankingIcon.setVisibility(View.GONE);
        }

        // Even positions use the rank background colour and odd positions white, so position 0 is
        // coloured and position 1 is white.
        viewHolder.itemView.setBackgroundColor(position % 2 == 0
                ? ContextCompat.getColor(mContext, R.color.color_rank_item_background)
                : ContextCompat.getColor(mContext, R.color.color_white));

        // The click hands over the item argument of this bind call, not a later lookup by
        // position.
        Optional.from(onValuesClickConsumer).doIfPresent(consumer ->
                viewHolder.itemView.setOnClickListener(ignored -> consumer.accept(item))
        );
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.global_ranking_cr4_item;
    }

    /**
     * Holds one row's views; the fields are filled by the matching view binding class.
     */
    static class ViewHolder extends DefaultHolder {
        //=================================================
        //              Variable
        //=================================================
        @BindView(R.id.globalRankingItem_img_icon)
        AppCompatImageView mRankingIcon;

        @BindView(R.id.globalRankingItem_tv_rankPoint)
        ExtTextView mRankingPoint;

        @BindView(R.id.globalRankingItem_tv_name)
        ExtTextView mRankingName;

        @BindView(R.id.globalRankingItem_tv_rank)
        ExtTextView mRanking;
        //=================================================
        //             Function
        //=================================================
        //-------------------------------------------------
        //              Life Cycle
        //-------------------------------------------------
        ViewHolder(View view) {
            super(view);
        }
    }

}
