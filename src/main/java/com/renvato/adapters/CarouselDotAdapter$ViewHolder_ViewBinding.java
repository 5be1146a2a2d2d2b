/*
 * Binds the carousel dot holder's single layout field to its view by id and clears it on unbind; a
 * second unbind throws because the target is already null.
 */
package com.renvato.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class CarouselDotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarouselDotAdapter.ViewHolder target;

  public CarouselDotAdapter$ViewHolder_ViewBinding(CarouselDotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llDot = Utils.findRequiredViewAsType(source, R.id.llDot, "field 'llDot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarouselDotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDot = null;
  }
}
