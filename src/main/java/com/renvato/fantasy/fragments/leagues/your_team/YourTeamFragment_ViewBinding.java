/*
 * Wires a YourTeamFragment's title text, carousel and view pager to views looked up by id in the
 * given root, and clears those fields again on unbind. Each lookup is required, so a missing view
 * or one of the wrong type fails here in the constructor.
 */
package com.renvato.fantasy.fragments.leagues.your_team;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class YourTeamFragment_ViewBinding implements Unbinder {
  private YourTeamFragment target;

  public YourTeamFragment_ViewBinding(YourTeamFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", ExtTextView.class);
    target.cvCarouselView = Utils.findRequiredViewAsType(source, R.id.cvCarouselView, "field 'cvCarouselView'", CarouselView.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vpViewPager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YourTeamFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cvCarouselView = null;
    target.vpViewPager = null;
  }
}
