/*
 * Attaches a TradeReviewFragment's two text labels, two clickable layouts and view pager to views
 * found in the source layout, and detaches them on unbind. Both layouts forward clicks to the same
 * onViewClicked method through debouncing listeners, so the fragment has to tell them apart by the
 * clicked view. The two clickable views are also kept in fields of their own, so unbind can remove
 * their listeners after the fragment's fields are cleared.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class TradeReviewFragment_ViewBinding implements Unbinder {
  private TradeReviewFragment target;

  /**
   * Kept so that unbind can still clear the llReviewing click listener after target.llReviewing
   * has been set to null.
   */
  private View view7f0a0264;

  private View view7f0a0263;

  public TradeReviewFragment_ViewBinding(final TradeReviewFragment target, View source) {
    this.target = target;

    View view;
    target.textReviewing = Utils.findRequiredViewAsType(source, R.id.text_reviewing, "field 'textReviewing'", ExtTextView.class);
    target.textResults = Utils.findRequiredViewAsType(source, R.id.text_results, "field 'textResults'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.llReviewing, "field 'llReviewing' and method 'onViewClicked'");
    target.llReviewing = view;
    view7f0a0264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The results layout gets its own listener, but it calls the same onViewClicked method as the
    // reviewing layout above.
    view = Utils.findRequiredView(source, R.id.llResults, "field 'llResults' and method 'onViewClicked'");
    target.llResults = view;
    view7f0a0263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TradeReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReviewing = null;
    target.textResults = null;
    target.llReviewing = null;
    target.llResults = null;
    target.viewPager = null;

    // Removing the listeners drops their reference to the fragment, which each anonymous listener
    // holds through target.
    view7f0a0264.setOnClickListener(null);
    view7f0a0264 = null;
    view7f0a0263.setOnClickListener(null);
    view7f0a0263 = null;
  }
}
