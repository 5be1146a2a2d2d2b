/*
 * Connects a MyLeagueGlobalHolder to its row views and later releases them. The constructor looks
 * up four views inside the source view and stores them in the holder's fields. The unbind method
 * clears those fields and the stored target, so it can run only once for each binding.
 */
package com.renvato.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MyLeagueGlobalAdapter$MyLeagueGlobalHolder_ViewBinding implements Unbinder {
  private MyLeagueGlobalAdapter.MyLeagueGlobalHolder target;

  public MyLeagueGlobalAdapter$MyLeagueGlobalHolder_ViewBinding(
      MyLeagueGlobalAdapter.MyLeagueGlobalHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found in the source view
    // or the view is not of the given class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.myLeagueItem_tv_name, "field 'mTvName'", ExtTextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.myLeagueItem_tv_rank, "field 'mTvRank'", ExtTextView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.myLeagueItem_img_status, "field 'mImgStatus'", AppCompatImageView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLeagueAvatar, "field 'mImgLogo'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    MyLeagueGlobalAdapter.MyLeagueGlobalHolder target = this.target;
    // A second call finds the target already null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvRank = null;
    target.mImgStatus = null;
    target.mImgLogo = null;
  }
}
