/*
 * Connects a TopLastInjuriesAdapter.ViewHolder to its row views. The constructor looks up four
 * views by id in the row and stores them in the holder's fields, and unbind clears them again. The
 * ids carry the statisticsGlobalTopTransfer prefix and match those bound for
 * TopMostValuableTeamsAdapter, because both adapters inflate statistic_global_values_item.
 */
package com.renvato.fantasy.global.statistics.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopLastInjuriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopLastInjuriesAdapter.ViewHolder target;

  public TopLastInjuriesAdapter$ViewHolder_ViewBinding(TopLastInjuriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view has a different
    // class. The quoted field name goes into that error message.
    target.root = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_root, "field 'root'", ConstraintLayout.class);
    target.tvValues = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_tv_values, "field 'tvValues'", ExtTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_tv_playerName, "field 'tvName'", ExtTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_img_playerAvatar, "field 'imgAvatar'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TopLastInjuriesAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvValues = null;
    target.tvName = null;
    target.imgAvatar = null;
  }
}
