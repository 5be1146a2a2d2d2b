/*
 * Hooks the view with id sortValue to the fragment's onSortClick through a debouncing click
 * listener. unbind detaches that listener and drops both references.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class BasePlayerPopupFragment_ViewBinding implements Unbinder {
  private BasePlayerPopupFragment target;

  /**
   * Kept so unbind can clear the listener it set.
   */
  private View view7f0a03f3;

  public BasePlayerPopupFragment_ViewBinding(final BasePlayerPopupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sortValue, "method 'onSortClick'");
    view7f0a03f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a03f3.setOnClickListener(null);
    view7f0a03f3 = null;
  }
}
