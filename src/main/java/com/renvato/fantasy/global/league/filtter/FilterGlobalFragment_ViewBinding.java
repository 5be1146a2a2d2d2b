/*
 * Connects FilterGlobalFragment's fields and click handlers to views in its layout, and undoes
 * that in unbind. The two lists, the Done text and the two sections are found by id and cast;
 * binding fails at once if a view is missing or has the wrong type. Done, Cancel and Reset get
 * listeners that call doFinishFilter, doCancelFilter and doRefreshFilter. Each view with a
 * listener is kept in a field so that unbind can remove it.
 */
package com.renvato.fantasy.global.league.filtter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class FilterGlobalFragment_ViewBinding implements Unbinder {
  private FilterGlobalFragment target;

  private View view7f0a04d7;

  private View view7f0a055d;

  private View view7f0a04c2;

  public FilterGlobalFragment_ViewBinding(final FilterGlobalFragment target, View source) {
    this.target = target;

    View view;
    target.mRvGameWeek = Utils.findRequiredViewAsType(source, R.id.rvFilterByGameWeek, "field 'mRvGameWeek'", RecyclerView.class);
    target.mRvMonth = Utils.findRequiredViewAsType(source, R.id.rvFilterByMonth, "field 'mRvMonth'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'mTvDone' and method 'doFinishFilter'");
    target.mTvDone = Utils.castView(view, R.id.tvDone, "field 'mTvDone'", ExtTextView.class);
    view7f0a04d7 = view;
    // The debouncing listener ignores a click that follows another before clicks are re-enabled on
    // the main thread, so a quick double tap finishes the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doFinishFilter();
      }
    });
    target.mLayoutGameWeek = Utils.findRequiredViewAsType(source, R.id.filter_gameweek, "field 'mLayoutGameWeek'", LinearLayout.class);
    target.mLayoutPosition = Utils.findRequiredViewAsType(source, R.id.filter_position, "field 'mLayoutPosition'", LinearLayout.class);
    // Cancel and Reset need only listeners; their views are kept solely so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'doCancelFilter'");
    view7f0a04c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doCancelFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.vReset, "method 'doRefreshFilter'");
    view7f0a055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doRefreshFilter();
      }
    });
  }

  @Override
  public void unbind() {
    FilterGlobalFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGameWeek = null;
    target.mRvMonth = null;
    target.mTvDone = null;
    target.mLayoutGameWeek = null;
    target.mLayoutPosition = null;

    // Removing the listeners stops these views from holding the fragment through their handlers.
    view7f0a04d7.setOnClickListener(null);
    view7f0a04d7 = null;
    view7f0a04c2.setOnClickListener(null);
    view7f0a04c2 = null;
    view7f0a055d.setOnClickListener(null);
    view7f0a055d = null;
  }
}
