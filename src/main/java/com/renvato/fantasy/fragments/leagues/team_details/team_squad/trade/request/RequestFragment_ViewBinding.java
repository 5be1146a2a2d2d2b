/*
 * Binds the request fragment's recycler view field to its layout view and clears it on unbind,
 * which throws if called a second time.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  public RequestFragment_ViewBinding(RequestFragment target, View source) {
    this.target = target;

    target.rvRequest = Utils.findRequiredViewAsType(source, R.id.rvRequest, "field 'rvRequest'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRequest = null;
  }
}
