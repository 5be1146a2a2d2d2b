/*
 * Connects the fragment to its layout: each required view is looked up and stored in the
 * fragment's fields, and taps on the sort container call doSoft through a listener that ignores
 * rapid repeat clicks. unbind reverses this.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;

public class PickPlayerListGlobalTabFragment_ViewBinding implements Unbinder {
  private PickPlayerListGlobalTabFragment target;

  private View viewSoftContainer;

  public PickPlayerListGlobalTabFragment_ViewBinding(final PickPlayerListGlobalTabFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.icSoft = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'icSoft'", ImageView.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.playerCounter, "field 'playerCounter'", TextView.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", ExtRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.softContainer, "method 'doSoft'");
    viewSoftContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSoft();
      }
    });
  }

  @Override
  public void unbind() {
    PickPlayerListGlobalTabFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSoft = null;
    target.playerCounter = null;
    target.rvPlayer = null;

    // Removing the listener stops taps from reaching a fragment that no longer has its views.
    viewSoftContainer.setOnClickListener(null);
    viewSoftContainer = null;
  }
}
