/*
 * Binds RemindCreateTeamGlobalDialog's button and description views from the inflated layout and
 * routes button taps to doCreateTeam with the tapped view. Each lookup fails at once if a required
 * view is missing or of the wrong type. unbind clears the fields and detaches the listener, and
 * may run only once.
 */
package com.renvato.fantasy.global.global.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class RemindCreateTeamGlobalDialog_ViewBinding implements Unbinder {
  private RemindCreateTeamGlobalDialog target;

  private View tvCreateTeamView;

  public RemindCreateTeamGlobalDialog_ViewBinding(RemindCreateTeamGlobalDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the button field and its click handler; castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.remindCreateDialog_tv_createTeam, "field 'mTvButton' and method 'doCreateTeam'");
    target.mTvButton = Utils.castView(view, R.id.remindCreateDialog_tv_createTeam, "field 'mTvButton'", AppCompatTextView.class);
    tvCreateTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the same view as mTvButton.
        target.doCreateTeam(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.remindCreateDialog_tv_description, "field 'mTvDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RemindCreateTeamGlobalDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvButton = null;
    target.mTvDescription = null;

    // Detaching the listener stops the button from holding the dialog through this binding.
    tvCreateTeamView.setOnClickListener(null);
    tvCreateTeamView = null;
  }
}
