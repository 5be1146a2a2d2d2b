/*
 * Butter Knife binding: the constructor finds four views by id in a source view and stores them in
 * FooterItem's fields; unbind clears them again.
 */
package com.renvato.customizes.footers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class FooterItem_ViewBinding implements Unbinder {
  private FooterItem target;

  public FooterItem_ViewBinding(FooterItem target) {
    // The target doubles as the source view, so lookups search its own children.
    this(target, target);
  }

  public FooterItem_ViewBinding(FooterItem target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or mistyped, naming the field in the error.
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.dotNotification = Utils.findRequiredView(source, R.id.dotNotification, "field 'dotNotification'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExtTextView.class);
  }

  @Override
  public void unbind() {
    FooterItem target = this.target;
    // A second unbind throws, since the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.ivIcon = null;
    target.dotNotification = null;
    target.tvContent = null;
  }
}
