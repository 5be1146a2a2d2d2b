/*
 * Finds the picks list view in the fragment's layout and stores it in the fragment's rvPicks
 * field, and unbind clears that field again. The constructor must run first, and unbind works only
 * once.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class DraftPicksFragment_ViewBinding implements Unbinder {
  private DraftPicksFragment target;

  public DraftPicksFragment_ViewBinding(DraftPicksFragment target, View source) {
    this.target = target;

    target.rvPicks = Utils.findRequiredViewAsType(source, R.id.rv_picks, "field 'rvPicks'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftPicksFragment target = this.target;
    // Because target is nulled on the first unbind, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPicks = null;
  }
}
