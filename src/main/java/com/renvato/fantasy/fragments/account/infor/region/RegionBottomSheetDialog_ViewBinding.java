/*
 * Binds RegionBottomSheetDialog's searchView and rvRegion fields and its skip button to views
 * found under a given root. The constructor looks up each required view by id and type and routes
 * skip clicks to doSkip. unbind clears the fields and the click listener and may run only once.
 */
package com.renvato.fantasy.fragments.account.infor.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;

public class RegionBottomSheetDialog_ViewBinding implements Unbinder {
  private RegionBottomSheetDialog target;

  private View btnSkipView;

  @UiThread
  public RegionBottomSheetDialog_ViewBinding(final RegionBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rvRegion, "field 'rvRegion'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'doSkip'");
    btnSkipView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionBottomSheetDialog target = this.target;
    // A second unbind throws, because the first one set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvRegion = null;

    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
