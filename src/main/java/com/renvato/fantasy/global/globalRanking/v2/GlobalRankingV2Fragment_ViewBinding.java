/*
 * Binds GlobalRankingV2Fragment's seven view fields and its back-button click when constructed,
 * and undoes both in unbind. Each field is looked up by id in the inflated source view. The back
 * button gets no field: it is kept only in this class so its listener can be detached later.
 * unbind clears the fields and the listener, and it may run only once.
 */
package com.renvato.fantasy.global.globalRanking.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalRankingV2Fragment_ViewBinding implements Unbinder {
  private GlobalRankingV2Fragment target;

  /**
   * Kept solely so unbind can remove the click listener that the constructor attached.
   */
  private View backView;

  @UiThread
  public GlobalRankingV2Fragment_ViewBinding(final GlobalRankingV2Fragment target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tabLayout, "field 'tablayout'", TabLayout.class);
    target.rankingViewPager = Utils.findRequiredViewAsType(source, R.id.globalRankingV2ViewPager, "field 'rankingViewPager'", ViewPager.class);
    target.clubRanking = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_index, "field 'clubRanking'", TextView.class);
    target.clubName = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_name, "field 'clubName'", TextView.class);
    target.clubScore = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_tv_score, "field 'clubScore'", TextView.class);
    target.clubAvatar = Utils.findRequiredViewAsType(source, R.id.globalRankingV2_img_avatar, "field 'clubAvatar'", CircleImageView.class);
    // This lookup has no type check because the field is a plain View.
    target.highlightContainer = Utils.findRequiredView(source, R.id.highlightContainer, "field 'highlightContainer'");
    // Here the quoted string names the handler method instead of a field, for the error thrown
    // when the back view is missing.
    view = Utils.findRequiredView(source, R.id.globalRankingV2_img_back, "method 'doBack'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap calls doBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalRankingV2Fragment target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.rankingViewPager = null;
    target.clubRanking = null;
    target.clubName = null;
    target.clubScore = null;
    target.clubAvatar = null;
    target.highlightContainer = null;

    // Detaching the listener drops its captured reference to the fragment along with the view
    // reference below.
    backView.setOnClickListener(null);
    backView = null;
  }
}
