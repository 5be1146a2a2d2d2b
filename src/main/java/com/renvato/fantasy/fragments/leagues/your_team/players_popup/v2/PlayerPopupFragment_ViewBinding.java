/*
 * Connects the v2 popup fragment to its layout. The constructor first lets the base binding fill
 * the shared fields, then finds the sort arrow and attaches debounced click listeners that call
 * doSoft and doBack. unbind undoes these steps: it clears the arrow field and both listeners, then
 * delegates to the base binding.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.BasePlayerPopupFragment_ViewBinding;

public class PlayerPopupFragment_ViewBinding extends BasePlayerPopupFragment_ViewBinding {
  /**
   * Becomes null on unbind and is used to reject a second unbind.
   */
  private PlayerPopupFragment target;

  private View viewid_softContainer;

  private View viewid_imgBack;

  public PlayerPopupFragment_ViewBinding(final PlayerPopupFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from the layout; the quoted text names
    // the field or method in that error.
    target.icSoft = Utils.findRequiredViewAsType(source, R.id.sortValue, "field 'icSoft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.softContainer, "method 'doSoft'");
    viewid_softContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSoft();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'doBack'");
    viewid_imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerPopupFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSoft = null;

    // Removing the listeners drops the views' references to the fragment captured by the anonymous
    // classes.
    viewid_softContainer.setOnClickListener(null);
    viewid_softContainer = null;
    viewid_imgBack.setOnClickListener(null);
    viewid_imgBack = null;

    // The base bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
