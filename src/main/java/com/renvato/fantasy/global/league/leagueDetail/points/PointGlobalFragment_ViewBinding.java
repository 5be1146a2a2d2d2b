/*
 * Wires the fragment's four fields to views in its layout and routes taps on the filter icon to
 * doFilter. The filter view is kept in its own field so unbind can remove the click listener as
 * well as clear the fields; a second unbind throws.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class PointGlobalFragment_ViewBinding implements Unbinder {
  private PointGlobalFragment target;

  private View view2131362146;

  public PointGlobalFragment_ViewBinding(final PointGlobalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.globalLeagueInfoPointGlobal_img_filter, "field 'mImgFilter' and method 'doFilter'");
    target.mImgFilter = Utils.castView(view, R.id.globalLeagueInfoPointGlobal_img_filter, "field 'mImgFilter'", AppCompatImageView.class);
    view2131362146 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls doFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doFilter();
      }
    });
    target.mTvRound = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoPointGlobal_tv_gwRound, "field 'mTvRound'", ExtTextView.class);
    target.mTvOption = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoPointGlobal_tv_option, "field 'mTvOption'", ExtTextView.class);
    target.mRvPoint = Utils.findRequiredViewAsType(source, R.id.globalLeagueInfoPointGlobal_rv_point, "field 'mRvPoint'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    PointGlobalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFilter = null;
    target.mTvRound = null;
    target.mTvOption = null;
    target.mRvPoint = null;

    // Detaching the listener stops taps from reaching a fragment whose fields are already null.
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
  }
}
