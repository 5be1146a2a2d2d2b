/*
 * Binds a PlayerDetailFragment's view fields to views found by id in a source view tree, attaches
 * click handlers, and later undoes both. The constructor looks up each required view and assigns
 * it to the matching target field. For three views it installs a DebouncingOnClickListener that
 * forwards to a target method, and it keeps those views in its own fields. unbind clears the
 * target fields first, then detaches the three listeners. It may run only once; a second call
 * throws IllegalStateException.
 */
package com.renvato.fantasy.fragments.leagues.player_details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.fantasy.R;
import com.google.android.flexbox.FlexboxLayout;

public class PlayerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private PlayerDetailFragment target;

  /**
   * The ivInfo view, kept apart from the target's fields so unbind can still remove its listener
   * after those fields are cleared.
   */
  private View view7f08014c;

  /**
   * The viewPick view, kept for the same reason.
   */
  private View view7f08034f;

  /**
   * The selection view, which has no target field, so this is its only stored reference.
   */
  private View view7f0802d2;

  public PlayerDetailFragment_ViewBinding(final PlayerDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onInfoClicked'");
    target.ivInfo = view;
    view7f08014c = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls onInfoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPick, "field 'viewPick' and method 'onMenuClicked'");
    target.viewPick = view;
    view7f08034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onInfoClicked, this handler receives the clicked view.
        target.onMenuClicked(v);
      }
    });
    // findRequiredViewAsType also casts the found view and throws if it is not of the given class.
    target.ivPick = Utils.findRequiredViewAsType(source, R.id.ivPick, "field 'ivPick'", ImageView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.tvPick, "field 'tvPick'", ExtTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    target.tvMainPosition = Utils.findRequiredViewAsType(source, R.id.tvMainPosition, "field 'tvMainPosition'", ExtTextView.class);
    target.tvMinorPosition = Utils.findRequiredViewAsType(source, R.id.tvMinorPosition, "field 'tvMinorPosition'", ExtTextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.llPosition, "field 'llPosition'", FlexboxLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageViewApp.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", ExtTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", ExtTextView.class);
    target.tvClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvClub'", ExtTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", ExtTextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", ExtTextView.class);
    target.tvGoals = Utils.findRequiredViewAsType(source, R.id.tvGoals, "field 'tvGoals'", ExtTextView.class);
    target.tvAssists = Utils.findRequiredViewAsType(source, R.id.tvAssists, "field 'tvAssists'", ExtTextView.class);
    target.tvCleanSheet = Utils.findRequiredViewAsType(source, R.id.tvCleanSheet, "field 'tvCleanSheet'", ExtTextView.class);
    target.tvDuelsWin = Utils.findRequiredViewAsType(source, R.id.tvDuelsWin, "field 'tvDuelsWin'", ExtTextView.class);
    target.tvPasses = Utils.findRequiredViewAsType(source, R.id.tvPasses, "field 'tvPasses'", ExtTextView.class);
    target.tvShots = Utils.findRequiredViewAsType(source, R.id.tvShots, "field 'tvShots'", ExtTextView.class);
    target.tvSaves = Utils.findRequiredViewAsType(source, R.id.tvSaves, "field 'tvSaves'", ExtTextView.class);
    target.tvYellowCards = Utils.findRequiredViewAsType(source, R.id.tvYellowCards, "field 'tvYellowCards'", ExtTextView.class);
    target.tvDribbles = Utils.findRequiredViewAsType(source, R.id.tvDribbles, "field 'tvDribbles'", ExtTextView.class);
    target.tvTurnovers = Utils.findRequiredViewAsType(source, R.id.tvTurnovers, "field 'tvTurnovers'", ExtTextView.class);
    target.tvBallsRecovered = Utils.findRequiredViewAsType(source, R.id.tvBallsRecovered, "field 'tvBallsRecovered'", ExtTextView.class);
    target.tvFoulsCommitted = Utils.findRequiredViewAsType(source, R.id.tvFoulsCommitted, "field 'tvFoulsCommitted'", ExtTextView.class);
    target.tvTotalOfThisGameWeek = Utils.findRequiredViewAsType(source, R.id.tvTotalOfThisGameWeek, "field 'tvTotalOfThisGameWeek'", ExtTextView.class);
    // Fields bound with plain findRequiredView are typed as View, so no cast is checked here.
    target.statisticGroup = Utils.findRequiredView(source, R.id.llStatistic, "field 'statisticGroup'");
    target.statisticListGroup = Utils.findRequiredView(source, R.id.llStatisticList, "field 'statisticListGroup'");
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rvStatistics, "field 'rvStatistics'", ExtPagingListView.class);
    target.budget = Utils.findRequiredView(source, R.id.budget, "field 'budget'");
    // This id gets only a click handler and no target field.
    view = Utils.findRequiredView(source, R.id.selection, "method 'onClicked'");
    view7f0802d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the target's fields be cleared after this.target is already null.
    PlayerDetailFragment target = this.target;
    // Guards against double unbinding, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the bound views.
    target.ivInfo = null;
    target.viewPick = null;
    target.ivPick = null;
    target.tvPick = null;
    target.tvName = null;
    target.tvMainPosition = null;
    target.tvMinorPosition = null;
    target.llPosition = null;
    target.ivAvatar = null;
    target.tvState = null;
    target.tvPoints = null;
    target.tvClub = null;
    target.tvValue = null;
    target.tvFilter = null;
    target.tvGoals = null;
    target.tvAssists = null;
    target.tvCleanSheet = null;
    target.tvDuelsWin = null;
    target.tvPasses = null;
    target.tvShots = null;
    target.tvSaves = null;
    target.tvYellowCards = null;
    target.tvDribbles = null;
    target.tvTurnovers = null;
    target.tvBallsRecovered = null;
    target.tvFoulsCommitted = null;
    target.tvTotalOfThisGameWeek = null;
    target.statisticGroup = null;
    target.statisticListGroup = null;
    target.rvStatistics = null;
    target.budget = null;

    // Each stored view drops its anonymous listener, which captured the target; the stored
    // reference is then cleared.
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08034f.setOnClickListener(null);
    view7f08034f = null;
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
  }
}
