/*
 * Connects the per-round ranking screen to its layout. The constructor looks up the tab strip, the
 * pager, the highlight bar views and the empty-data text in the root view, stores them in the
 * fragment, and attaches a click listener to the back image that calls doBack. unbind reverses
 * both steps and may run only once. The back view is kept in a field so that its listener can be
 * removed there.
 */
package com.renvato.fantasy.global.globalRanking.perPlayday;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlaydayRankingFragment_ViewBinding implements Unbinder {
  private PlaydayRankingFragment target;

  private View playdayImgBack;

  public PlaydayRankingFragment_ViewBinding(final PlaydayRankingFragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.playday_tabLayout, "field 'tablayout'", TabLayout.class);
    target.rankingViewPager = Utils.findRequiredViewAsType(source, R.id.playdayViewPager, "field 'rankingViewPager'", ViewPager.class);
    target.clubRanking = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_index, "field 'clubRanking'", TextView.class);
    target.clubName = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_name, "field 'clubName'", TextView.class);
    target.clubScore = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_score, "field 'clubScore'", TextView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.playday_tv_emptyData, "field 'tvEmptyData'", TextView.class);
    target.clubAvatar = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_img_avatar, "field 'clubAvatar'", CircleImageView.class);
    target.highlightContainer = Utils.findRequiredView(source, R.id.highlightContainer, "field 'highlightContainer'");
    view = Utils.findRequiredView(source, R.id.playday_img_back, "method 'doBack'");
    playdayImgBack = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap on back does not call doBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    PlaydayRankingFragment target = this.target;
    // After the first call target is null, so any further call throws here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.rankingViewPager = null;
    target.clubRanking = null;
    target.clubName = null;
    target.clubScore = null;
    target.tvEmptyData = null;
    target.clubAvatar = null;
    target.highlightContainer = null;

    // Removing the listener stops the back view from keeping a reference to the fragment after
    // unbind.
    playdayImgBack.setOnClickListener(null);
    playdayImgBack = null;
  }
}
