/*
 * Connects a line-up fragment to its layout. It finds the two time labels, the line-up view, four
 * StatisticView fields, and the budget and complete labels, assigns them to the fragment, and
 * routes the display switch's checked changes to the fragment's onCheckedChanged. unbind nulls
 * each of these nine fields and detaches the switch listener, so the fragment no longer holds
 * views from the released layout. It may be called only once per binding.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.fantasy.R;

public class LineUpFragment_ViewBinding implements Unbinder {
  private LineUpFragment target;

  private View switchDisplay;

  public LineUpFragment_ViewBinding(final LineUpFragment target, View source) {
    this.target = target;

    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvTimeLabel, "field 'tvTimeLabel'", ExtTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", ExtTextView.class);
    target.lineupView = Utils.findRequiredViewAsType(source, R.id.lineupView, "field 'lineupView'", LineupView.class);
    target.svGoalkeeper = Utils.findRequiredViewAsType(source, R.id.svGoalkeeper, "field 'svGoalkeeper'", StatisticView.class);
    target.svDefender = Utils.findRequiredViewAsType(source, R.id.svDefender, "field 'svDefender'", StatisticView.class);
    target.svMidfielder = Utils.findRequiredViewAsType(source, R.id.svMidfielder, "field 'svMidfielder'", StatisticView.class);
    target.svAttacker = Utils.findRequiredViewAsType(source, R.id.svAttacker, "field 'svAttacker'", StatisticView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", ExtTextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", ExtTextView.class);
    View view;
    // The switch is found as a plain View and then cast to CompoundButton, so a switch_display
    // that is not a CompoundButton fails with a ClassCastException at that cast.
    view = Utils.findRequiredView(source, R.id.switch_display, "method 'onCheckedChanged'");
    // This view is kept in a field only so unbind can remove its listener later, because the
    // fragment has no field for it.
    switchDisplay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The button and its new checked state are passed straight through, and the fragment
        // decides what a toggle means.
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    LineUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvTimeLabel = null;
    target.tvTime = null;
    target.lineupView = null;
    target.svGoalkeeper = null;
    target.svDefender = null;
    target.svMidfielder = null;
    target.svAttacker = null;
    target.tvBudget = null;
    target.tvComplete = null;

    ((CompoundButton) switchDisplay).setOnCheckedChangeListener(null);
    // The listener was detached just above, so the switch no longer holds the anonymous listener
    // that refers back to the fragment, and only then is this field dropped.
    switchDisplay = null;
  }
}
