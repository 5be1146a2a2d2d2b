/*
 * Connects a player row holder's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each id under the source view and stores the result on the
 * holder. unbind clears the same fields so the holder no longer refers to those views, and it may
 * run only once for each binding.
 */
package com.renvato.adapters.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class PlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerAdapter.ViewHolder target;

  public PlayerAdapter$ViewHolder_ViewBinding(PlayerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivPositionPrimary = Utils.findRequiredViewAsType(source, R.id.ivPositionPrimary, "field 'ivPositionPrimary'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    target.tvClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvClub'", ExtTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", ExtTextView.class);
    target.tvTransferValue = Utils.findRequiredViewAsType(source, R.id.tvTransferValue, "field 'tvTransferValue'", ExtTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.itemRoot, "field 'itemRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlayerAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivPositionPrimary = null;
    target.tvName = null;
    target.tvClub = null;
    target.tvPoints = null;
    target.tvTransferValue = null;
    target.ivAdd = null;
    target.itemRoot = null;
  }
}
