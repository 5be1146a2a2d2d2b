/*
 * Wires six clickable views in the player list layout to the fragment through Butterknife. Five
 * position filters share the onClicked handler, and the sort view calls onSortClick. The
 * constructor looks up each view by id and keeps a reference to it, so that unbind can later
 * detach its listener. unbind may run only once, because it clears the target and throws on a
 * second call.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class PlayerListFragment_ViewBinding implements Unbinder {
  private PlayerListFragment target;

  private View svNoneView;
  private View svGoalkeeperView;
  private View svDefenderView;
  private View svMidfielderView;
  private View svAttackerView;
  private View sortValueView;

  public PlayerListFragment_ViewBinding(final PlayerListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // one of these ids; the last argument names the bound method in that error message.
    view = Utils.findRequiredView(source, R.id.svNone, "method 'onClicked'");
    svNoneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the single handler can tell which position filter
        // was tapped.
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.svGoalkeeper, "method 'onClicked'");
    svGoalkeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.svDefender, "method 'onClicked'");
    svDefenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.svMidfielder, "method 'onClicked'");
    svMidfielderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.svAttacker, "method 'onClicked'");
    svAttackerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortValue, "method 'onSortClick'");
    sortValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the filters, the sort handler receives no view argument.
        target.onSortClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener that captured the fragment, so these
    // views stop keeping it reachable.
    svNoneView.setOnClickListener(null);
    svNoneView = null;
    svGoalkeeperView.setOnClickListener(null);
    svGoalkeeperView = null;
    svDefenderView.setOnClickListener(null);
    svDefenderView = null;
    svMidfielderView.setOnClickListener(null);
    svMidfielderView = null;
    svAttackerView.setOnClickListener(null);
    svAttackerView = null;
    sortValueView.setOnClickListener(null);
    sortValueView = null;
  }
}
