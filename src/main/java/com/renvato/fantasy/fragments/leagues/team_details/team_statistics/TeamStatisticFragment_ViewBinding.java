/*
 * Connects a TeamStatisticFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields, then routes clicks on the point-per-player
 * row to the fragment. unbind nulls those fields and detaches the listener. unbind works once per
 * binding; a second call throws IllegalStateException.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_statistics;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class TeamStatisticFragment_ViewBinding implements Unbinder {
  private TeamStatisticFragment target;

  /**
   * Kept so unbind can still reach the row to remove its click listener after the fragment
   * reference is dropped.
   */
  private View viewPointPerPlayer;

  public TeamStatisticFragment_ViewBinding(final TeamStatisticFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the named type,
    // so a layout mismatch fails here at bind time.
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.tvRankValue = Utils.findRequiredViewAsType(source, R.id.tvRankValue, "field 'tvRankValue'", ExtTextView.class);
    target.tvRankLabel = Utils.findRequiredViewAsType(source, R.id.tvRankLabel, "field 'tvRankLabel'", ExtTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", ExtTextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", ExtTextView.class);
    target.budget = Utils.findRequiredView(source, R.id.budget, "field 'budget'");
    target.rvStatistic = Utils.findRequiredViewAsType(source, R.id.rv_statistic, "field 'rvStatistic'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llPointPerPlayer, "method 'onPointPerPlayerClicked'");
    viewPointPerPlayer = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches
    // onPointPerPlayerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPointPerPlayerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamStatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling fields makes any later unbind hit the check above.
    this.target = null;

    target.ivRank = null;
    target.tvRankValue = null;
    target.tvRankLabel = null;
    target.tvPoints = null;
    target.tvBudget = null;
    target.budget = null;
    target.rvStatistic = null;

    viewPointPerPlayer.setOnClickListener(null);
    viewPointPerPlayer = null;
  }
}
