/*
 * Butter Knife binding for the match-week sheet. The constructor assigns the title and list views
 * into the fragment and wires the close icon to doCloseDialog. unbind clears the fields and
 * removes the click listener.
 */
package com.renvato.fantasy.global.bottomSheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class MatchWeekBottomSheet_ViewBinding implements Unbinder {
	private MatchWeekBottomSheet target;

	/**
	 * Kept so unbind can detach the click listener from the close icon.
	 */
	private View view7f0a0291;

	public MatchWeekBottomSheet_ViewBinding(MatchWeekBottomSheet target, View source) {
		this.target = target;

		View view;
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.matchWeekTitle, "field 'mTitle'", TextView.class);
		target.mMatchWeekRcv = Utils.findRequiredViewAsType(source, R.id.matchWeekFightRcv, "field 'mMatchWeekRcv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.matchWeekIconClose, "method 'doCloseDialog'");
		view7f0a0291 = view;
		// DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
		// calls doCloseDialog only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.doCloseDialog();
			}
		});
	}

	@Override
	public void unbind() {
		MatchWeekBottomSheet target = this.target;
		// Calling unbind a second time throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mMatchWeekRcv = null;

		// Removing the listener drops its reference to the fragment held by the close icon.
		view7f0a0291.setOnClickListener(null);
		view7f0a0291 = null;
	}
}
