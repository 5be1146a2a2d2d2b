/*
 * Lists match-week groups, one row per RealMatch, each showing its formatted date. Each row holds
 * a nested list of that group's matches, drawn by MatchWeekLeagueAdapter. The nested adapter and
 * its divider decoration are created once per view holder. convert only refills them, so recycled
 * rows reuse both.
 */
package com.renvato.fantasy.global.bottomSheet;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.customizes.recyclerview.deco.GridRowItemDecoration;
import com.renvato.fantasy.R;
import com.renvato.models.responses.RealMatch;

public class MatchWeekAdapter extends BaseQuickAdapter<RealMatch, MatchWeekAdapter.ViewHolder> {

	/**
	 * Stays null unless the colour constructor is used; only then is the date text tinted.
	 */
	private Integer mHeaderColor;

	public MatchWeekAdapter() {
		super(R.layout.item_match_week);
	}

	public MatchWeekAdapter(@ColorInt int headerColor) {
		super(R.layout.item_match_week);
		mHeaderColor = headerColor;
	}

	@Override
	protected void convert(@NonNull ViewHolder viewHolder, RealMatch item) {
		// With no colour set, Optional.from skips the tint and the text keeps its layout colour.
		Optional.from(mHeaderColor).doIfPresent(color -> viewHolder.setTextColor(R.id.matchWeekTime, color));
		viewHolder.setText(R.id.matchWeekTime, item.getDateFormat(getContext()));
		// setNewInstance replaces the nested adapter's whole list with this group's matches, so a
		// recycled row shows no leftovers from its previous item.
		viewHolder.adapter.setNewInstance(item.getResponses());
	}

	static class ViewHolder extends BaseViewHolder {
		RecyclerView matchWeekRoundRcv;

		MatchWeekLeagueAdapter adapter;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);

			matchWeekRoundRcv = itemView.findViewById(R.id.matchWeekRoundRcv);
			// Adding the decoration here rather than in convert keeps it from being added again on
			// every rebind.
			matchWeekRoundRcv.addItemDecoration(new GridRowItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divider_2)));
			adapter = new MatchWeekLeagueAdapter();
			matchWeekRoundRcv.setAdapter(adapter);
		}
	}
}
