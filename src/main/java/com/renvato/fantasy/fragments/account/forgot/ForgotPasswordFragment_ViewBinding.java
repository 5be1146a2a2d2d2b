/*
 * Binds ForgotPasswordFragment's email input and routes debounced taps on the send view to
 * onClickSend. The send view is kept here only so unbind can detach its listener.
 */
package com.renvato.fantasy.fragments.account.forgot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  private View view7f0a0528;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextApp.class);
    // tvSend is bound only for its click method, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onClickSend'");
    view7f0a0528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    view7f0a0528.setOnClickListener(null);
    view7f0a0528 = null;
  }
}
