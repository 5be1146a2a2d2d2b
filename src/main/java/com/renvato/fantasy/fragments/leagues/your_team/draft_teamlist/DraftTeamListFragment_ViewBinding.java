/*
 * Binds a DraftTeamListFragment to its layout by looking up, by id in the given root, the view
 * pager, the team and picks labels, and the team and picks rows. Both rows forward clicks to the
 * fragment's onViewClicked. Unbind may run only once. It nulls the fragment's fields and detaches
 * both click listeners.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class DraftTeamListFragment_ViewBinding implements Unbinder {
  private DraftTeamListFragment target;

  /**
   * Root views of the two clickable rows are kept so that unbind can detach their listeners later.
   */
  private View llTeamView;

  private View llPicksView;

  public DraftTeamListFragment_ViewBinding(final DraftTeamListFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.llTeam, "field 'llTeam' and method 'onViewClicked'");
    target.llTeam = Utils.castView(view, R.id.llTeam, "field 'llTeam'", LinearLayout.class);
    llTeamView = view;
    // Both rows call the same onViewClicked and pass the clicked view, so the fragment tells the
    // rows apart by id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textPicks = Utils.findRequiredViewAsType(source, R.id.text_picks, "field 'textPicks'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.llPicks, "field 'llPicks' and method 'onViewClicked'");
    target.llPicks = Utils.castView(view, R.id.llPicks, "field 'llPicks'", LinearLayout.class);
    llPicksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DraftTeamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.textTeam = null;
    target.llTeam = null;
    target.textPicks = null;
    target.llPicks = null;

    // The anonymous listeners capture the fragment, so clearing them stops the row views from
    // holding onto it.
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llPicksView.setOnClickListener(null);
    llPicksView = null;
  }
}
