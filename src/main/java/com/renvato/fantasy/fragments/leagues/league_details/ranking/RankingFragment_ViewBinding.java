/*
 * Butter Knife binding that looks up the ranking list view in a fragment's layout and clears that
 * field again on unbind.
 */
package com.renvato.fantasy.fragments.leagues.league_details.ranking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRanking = null;
  }
}
