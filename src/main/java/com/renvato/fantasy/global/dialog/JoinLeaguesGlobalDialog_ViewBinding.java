/*
 * Wires JoinLeaguesGlobalDialog to its inflated layout. The constructor finds the league-code
 * field and the OK view, failing at once if either is missing or of the wrong type, and sends OK
 * taps to onGetLeaguesCode. unbind clears these references and may be called only once.
 */
package com.renvato.fantasy.global.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;

public class JoinLeaguesGlobalDialog_ViewBinding implements Unbinder {
  private JoinLeaguesGlobalDialog target;

  private View tvOkView;

  public JoinLeaguesGlobalDialog_ViewBinding(JoinLeaguesGlobalDialog target, View source) {
    this.target = target;

    View view;
    target.mEdtLeagueCode = Utils.findRequiredViewAsType(source, R.id.joinLeaguesGlobalDialog_edt_leagueCode, "field 'mEdtLeagueCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.joinLeaguesGlobalDialog_tv_ok, "method 'onGetLeaguesCode'");
    tvOkView = view;
    // The debouncing listener ignores further taps that arrive before the first has been handled,
    // so a quick double tap fires the callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetLeaguesCode();
      }
    });
  }

  @Override
  public void unbind() {
    JoinLeaguesGlobalDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtLeagueCode = null;

    // Removing the listener drops the view's last reference to the dialog through this binding.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
