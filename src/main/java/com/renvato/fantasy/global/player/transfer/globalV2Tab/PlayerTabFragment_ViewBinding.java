/*
 * Connects a PlayerTabFragment's view fields to views found under a root view, and gives the two
 * filter labels debounced click listeners that call the fragment's price and point filter methods.
 * The constructor must run on the UI thread after the layout exists, because every lookup is
 * required. unbind undoes it by nulling each field and detaching both listeners, and it may run
 * only once.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class PlayerTabFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private PlayerTabFragment target;

  /**
   * Price filter label, kept so unbind can remove its click listener.
   */
  private View view7f090247;

  /**
   * Point filter label, kept for the same reason.
   */
  private View view7f090255;

  @UiThread
  public PlayerTabFragment_ViewBinding(final PlayerTabFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, so the layout must contain
    // every bound id.
    target.mTextNoData = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTextNoData'", TextView.class);
    target.mIconPriceFilter = Utils.findRequiredViewAsType(source, R.id.filterIcon, "field 'mIconPriceFilter'", ImageView.class);
    target.mIconPointFilter = Utils.findRequiredViewAsType(source, R.id.filterPointIcon, "field 'mIconPointFilter'", ImageView.class);
    // The view is fetched once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.filterValueName, "field 'mTextPriceFilter' and method 'doFilterByPrice'");
    target.mTextPriceFilter = Utils.castView(view, R.id.filterValueName, "field 'mTextPriceFilter'", TextView.class);
    view7f090247 = view;
    // The debouncing listener collapses rapid repeated taps into a single doFilterByPrice call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFilterByPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterPointName, "field 'mTextPointFilter' and method 'doFilterByPoint'");
    target.mTextPointFilter = Utils.castView(view, R.id.filterPointName, "field 'mTextPointFilter'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFilterByPoint();
      }
    });
    target.mTextPlayerCounter = Utils.findRequiredViewAsType(source, R.id.playerCounter, "field 'mTextPlayerCounter'", TextView.class);
    target.mPlayerTransferRcv = Utils.findRequiredViewAsType(source, R.id.transferPlayerLst, "field 'mPlayerTransferRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerTabFragment target = this.target;
    // A second unbind finds target already null and throws, instead of failing on the views nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextNoData = null;
    target.mIconPriceFilter = null;
    target.mIconPointFilter = null;
    target.mTextPriceFilter = null;
    target.mTextPointFilter = null;
    target.mTextPlayerCounter = null;
    target.mPlayerTransferRcv = null;

    // Detaching the listener stops the anonymous class, which captures the fragment, from keeping
    // it reachable through the view.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}
