/*
 * Connects TransferPlayerGlobalFragment to its layout. The constructor looks up each bound view in
 * the source view, stores it on the fragment, and attaches debounced click listeners that call
 * onCompleteClicked and resetTransfer. unbind reverses this by clearing the fragment's view fields
 * and detaching both listeners.
 */
package com.renvato.fantasy.global.player.transfer.global;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.fantasy.R;

public class TransferPlayerGlobalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private TransferPlayerGlobalFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0315;

  private View view7f0a0322;

  public TransferPlayerGlobalFragment_ViewBinding(final TransferPlayerGlobalFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the view is missing or of
    // another type.
    target.mLineUpView = Utils.findRequiredViewAsType(source, R.id.pickPlayerLineupCr4_tv_lineupView, "field 'mLineUpView'", LineupView.class);
    target.mTvDealLine = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadline, "field 'mTvDealLine'", ExtTextView.class);
    target.mTvTransferLeft = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerCr4Frg_tv_transferLeftCount, "field 'mTvTransferLeft'", ExtTextView.class);
    target.mTvDealLineTime = Utils.findRequiredViewAsType(source, R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime, "field 'mTvDealLineTime'", ExtTextView.class);
    // One lookup serves both the complete-button field and its click handler.
    view = Utils.findRequiredView(source, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete' and method 'onCompleteClicked'");
    target.mTvComplete = Utils.castView(view, R.id.pickPlayerLineupCr4_tv_complete, "field 'mTvComplete'", ExtTextView.class);
    view7f0a0315 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteClicked();
      }
    });
    // The refresh view is used only for its click handler, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.pickPlayerMangerCr4Frg_ll_refresh, "method 'resetTransfer'");
    view7f0a0322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    TransferPlayerGlobalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineUpView = null;
    target.mTvDealLine = null;
    target.mTvTransferLeft = null;
    target.mTvDealLineTime = null;
    target.mTvComplete = null;

    view7f0a0315.setOnClickListener(null);
    view7f0a0315 = null;
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
  }
}
