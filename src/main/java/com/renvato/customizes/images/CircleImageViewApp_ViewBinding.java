/*
 * Binds the inner image view of CircleImageViewApp by looking up its id in the source view, which
 * defaults to the target itself, and storing it in the target's field. unbind clears that field
 * once.
 */
package com.renvato.customizes.images;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleImageViewApp_ViewBinding implements Unbinder {

  private CircleImageViewApp target;

  public CircleImageViewApp_ViewBinding(CircleImageViewApp target) {
    this(target, target);
  }

  public CircleImageViewApp_ViewBinding(CircleImageViewApp target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CircleImageViewApp target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
