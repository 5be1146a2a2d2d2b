/*
 * Looks up the squad page's three header labels, two lists and two value scroll views in the
 * inflated layout and assigns them to the fragment's fields; unbind clears them again.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.scrollview.HorizontalSyncedScrollView;
import com.renvato.fantasy.R;

public class PickTeamSquadGlobalFragment_ViewBinding implements Unbinder {
  private PickTeamSquadGlobalFragment target;

  public PickTeamSquadGlobalFragment_ViewBinding(PickTeamSquadGlobalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or its view has another
    // type, and the field name is put in the error message.
    target.mTvGw1 = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_tv_gw1, "field 'mTvGw1'", ExtTextView.class);
    target.mTvGw2 = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_tv_gw2, "field 'mTvGw2'", ExtTextView.class);
    target.mTvGw3 = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_tv_gw3, "field 'mTvGw3'", ExtTextView.class);
    target.mRvPlayer = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_rv_player, "field 'mRvPlayer'", RecyclerView.class);
    target.mRvPlayerPoint = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_rv_playerPoint, "field 'mRvPlayerPoint'", RecyclerView.class);
    target.mNsRootValues = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_sv_values, "field 'mNsRootValues'", HorizontalSyncedScrollView.class);
    target.mNsRootValuesDetail = Utils.findRequiredViewAsType(source, R.id.pickTeamSquad_sv_valuesDetail, "field 'mNsRootValuesDetail'", HorizontalSyncedScrollView.class);
  }

  @Override
  public void unbind() {
    PickTeamSquadGlobalFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view hierarchy be released while the fragment object lives
    // on.
    target.mTvGw1 = null;
    target.mTvGw2 = null;
    target.mTvGw3 = null;
    target.mRvPlayer = null;
    target.mRvPlayerPoint = null;
    target.mNsRootValues = null;
    target.mNsRootValuesDetail = null;
  }
}
