/*
 * Binds the fragment's rvLeague field to the rv_league view in the given layout, and nulls it on
 * unbind.
 */
package com.renvato.fantasy.fragments.leagues.my_leagues;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class MyLeagueFragment_ViewBinding implements Unbinder {
  private MyLeagueFragment target;

  public MyLeagueFragment_ViewBinding(MyLeagueFragment target, View source) {
    this.target = target;

    target.rvLeague = Utils.findRequiredViewAsType(source, R.id.rv_league, "field 'rvLeague'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLeagueFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeague = null;
  }
}
