/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes menu taps to
 * onClickMenu, then undoes both in unbind.
 */
package com.renvato.fantasy.global.league.leagueDetail.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class LeagueInfoManagerGlobalFragment_ViewBinding implements Unbinder {
  private LeagueInfoManagerGlobalFragment target;

  private View ivMenuView;

  @UiThread
  public LeagueInfoManagerGlobalFragment_ViewBinding(final LeagueInfoManagerGlobalFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is absent or the
    // view has another type, so a layout mismatch fails at bind time.
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.lineupCr4_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'mLeagueName'", ExtTextView.class);
    target.cvCarousel = Utils.findRequiredViewAsType(source, R.id.lineupCr4_carousel, "field 'cvCarousel'", CarouselView.class);
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickMenu'");
    target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", AppCompatImageView.class);
    ivMenuView = view;
    // The debouncing listener ignores repeat taps that arrive before the pending one is handled,
    // so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueInfoManagerGlobalFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.mLeagueName = null;
    target.cvCarousel = null;
    target.ivMenu = null;

    // Removing the listener stops the released view from calling back into the fragment.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
