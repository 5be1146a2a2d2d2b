/*
 * Connects the reset and auto-pick buttons to the fragment's click handlers, and disconnects them
 * again on unbind.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class PickPlayerLineUpGlobalFragment_ViewBinding implements Unbinder {
  private PickPlayerLineUpGlobalFragment target;

  private View btnResetPlayersView;

  private View btnAutoPickView;

  public PickPlayerLineUpGlobalFragment_ViewBinding(final PickPlayerLineUpGlobalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the button; the string names the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.btnResetPlayers, "method 'doResetPlayers'");
    btnResetPlayersView = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, so
    // rapid taps don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doResetPlayers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAutoPick, "method 'doAutoPickPlayersAndFill'");
    btnAutoPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAutoPickPlayersAndFill();
      }
    });
  }

  @Override
  public void unbind() {
    PickPlayerLineUpGlobalFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners and view references lets the fragment and its views be released after
    // unbind.
    btnResetPlayersView.setOnClickListener(null);
    btnResetPlayersView = null;
    btnAutoPickView.setOnClickListener(null);
    btnAutoPickView = null;
  }
}
