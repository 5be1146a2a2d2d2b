/*
 * Wires the manager fragment's pager, carousel and game-week label from the inflated view and
 * routes label clicks to doSelectGameWeek; unbind reverses all of it.
 */
package com.renvato.fantasy.global.pickTeam.manager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class PickTeamManagerGlobalFragment_ViewBinding implements Unbinder {
  private PickTeamManagerGlobalFragment target;

  private View tvGameWeekView;

  public PickTeamManagerGlobalFragment_ViewBinding(final PickTeamManagerGlobalFragment target,
      View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.lineupCr4_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.cvCarousel = Utils.findRequiredViewAsType(source, R.id.lineupCr4_carousel, "field 'cvCarousel'", CarouselView.class);
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.lineupCr4_tv_gameWeek, "field 'mTvGameWeek' and method 'doSelectGameWeek'");
    target.mTvGameWeek = Utils.castView(view, R.id.lineupCr4_tv_gameWeek, "field 'mTvGameWeek'", ExtTextView.class);
    tvGameWeekView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so a quick double tap calls doSelectGameWeek once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSelectGameWeek();
      }
    });
  }

  @Override
  public void unbind() {
    PickTeamManagerGlobalFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.cvCarousel = null;
    target.mTvGameWeek = null;

    // Removing the listener drops the fragment reference held by the anonymous listener.
    tvGameWeekView.setOnClickListener(null);
    tvGameWeekView = null;
  }
}
