/*
 * Connects a row holder's fields to the views inside one list row, and releases them again. The
 * constructor looks up each view by id in the row and stores it on the holder. The unbind method
 * nulls the same fields and drops the holder, so a binding can be released only once.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class TopPlayersTransferAdapter$PlayerHolder_ViewBinding implements Unbinder {
  private TopPlayersTransferAdapter.PlayerHolder target;

  public TopPlayersTransferAdapter$PlayerHolder_ViewBinding(TopPlayersTransferAdapter.PlayerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // text names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", ExtTextView.class);
    target.tvClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvClub'", ExtTextView.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tvOption1, "field 'tvOption1'", ExtTextView.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tvOption2, "field 'tvOption2'", ExtTextView.class);
    target.tvInjured = Utils.findRequiredViewAsType(source, R.id.tvInjured, "field 'tvInjured'", ExtTextView.class);
    target.ivPositionPrimary = Utils.findRequiredViewAsType(source, R.id.ivPositionPrimary, "field 'ivPositionPrimary'", ImageView.class);
    target.ivPositionSecond = Utils.findRequiredViewAsType(source, R.id.ivPositionSecond, "field 'ivPositionSecond'", ImageView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.ivOption1, "field 'ivOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopPlayersTransferAdapter.PlayerHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvClub = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
    target.tvInjured = null;
    target.ivPositionPrimary = null;
    target.ivPositionSecond = null;
    target.ivOption = null;
  }
}
