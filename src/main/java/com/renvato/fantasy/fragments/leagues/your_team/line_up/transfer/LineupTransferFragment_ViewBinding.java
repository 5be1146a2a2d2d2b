/*
 * Binds the transfer lineup fragment's header row and bottom bar after the parent binding has run,
 * and routes taps on the complete view to onCompleteClicked. unbind clears those two fields,
 * removes the listener and then calls the parent unbind; a second call throws.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.LineUpFragment_ViewBinding;

public class LineupTransferFragment_ViewBinding extends LineUpFragment_ViewBinding {
  private LineupTransferFragment target;

  private View view7f0a04ca;

  public LineupTransferFragment_ViewBinding(final LineupTransferFragment target, View source) {
    super(target, source);

    this.target = target;

    target.transferHeader = Utils.findRequiredViewAsType(source, R.id.transfer_header, "field 'transferHeader'", TableRow.class);
    target.transferBottom = Utils.findRequiredViewAsType(source, R.id.transfer_bottom, "field 'transferBottom'", LinearLayout.class);
    View view;
    // The complete view is bound only for its click and is not stored on the fragment, so this
    // member is its only reference.
    view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onCompleteClicked'");
    view7f0a04ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCompleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LineupTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferHeader = null;
    target.transferBottom = null;

    // Removing the listener stops taps from reaching a fragment whose bindings were cleared.
    view7f0a04ca.setOnClickListener(null);
    view7f0a04ca = null;

    super.unbind();
  }
}
