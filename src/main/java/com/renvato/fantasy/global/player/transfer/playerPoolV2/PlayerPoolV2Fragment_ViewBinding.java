/*
 * Binds the bank text and player list of PlayerPoolV2Fragment from a root view and clears both
 * fields on unbind.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class PlayerPoolV2Fragment_ViewBinding implements Unbinder {
  private PlayerPoolV2Fragment target;

  @UiThread
  public PlayerPoolV2Fragment_ViewBinding(PlayerPoolV2Fragment target, View source) {
    this.target = target;

    target.mBankValue = Utils.findRequiredViewAsType(source, R.id.bankValue, "field 'mBankValue'", ExtTextView.class);
    target.mPlayerPool = Utils.findRequiredViewAsType(source, R.id.playerPools, "field 'mPlayerPool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerPoolV2Fragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankValue = null;
    target.mPlayerPool = null;
  }
}
