/*
 * Binds the title, menu, carousel and view pager fields of a LeagueDetailFragment to views found
 * in a source view, and routes menu clicks to onClickMenu. The constructor does all lookups and
 * must run before unbind, which nulls the fields and detaches the click listener.
 */
package com.renvato.fantasy.fragments.leagues.league_details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class LeagueDetailFragment_ViewBinding implements Unbinder {
  private LeagueDetailFragment target;

  /**
   * Kept apart from target.ivMenu so unbind can still reach the view and clear its listener after
   * the fragment's fields are nulled.
   */
  private View ivMenuView;

  public LeagueDetailFragment_ViewBinding(final LeagueDetailFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickMenu'");
    target.ivMenu = view;
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenu();
      }
    });
    target.cvCarouselView = Utils.findRequiredViewAsType(source, R.id.cvCarouselView, "field 'cvCarouselView'", CarouselView.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vpViewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LeagueDetailFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMenu = null;
    target.cvCarouselView = null;
    target.vpViewPager = null;

    // Removing the listener stops later clicks from calling into the unbound fragment.
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
