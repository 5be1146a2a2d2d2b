/*
 * Binds the invite-friends fragment's layout. The constructor resolves three required views into
 * the fragment's fields and routes taps on the invite button to onClickInvite through a debounced
 * listener, and unbind reverses all of this. A missing id makes the lookup throw an
 * IllegalStateException naming the field, so the layout and the fragment fields must stay in step.
 * After unbind the fragment's view fields are null.
 */
package com.renvato.fantasy.fragments.leagues.league_details.invite_friends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;

public class InviteFriendFragment_ViewBinding implements Unbinder {
  private InviteFriendFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the invite button has no field on
   * the fragment.
   */
  private View tvInviteView;

  public InviteFriendFragment_ViewBinding(final InviteFriendFragment target, View source) {
    this.target = target;

    View view;
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rvFriend, "field 'rvFriend'", ExtRecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.llInvite, "field 'llInvite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInvite, "method 'onClickInvite'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickInvite();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriend = null;
    target.svSearch = null;
    target.llInvite = null;

    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
  }
}
