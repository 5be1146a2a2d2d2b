/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view in the given root and assigns it to the fragment. It also wires the clear-search
 * button to doClearSearch and the back button to doBack, using ButterKnife's debouncing listener,
 * which drops rapid repeat clicks. unbind must follow the constructor exactly once: it drops every
 * view reference and both listeners, so the fragment no longer holds the old layout.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;
import com.google.android.material.tabs.TabLayout;

public class TransferPlayerGlobalV2Fragment_ViewBinding implements Unbinder {
  private TransferPlayerGlobalV2Fragment target;

  /**
   * Kept only so unbind can detach the listener from the clear-search button; the next field does
   * the same for the back button.
   */
  private View view7f0a0195;

  private View view7f0a0194;

  public TransferPlayerGlobalV2Fragment_ViewBinding(final TransferPlayerGlobalV2Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must change together.
    target.mSearchEdtText = Utils.findRequiredViewAsType(source, R.id.globalTransferV2_tv_searchEdtText, "field 'mSearchEdtText'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.globalTransferV2_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.globalTransferV2ViewPager, "field 'mViewPager'", ViewPager.class);
    // The clear button is both a field and a click target, so it is found once as a plain view,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.globalTransferV2_img_clear, "field 'mImgClear' and method 'doClearSearch'");
    target.mImgClear = Utils.castView(view, R.id.globalTransferV2_img_clear, "field 'mImgClear'", ImageView.class);
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClearSearch();
      }
    });
    target.mTransferLeft = Utils.findRequiredViewAsType(source, R.id.transferLabelValue, "field 'mTransferLeft'", ExtTextView.class);
    target.mTransferDeadline = Utils.findRequiredViewAsType(source, R.id.globalTransferV2_tv_deadlineTime, "field 'mTransferDeadline'", ExtTextView.class);
    target.mTransferBudgetSuffix = Utils.findRequiredViewAsType(source, R.id.globalTransferV2_tv_bankValueSuffix, "field 'mTransferBudgetSuffix'", ExtTextView.class);
    target.mTransferBudget = Utils.findRequiredViewAsType(source, R.id.globalTransferV2_tv_bankValue, "field 'mTransferBudget'", ExtTextView.class);
    view = Utils.findRequiredView(source, R.id.globalTransferV2_img_back, "method 'doBack'");
    view7f0a0194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    TransferPlayerGlobalV2Fragment target = this.target;
    // A second unbind fails here instead of nulling the fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdtText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mImgClear = null;
    target.mTransferLeft = null;
    target.mTransferDeadline = null;
    target.mTransferBudgetSuffix = null;
    target.mTransferBudget = null;

    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
    view7f0a0194.setOnClickListener(null);
    view7f0a0194 = null;
  }
}
