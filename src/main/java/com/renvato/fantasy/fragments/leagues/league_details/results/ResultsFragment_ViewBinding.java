/*
 * Butter Knife binding for the results fragment. The constructor finds the match list, the time
 * views and the round label in the layout. It also wires a click on the round view to
 * onRoundClicked. unbind nulls those fields and detaches the listener.
 */
package com.renvato.fantasy.fragments.leagues.league_details.results;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the round view.
   */
  private View view7f0a03a0;

  public ResultsFragment_ViewBinding(final ResultsFragment target, View source) {
    this.target = target;

    View view;
    target.rvResults = Utils.findRequiredViewAsType(source, R.id.rv_results, "field 'rvResults'", ExtRecyclerView.class);
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", ExtTextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvRound, "field 'tvRound'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.round, "method 'onRoundClicked'");
    view7f0a03a0 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onRoundClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRoundClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResults = null;
    target.viewTime = null;
    target.textTime = null;
    target.tvRound = null;

    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
  }
}
