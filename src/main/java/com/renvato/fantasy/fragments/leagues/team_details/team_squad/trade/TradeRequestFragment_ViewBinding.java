/*
 * Binds the trade request screen onto a TradeRequestFragment. Three views are stored in the
 * fragment's fields. Two image views get click listeners that call onInfoClick and onAddClicked.
 * Those two views are held only in this object, so unbind can detach their listeners, and unbind
 * throws if it is called twice.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.customizes.carousels.CarouselView;
import com.renvato.fantasy.R;

public class TradeRequestFragment_ViewBinding implements Unbinder {
  private TradeRequestFragment target;

  private View view7f0a0203;

  private View view7f0a01e7;

  public TradeRequestFragment_ViewBinding(final TradeRequestFragment target, View source) {
    this.target = target;

    View view;
    target.tvNumberOfTradeLeft = Utils.findRequiredViewAsType(source, R.id.tvNumberOfTradeLeft, "field 'tvNumberOfTradeLeft'", ExtTextView.class);
    target.cvCarouselView = Utils.findRequiredViewAsType(source, R.id.cvCarouselView, "field 'cvCarouselView'", CarouselView.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vpViewPager, "field 'vpViewPager'", ViewPager.class);
    // This view is bound for its click only; the fragment has no field for it, so this object's
    // field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.ivMoreNumberOfTradeLeft, "method 'onInfoClick'");
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onAddClicked'");
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the field resets means a repeated unbind fails the null check
    // and throws.
    TradeRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberOfTradeLeft = null;
    target.cvCarouselView = null;
    target.vpViewPager = null;

    // Listeners are removed before the references are dropped, so the image views no longer call
    // back into the fragment.
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
  }
}
