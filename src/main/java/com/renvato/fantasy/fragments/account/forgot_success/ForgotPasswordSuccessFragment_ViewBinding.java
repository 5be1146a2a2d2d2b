/*
 * Binds the resend view's clicks to the fragment's onClickResend through a debouncing listener,
 * and removes that listener again on unbind.
 */
package com.renvato.fantasy.fragments.account.forgot_success;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class ForgotPasswordSuccessFragment_ViewBinding implements Unbinder {
  private ForgotPasswordSuccessFragment target;

  private View tvReSend;

  public ForgotPasswordSuccessFragment_ViewBinding(final ForgotPasswordSuccessFragment target, View source) {
    this.target = target;

    View view;
    // If the layout has no tvReSend view, the lookup fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.tvReSend, "method 'onClickResend'");
    tvReSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding may happen only once, because the cleared target marks a second call as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvReSend.setOnClickListener(null);
    tvReSend = null;
  }
}
