/*
 * Binds HomeFragment's home-screen views from a source view with ButterKnife and wires three click
 * listeners that forward to fragment methods. The constructor stores each required view in a
 * fragment field. The clickable views are also kept here so that unbind can remove their
 * listeners. unbind then clears the fragment fields and the listeners. Call unbind once per
 * binding, after construction.
 */
package com.renvato.fantasy.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the news click listener; the other two clickable fields serve
   * the same role.
   */
  private View tvNewsClickable;

  private View viewAllLeagueClickable;

  private View playerListViewAllClickable;

  /**
   * Each Utils lookup throws if the id is absent from source or the view has the wrong type. The
   * quoted description only names the field or method in that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNews, "field 'tvNews' and method 'onClickNews'");
    target.tvNews = Utils.castView(view, R.id.tvNews, "field 'tvNews'", ExtTextView.class);
    tvNewsClickable = view;
    // The debouncing listener ignores rapid repeat clicks, so onClickNews is not triggered several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNews();
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mRlRootMatchLeague = Utils.findRequiredViewAsType(source, R.id.homeFrg_rl_rootMatchLeague, "field 'mRlRootMatchLeague'", LinearLayoutCompat.class);
    target.mBlockEndOfSeason = Utils.findRequiredViewAsType(source, R.id.blockEndOfSeason, "field 'mBlockEndOfSeason'", RelativeLayout.class);
    target.mBlockMatchWeekTitle = Utils.findRequiredViewAsType(source, R.id.blLeagueMatchWeek, "field 'mBlockMatchWeekTitle'", RelativeLayout.class);
    target.mRvMatchLeague = Utils.findRequiredViewAsType(source, R.id.homeFrag_rv_matchLeague, "field 'mRvMatchLeague'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.homeFrag_tv_viewAllLeague, "field 'mTvViewAllLeague' and method 'doViewAllMatchLeague'");
    target.mTvViewAllLeague = Utils.castView(view, R.id.homeFrag_tv_viewAllLeague, "field 'mTvViewAllLeague'", ExtTextView.class);
    viewAllLeagueClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doViewAllMatchLeague();
      }
    });
    target.mTvMatchLeagueTitle = Utils.findRequiredViewAsType(source, R.id.tvLeagueMatchWeek, "field 'mTvMatchLeagueTitle'", ExtTextView.class);
    // No fragment field is assigned for textPlayerListViewAll; this binding reaches it only
    // through playerListViewAllClickable.
    view = Utils.findRequiredView(source, R.id.textPlayerListViewAll, "method 'onClickPlayerList'");
    playerListViewAllClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayerList();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.tvNews = null;
    target.rvNews = null;
    target.refresh = null;
    target.mRlRootMatchLeague = null;
    target.mBlockEndOfSeason = null;
    target.mBlockMatchWeekTitle = null;
    target.mRvMatchLeague = null;
    target.mTvViewAllLeague = null;
    target.mTvMatchLeagueTitle = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable after unbinding.
    tvNewsClickable.setOnClickListener(null);
    tvNewsClickable = null;
    viewAllLeagueClickable.setOnClickListener(null);
    viewAllLeagueClickable = null;
    playerListViewAllClickable.setOnClickListener(null);
    playerListViewAllClickable = null;
  }
}
