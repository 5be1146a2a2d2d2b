/*
 * Finds the team list view in the fragment's layout and stores it in the fragment's rvTeam field,
 * and unbind clears that field again. The constructor must run first, and unbind works only once.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class DraftTeamsFragment_ViewBinding implements Unbinder {
  private DraftTeamsFragment target;

  public DraftTeamsFragment_ViewBinding(DraftTeamsFragment target, View source) {
    this.target = target;

    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftTeamsFragment target = this.target;
    // Because target is nulled on the first unbind, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeam = null;
  }
}
