/*
 * Connects a LineupPreviewFragment to its inflated layout. The constructor fetches the title,
 * lineup, four statistic views, budget and bottom views by id into the fragment's fields, then
 * forwards the display switch's checked changes to the fragment. unbind nulls those fields and
 * removes the listener, and a second unbind throws.
 */
package com.renvato.fantasy.fragments.leagues.team_preview;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.fantasy.R;

public class LineupPreviewFragment_ViewBinding implements Unbinder {
  private LineupPreviewFragment target;

  /**
   * Kept so unbind can remove the checked-change listener after the fragment reference is dropped.
   */
  private View viewSwitchDisplay;

  public LineupPreviewFragment_ViewBinding(final LineupPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
    target.lineupView = Utils.findRequiredViewAsType(source, R.id.lineupView, "field 'lineupView'", LineupView.class);
    // The four statistic views map to goalkeeper, defender, midfielder and attacker ids; each
    // lookup throws if its id is missing or holds a different type.
    target.svGoalkeeper = Utils.findRequiredViewAsType(source, R.id.svGoalkeeper, "field 'svGoalkeeper'", StatisticView.class);
    target.svDefender = Utils.findRequiredViewAsType(source, R.id.svDefender, "field 'svDefender'", StatisticView.class);
    target.svMidfielder = Utils.findRequiredViewAsType(source, R.id.svMidfielder, "field 'svMidfielder'", StatisticView.class);
    target.svAttacker = Utils.findRequiredViewAsType(source, R.id.svAttacker, "field 'svAttacker'", StatisticView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", ExtTextView.class);
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
    // The switch is fetched as a plain View and cast to CompoundButton when wired, so this id must
    // name a checkable widget or binding throws.
    view = Utils.findRequiredView(source, R.id.switch_display, "method 'onCheckedChanged'");
    viewSwitchDisplay = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    LineupPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lineupView = null;
    target.svGoalkeeper = null;
    target.svDefender = null;
    target.svMidfielder = null;
    target.svAttacker = null;
    target.tvBudget = null;
    target.bottom = null;

    ((CompoundButton) viewSwitchDisplay).setOnCheckedChangeListener(null);
    viewSwitchDisplay = null;
  }
}
