/*
 * Binds the invite fragment's search box and friend list from its inflated layout, and clears both
 * fields again on unbind.
 */
package com.renvato.fantasy.global.league.leagueDetail.inviteFriend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;

public class InviteFriendGlobalFragment_ViewBinding implements Unbinder {
  private InviteFriendGlobalFragment target;

  public InviteFriendGlobalFragment_ViewBinding(InviteFriendGlobalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.svSearchView = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearchView'", SearchView.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rvFriend, "field 'rvFriend'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteFriendGlobalFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearchView = null;
    target.rvFriend = null;
  }
}
