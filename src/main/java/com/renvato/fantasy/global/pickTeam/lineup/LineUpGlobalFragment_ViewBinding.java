/*
 * Binds LineUpGlobalFragment's three view fields and the formation row's click handler by id when
 * constructed, and undoes the bindings in unbind.
 */
package com.renvato.fantasy.global.pickTeam.lineup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class LineUpGlobalFragment_ViewBinding implements Unbinder {
  private LineUpGlobalFragment target;

  /**
   * Kept so that unbind can detach the click listener from the row.
   */
  private View view2131362377;

  public LineUpGlobalFragment_ViewBinding(final LineUpGlobalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing from the layout or has
    // another type.
    target.lineupView = Utils.findRequiredViewAsType(source, R.id.lineupView, "field 'lineupView'", LineupView.class);
    target.mTvFormation = Utils.findRequiredViewAsType(source, R.id.lineupCr4_tv_formation, "field 'mTvFormation'", ExtTextView.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_minor_player, "field 'rvPlayer'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lineupCr4_ll_gameWeekRound, "method 'doSelectedGameWeek'");
    view2131362377 = view;
    // The debouncing listener ignores further clicks until the first one is handled, so a burst of
    // taps opens the formation dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSelectedGameWeek();
      }
    });
  }

  @Override
  public void unbind() {
    LineUpGlobalFragment target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineupView = null;
    target.mTvFormation = null;
    target.rvPlayer = null;

    view2131362377.setOnClickListener(null);
    view2131362377 = null;
  }
}
