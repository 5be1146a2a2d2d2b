/*
 * Binds the fragment's league list and search view fields to rv_league and searchView in the
 * layout, and clears both on unbind.
 */
package com.renvato.fantasy.fragments.leagues.open_leagues;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;

public class OpenLeagueFragment_ViewBinding implements Unbinder {
  private OpenLeagueFragment target;

  public OpenLeagueFragment_ViewBinding(OpenLeagueFragment target, View source) {
    this.target = target;

    target.rvLeague = Utils.findRequiredViewAsType(source, R.id.rv_league, "field 'rvLeague'", ExtRecyclerView.class);
    // findRequiredViewAsType fails when the view is missing or has another type, so both ids must
    // be present in the layout passed as source.
    target.svSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'svSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    OpenLeagueFragment target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeague = null;
    target.svSearchView = null;
  }
}
