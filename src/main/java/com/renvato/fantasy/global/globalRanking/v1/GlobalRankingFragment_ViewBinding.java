/*
 * Copies the ranking screen's views from an inflated layout into a GlobalRankingFragment's fields,
 * and later clears them. The constructor looks up each view by id in the source hierarchy and
 * assigns it to its field. unbind nulls those same fields so the fragment stops holding the views,
 * and it may be called only once per binding.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class GlobalRankingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; null here means the bindings were already cleared.
   */
  private GlobalRankingFragment target;

  public GlobalRankingFragment_ViewBinding(GlobalRankingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted string names the field in that error message.
    target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.globalRanking_rv_ranking, "field 'mRvRanking'", ExtRecyclerView.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.globalRanking_tv_headerTitle, "field 'mTvHeader'", ExtTextView.class);
    target.mImgRankIcon = Utils.findRequiredViewAsType(source, R.id.globalRanking_img_currentRank, "field 'mImgRankIcon'", AppCompatImageView.class);
    target.mTvCurrentRank = Utils.findRequiredViewAsType(source, R.id.globalRanking_tv_currentRank, "field 'mTvCurrentRank'", ExtTextView.class);
    target.mTvCurrentPoint = Utils.findRequiredViewAsType(source, R.id.globalRanking_tv_totalPoint, "field 'mTvCurrentPoint'", ExtTextView.class);
    target.mTvCurrentTeamName = Utils.findRequiredViewAsType(source, R.id.globalRanking_tv_currentTeamName, "field 'mTvCurrentTeamName'", ExtTextView.class);
    target.mLlHighLight = Utils.findRequiredViewAsType(source, R.id.globalRanking_ll_highlight, "field 'mLlHighLight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GlobalRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call fails at the
    // null check above instead of clearing the fields again.
    this.target = null;

    target.mRvRanking = null;
    target.mTvHeader = null;
    target.mImgRankIcon = null;
    target.mTvCurrentRank = null;
    target.mTvCurrentPoint = null;
    target.mTvCurrentTeamName = null;
    target.mLlHighLight = null;
  }
}
