/*
 * Attaches the statistics screen's header labels and ranking list to the fragment's fields, and
 * detaches them in unbind, which may run only once.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class TopPlayersTransferFragment_ViewBinding implements Unbinder {
  private TopPlayersTransferFragment target;

  public TopPlayersTransferFragment_ViewBinding(TopPlayersTransferFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing from the layout or has another type,
    // and names the field in the message.
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.fullyStatistics_tv_point, "field 'mTvPoint'", ExtTextView.class);
    target.mTvHeaderRound = Utils.findRequiredViewAsType(source, R.id.fullyStatistics_tv_headerRound, "field 'mTvHeaderRound'", ExtTextView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.fullyStatistics_tv_headerTitle, "field 'mTvHeaderTitle'", ExtTextView.class);
    target.mTvHeaderTitleType = Utils.findRequiredViewAsType(source, R.id.fullyStatistics_tv_headerTitleType, "field 'mTvHeaderTitleType'", ExtTextView.class);
    target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.fullyStatistics_rv_ranking, "field 'mRvRanking'", ExtRecyclerView.class);
  }

  @Override
  public void unbind() {
    TopPlayersTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the null check above; nulling the
    // fields then stops the fragment from holding the views.
    this.target = null;

    target.mTvPoint = null;
    target.mTvHeaderRound = null;
    target.mTvHeaderTitle = null;
    target.mTvHeaderTitleType = null;
    target.mRvRanking = null;
  }
}
