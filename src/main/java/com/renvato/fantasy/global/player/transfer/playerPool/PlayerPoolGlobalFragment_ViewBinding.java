/*
 * Binds the budget row, season row and budget text of PlayerPoolGlobalFragment on top of the
 * bindings inherited from PlayerPoolFragment. unbind clears these three fields and then the
 * inherited ones.
 */
package com.renvato.fantasy.global.player.transfer.playerPool;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_pool.PlayerPoolFragment_ViewBinding;

public class PlayerPoolGlobalFragment_ViewBinding extends PlayerPoolFragment_ViewBinding {
  private PlayerPoolGlobalFragment target;

  @UiThread
  public PlayerPoolGlobalFragment_ViewBinding(PlayerPoolGlobalFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's lookups,
    // each of which throws if its id is missing.
    super(target, source);

    this.target = target;

    target.mLLBudget = Utils.findRequiredViewAsType(source, R.id.llBudget, "field 'mLLBudget'", LinearLayout.class);
    target.mLLSeason = Utils.findRequiredViewAsType(source, R.id.season, "field 'mLLSeason'", LinearLayout.class);
    target.mTvBudgetValues = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'mTvBudgetValues'", ExtTextView.class);
  }

  @Override
  public void unbind() {
    PlayerPoolGlobalFragment target = this.target;
    // A repeated unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLBudget = null;
    target.mLLSeason = null;
    target.mTvBudgetValues = null;

    // The base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
