/*
 * Binds the fragment's game week strip and ranking list from the inflated view by id, and clears
 * them again on unbind. The constructor fails if either view is missing or of the wrong type.
 * unbind may run only once and throws if the bindings are already cleared.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class GlobalRankingV2TabFragment_ViewBinding implements Unbinder {
  private GlobalRankingV2TabFragment target;

  @UiThread
  public GlobalRankingV2TabFragment_ViewBinding(GlobalRankingV2TabFragment target, View source) {
    this.target = target;

    target.mRvGameWeek = Utils.findRequiredViewAsType(source, R.id.rvGameWeek, "field 'mRvGameWeek'", RecyclerView.class);
    target.mGlobalRankingList = Utils.findRequiredViewAsType(source, R.id.globalRankingV2List, "field 'mGlobalRankingList'", ExtRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalRankingV2TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail the check above.
    this.target = null;

    target.mRvGameWeek = null;
    target.mGlobalRankingList = null;
  }
}
