/*
 * Connects the proposal squad fragment's fields to views in its layout and forwards clicks on the
 * two sort fields to the fragment's handlers. The constructor looks up each required view by id,
 * casts it to the field type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and listener and can run only once; a second call
 * throws IllegalStateException.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class ProposalTeamSquadFragment_ViewBinding implements Unbinder {
  private ProposalTeamSquadFragment target;

  /**
   * Kept so unbind can remove the click listener attached to tvSortByColumn.
   */
  private View view7f0a052d;

  /**
   * Kept so unbind can remove the click listener attached to tvSortByValue.
   */
  private View view7f0a052e;

  public ProposalTeamSquadFragment_ViewBinding(final ProposalTeamSquadFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSortByColumn, "field 'tvSortByColumn' and method 'onClickSortByColumn'");
    target.tvSortByColumn = Utils.castView(view, R.id.tvSortByColumn, "field 'tvSortByColumn'", EditTextApp.class);
    view7f0a052d = view;
    // The debouncing listener ignores repeated clicks that arrive together, so a fast double tap
    // calls onClickSortByColumn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortByColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSortByValue, "field 'tvSortByValue' and method 'onClickSortByValue'");
    target.tvSortByValue = Utils.castView(view, R.id.tvSortByValue, "field 'tvSortByValue'", EditTextApp.class);
    view7f0a052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortByValue();
      }
    });
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProposalTeamSquadFragment target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of nulling them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSortByColumn = null;
    target.tvSortByValue = null;
    target.rvPlayer = null;

    view7f0a052d.setOnClickListener(null);
    view7f0a052d = null;
    view7f0a052e.setOnClickListener(null);
    view7f0a052e = null;
  }
}
