/*
 * Connects the fragment's rvReviews field to the rv_reviews list view in the given layout, and
 * clears that field again on unbind.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class SubTradeReviewFragment_ViewBinding implements Unbinder {
  private SubTradeReviewFragment target;

  public SubTradeReviewFragment_ViewBinding(SubTradeReviewFragment target, View source) {
    this.target = target;

    target.rvReviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rvReviews'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    SubTradeReviewFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReviews = null;
  }
}
