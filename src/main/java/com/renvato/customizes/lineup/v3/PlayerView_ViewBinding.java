/*
 * Binds the v3 card's transfer fee view on top of the base card bindings and clears that field
 * again on unbind, before the base releases its own.
 */
package com.renvato.customizes.lineup.v3;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvato.customizes.lineup.BasePlayerViewImpl_ViewBinding;
import com.renvato.fantasy.R;

public class PlayerView_ViewBinding extends BasePlayerViewImpl_ViewBinding {
  private PlayerView target;

  public PlayerView_ViewBinding(PlayerView target) {
    // Uses the card itself as the view tree searched for ids.
    this(target, target);
  }

  public PlayerView_ViewBinding(PlayerView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or if it is not a TextView.
    target.tvTransferValue = Utils.findRequiredViewAsType(source, R.id.tvTransferFee, "field 'tvTransferValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerView target = this.target;
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransferValue = null;

    // The subclass field is cleared before the base bindings are released.
    super.unbind();
  }
}
