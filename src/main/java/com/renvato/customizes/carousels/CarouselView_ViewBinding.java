/*
 * ButterKnife binding for CarouselView. The constructor looks up both recycler views by id in the
 * source view and assigns them to the target's fields. unbind clears those fields and drops the
 * target, so a second unbind throws.
 */
package com.renvato.customizes.carousels;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.recycleview.centering_recyclerview.CenteringRecyclerView;
import com.renvato.fantasy.R;

public class CarouselView_ViewBinding implements Unbinder {
  private CarouselView target;

  @UiThread
  public CarouselView_ViewBinding(CarouselView target) {
    // The view itself is the source when no separate root is given.
    this(target, target);
  }

  @UiThread
  public CarouselView_ViewBinding(CarouselView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", CenteringRecyclerView.class);
    target.rvRecyclerViewDot = Utils.findRequiredViewAsType(source, R.id.rvRecyclerViewDot, "field 'rvRecyclerViewDot'", CenteringRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.rvRecyclerViewDot = null;
  }
}
