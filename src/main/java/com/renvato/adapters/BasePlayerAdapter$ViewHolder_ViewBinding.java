/*
 * Wires each view field of the player row holder to the view with the matching id in the row, and
 * clears the fields again on unbind. The constructor fills all nine fields at once, and unbind
 * nulls the same nine and detaches the holder, so unbind can run only once per binding.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class BasePlayerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BasePlayerAdapter.ViewHolder target;

  public BasePlayerAdapter$ViewHolder_ViewBinding(BasePlayerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be of the given type;
    // otherwise ButterKnife throws, naming the quoted field description in its message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.ivPositionPrimary = Utils.findRequiredViewAsType(source, R.id.ivPositionPrimary, "field 'ivPositionPrimary'", ImageView.class);
    target.ivPositionSecond = Utils.findRequiredViewAsType(source, R.id.ivPositionSecond, "field 'ivPositionSecond'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    target.tvClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvClub'", ExtTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", ExtTextView.class);
    target.tvTransferValue = Utils.findRequiredViewAsType(source, R.id.tvTransferValue, "field 'tvTransferValue'", ExtTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.itemRoot, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasePlayerAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivPositionPrimary = null;
    target.ivPositionSecond = null;
    target.tvName = null;
    target.tvClub = null;
    target.tvPoints = null;
    target.tvTransferValue = null;
    target.ivAdd = null;
    target.itemRoot = null;
  }
}
