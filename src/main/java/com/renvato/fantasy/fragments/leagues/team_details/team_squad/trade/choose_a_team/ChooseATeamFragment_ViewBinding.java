/*
 * Binds the choose-a-team fragment's fields to views found in a root view, and routes clicks on
 * the cancel, done and proceed views to the fragment's onViewClicked. The constructor does all the
 * lookups and wiring. Unbind undoes them once, clearing the fragment's fields and the stored
 * views' listeners.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class ChooseATeamFragment_ViewBinding implements Unbinder {
  private ChooseATeamFragment target;

  /**
   * These views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View view7f0a04c2;

  private View view7f0a04d7;

  private View view7f0a008f;

  public ChooseATeamFragment_ViewBinding(final ChooseATeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, so a layout missing any of
    // these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", ExtTextView.class);
    view7f0a04c2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three clickable views share
    // onViewClicked, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", ExtTextView.class);
    view7f0a04d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonProceed, "field 'buttonProceed' and method 'onViewClicked'");
    target.buttonProceed = Utils.castView(view, R.id.buttonProceed, "field 'buttonProceed'", ExtTextView.class);
    view7f0a008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseATeamFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.rvTeam = null;
    target.buttonProceed = null;

    view7f0a04c2.setOnClickListener(null);
    view7f0a04c2 = null;
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a008f.setOnClickListener(null);
    view7f0a008f = null;
  }
}
