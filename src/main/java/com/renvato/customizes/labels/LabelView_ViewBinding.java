/*
 * Attaches the label text, required marker and info icon views of LabelView by looking up their
 * ids in a source view, which defaults to the target itself. unbind sets those fields back to
 * null.
 */
package com.renvato.customizes.labels;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class LabelView_ViewBinding implements Unbinder {

  private LabelView target;

  public LabelView_ViewBinding(LabelView target) {
    this(target, target);
  }

  public LabelView_ViewBinding(LabelView target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has another type, so the layout must
    // contain all three views.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", ExtTextView.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", ExtTextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw rather than run twice.
    this.target = null;

    target.tvLabel = null;
    target.tvRequired = null;
    target.ivInfo = null;
  }
}
