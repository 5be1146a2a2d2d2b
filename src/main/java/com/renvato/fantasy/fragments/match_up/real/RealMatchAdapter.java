/*
 * Binds each day group to one row: a date line, then one match line per game, built on the fly
 * inside llMatches. The date text comes from RealMatch.getDateFormat with the adapter's context.
 * Each match line shows the two teams around either the score or the start time.
 */
package com.renvato.fantasy.fragments.match_up.real;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.customizes.match_up.MatchupTextItem;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.utilities.AppUtilities;

/**
 * Real matches grouped by day: the day, then one row per match (home team, score or kick-off
 * time, away team).
 */
public class RealMatchAdapter extends DefaultAdapter<RealMatch> {

    public RealMatchAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_real_match;
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, RealMatch day, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvDate.setText(day.getDateFormat(mContext));
        // Rows are reused by the list, so the previous day's match lines are removed before this
        // day's are added.
        viewHolder.llMatches.removeAllViews();
        for (RealMatchResponse match : day.getResponses()) {
            MatchupTextItem item = new MatchupTextItem(mContext);
            // A result of -1 means not played yet: the kick-off time is shown instead.
            String center = match.getTeam1Result() != -1
                    ? mContext.getString(R.string.maintabs_score, match.getTeam1Result(), match.getTeam2Result())
                    : AppUtilities.getTimeFormatted(!TextUtils.isEmpty(match.getDelayStartAt()) ? match.getDelayStartAt() : match.getStartAt(), "HH:mm");
            item.setTexts(match.getTeam1(), center, match.getTeam2());
            viewHolder.llMatches.addView(item);
        }
    }

    /**
     * Holds the date view and the container the match lines go into, looked up once for each
     * inflated row.
     */
    static class ViewHolder extends DefaultHolder {
        final TextView tvDate;
        final LinearLayout llMatches;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            llMatches = itemView.findViewById(R.id.llMatches);
        }
    }
}
