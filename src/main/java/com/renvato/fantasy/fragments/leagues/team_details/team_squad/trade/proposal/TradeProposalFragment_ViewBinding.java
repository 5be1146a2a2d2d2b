/*
 * Binds the trade-proposal fragment's fields to views in a root view: the cancel and make-proposal
 * views, two team titles, and six player views gathered into one array. Clicks on the two
 * clickable views go to the fragment's handlers. Unbind clears every field and removes those
 * listeners, and may run only once per binding.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.fantasy.R;

public class TradeProposalFragment_ViewBinding implements Unbinder {
  private TradeProposalFragment target;

  /**
   * Stored only so that unbind can detach the click listeners.
   */
  private View view7f0a04c2;

  private View view7f0a008d;

  public TradeProposalFragment_ViewBinding(final TradeProposalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel', method 'onPlayerClicked', and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", ExtTextView.class);
    view7f0a04c2 = view;
    // A cancel click calls onPlayerClicked and then onViewClicked with the same view, so both
    // handlers run for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerClicked(p0);
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTeam1 = Utils.findRequiredViewAsType(source, R.id.tvTitleTeam1, "field 'tvTitleTeam1'", ExtTextView.class);
    target.tvTitleTeam2 = Utils.findRequiredViewAsType(source, R.id.tvTitleTeam2, "field 'tvTitleTeam2'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonMakeProposal, "field 'buttonMakeProposal' and method 'onViewClicked'");
    target.buttonMakeProposal = Utils.castView(view, R.id.buttonMakeProposal, "field 'buttonMakeProposal'", ExtTextView.class);
    view7f0a008d = view;
    // The make-proposal view goes only to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The array order is player11, 12, 13, then 21, 22, 23. Each lookup throws if its id is
    // absent, so the null filter leaves all six entries in place.
    target.playerViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.player11, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.player12, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.player13, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.player21, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.player22, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.player23, "field 'playerViews'", PlayerView.class));
  }

  @Override
  public void unbind() {
    TradeProposalFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitleTeam1 = null;
    target.tvTitleTeam2 = null;
    target.buttonMakeProposal = null;
    target.playerViews = null;

    view7f0a04c2.setOnClickListener(null);
    view7f0a04c2 = null;
    view7f0a008d.setOnClickListener(null);
    view7f0a008d = null;
  }
}
