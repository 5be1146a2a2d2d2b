/*
 * Draws each RealMatchResponse as one WidgetMatchWeekFight row with both team names, both scores,
 * and a start time. The widget is looked up once per view holder and filled again on each bind.
 */
package com.renvato.fantasy.global.bottomSheet;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.customizes.matchWeek.WidgetMatchWeekFight;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.utilities.AppUtilities;

public class MatchWeekLeagueAdapter extends BaseQuickAdapter<RealMatchResponse, MatchWeekLeagueAdapter.ViewHolder> {
	public MatchWeekLeagueAdapter() {
		super(R.layout.item_widget_match_week);
	}

	@Override
	protected void convert(ViewHolder holder, RealMatchResponse item) {
		holder.matchLeagueItem.set1StName(item.getTeam1());
		holder.matchLeagueItem.set2StName(item.getTeam2());
		// A result of -1 is shown as "-". For example, 2 shows "2" and -1 shows "-".
		holder.matchLeagueItem.setM1StScore(item.getTeam1Result() != -1 ? String.valueOf(item.getTeam1Result()) : "-");
		holder.matchLeagueItem.setM2StScore(item.getTeam2Result() != -1 ? String.valueOf(item.getTeam2Result()) : "-");
		// A non-empty delayStartAt is used instead of startAt. The chosen value is formatted as
		// 24-hour HH:mm, for example 14:05.
		holder.matchLeagueItem.setTime(AppUtilities.getTimeFormatted(!TextUtils.isEmpty(item.getDelayStartAt()) ? item.getDelayStartAt() : item.getStartAt(), "HH:mm"));
	}

	static class ViewHolder extends BaseViewHolder {
		WidgetMatchWeekFight matchLeagueItem;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			// Looked up once per holder so convert does not search the view tree on every bind.
			matchLeagueItem = itemView.findViewById(R.id.matchLeagueItem);
		}
	}
}
