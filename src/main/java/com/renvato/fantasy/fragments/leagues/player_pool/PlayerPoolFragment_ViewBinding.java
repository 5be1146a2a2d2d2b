/*
 * Binds a player-pool fragment's views to its fields and sends taps on six layout areas to its
 * single onSortClicked handler. The constructor looks up every view by id in source, and a missing
 * one makes the lookup throw. It also keeps each clicked view so that unbind can later detach its
 * listener. The fragment must call unbind once, when its view hierarchy goes away, because a
 * second call throws.
 */
package com.renvato.fantasy.fragments.leagues.player_pool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;

/**
 * Holds the fragment until unbind and serves one inflated view hierarchy.
 */
public class PlayerPoolFragment_ViewBinding implements Unbinder {
  private PlayerPoolFragment target;

  /**
   * The six view fields are kept only so unbind can remove their click listeners.
   */
  private View viewOption1;

  private View viewOption2;

  private View viewOption3;

  private View viewSeason;

  private View viewFilter;

  private View viewDisplay;

  public PlayerPoolFragment_ViewBinding(final PlayerPoolFragment target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", ExtTextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tvSeason, "field 'tvSeason'", ExtTextView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", ExtRecyclerView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tvOption1, "field 'tvOption1'", ExtTextView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tvOption2, "field 'tvOption2'", ExtTextView.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tvOption3, "field 'tvOption3'", ExtTextView.class);
    target.ivSort1 = Utils.findRequiredViewAsType(source, R.id.ivSort1, "field 'ivSort1'", ImageView.class);
    target.ivSort2 = Utils.findRequiredViewAsType(source, R.id.ivSort2, "field 'ivSort2'", ImageView.class);
    target.ivSort3 = Utils.findRequiredViewAsType(source, R.id.ivSort3, "field 'ivSort3'", ImageView.class);
    // The view is fetched as a plain View and then cast, because the same reference serves as the
    // fragment's field and as the listener host.
    view = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'onSortClicked'");
    target.option1 = Utils.castView(view, R.id.option1, "field 'option1'", RelativeLayout.class);
    viewOption1 = view;
    // Butter Knife's debouncer ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap calls onSortClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six areas call the same handler, which can tell them apart only through the view
        // passed as v.
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'onSortClicked'");
    target.option2 = Utils.castView(view, R.id.option2, "field 'option2'", RelativeLayout.class);
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option3, "field 'option3' and method 'onSortClicked'");
    target.option3 = Utils.castView(view, R.id.option3, "field 'option3'", RelativeLayout.class);
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    // Season, filter and display are bound for clicks only, so the fragment gets no field for them
    // and unbind does not null one on the target.
    view = Utils.findRequiredView(source, R.id.season, "method 'onSortClicked'");
    viewSeason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onSortClicked'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display, "method 'onSortClicked'");
    viewDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the rest of the work, so a second unbind
    // finds null and throws.
    PlayerPoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the fragment from holding views of a hierarchy that is being torn
    // down.
    target.tvHeader = null;
    target.tvSeason = null;
    target.svSearch = null;
    target.rvPlayer = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvOption3 = null;
    target.ivSort1 = null;
    target.ivSort2 = null;
    target.ivSort3 = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the view
    // before the reference is cleared.
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
    viewSeason.setOnClickListener(null);
    viewSeason = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDisplay.setOnClickListener(null);
    viewDisplay = null;
  }
}
