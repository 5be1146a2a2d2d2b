/*
 * Binds the team list fragment's number label, total label and recycler view, and clears all three
 * on unbind.
 */
package com.renvato.fantasy.fragments.leagues.your_team.team_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  public TeamListFragment_ViewBinding(TeamListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another type, so the layout must contain all
    // three views.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", ExtTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", ExtTextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rvTeam, "field 'rvTeam'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTotal = null;
    target.rvTeam = null;
  }
}
