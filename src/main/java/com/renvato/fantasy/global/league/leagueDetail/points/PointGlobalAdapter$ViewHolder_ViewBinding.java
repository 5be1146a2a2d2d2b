/*
 * Attaches the five views of one ranking row to the holder's fields by resource id when the holder
 * is created, and detaches them again in unbind. Each lookup checks that the view exists and has
 * the expected type, so a row layout missing one of these ids fails here at bind time rather than
 * later on first use.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class PointGlobalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointGlobalAdapter.ViewHolder target;

  public PointGlobalAdapter$ViewHolder_ViewBinding(PointGlobalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRankingIcon = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_img_icon, "field 'mRankingIcon'", AppCompatImageView.class);
    target.mRankingPoint = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_rankPoint, "field 'mRankingPoint'", ExtTextView.class);
    target.mRankingName = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_name, "field 'mRankingName'", ExtTextView.class);
    target.mRanking = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_rank, "field 'mRanking'", ExtTextView.class);
    target.mGwRound = Utils.findRequiredViewAsType(source, R.id.globalRankingItem_tv_gwRound, "field 'mGwRound'", ExtTextView.class);
  }

  @Override
  public void unbind() {
    PointGlobalAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call clears target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankingIcon = null;
    target.mRankingPoint = null;
    target.mRankingName = null;
    target.mRanking = null;
    target.mGwRound = null;
  }
}
