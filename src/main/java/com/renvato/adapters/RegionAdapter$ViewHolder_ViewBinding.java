/*
 * Connects RegionAdapter.ViewHolder's regionName to the row's view with id tvRegionName, and
 * undoes that once through unbind.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

/**
 * Binds the region row's name view.
 */
public class RegionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.ViewHolder target;

  public RegionAdapter$ViewHolder_ViewBinding(RegionAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no such view or the view is not a TextView.
    target.regionName = Utils.findRequiredViewAsType(source, R.id.tvRegionName, "field 'regionName'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.ViewHolder target = this.target;
    // The target is cleared here, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionName = null;
  }
}
