/*
 * Binds the views of one squad row to the fields of PlayerSquadAdapter.ViewHolder, looking up each
 * view by id in the constructor and clearing them again in unbind. Utils.findRequiredViewAsType
 * fails at bind time if an id is absent from the row layout or its view has another type.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class PlayerSquadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerSquadAdapter.ViewHolder target;

  public PlayerSquadAdapter$ViewHolder_ViewBinding(PlayerSquadAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPlayerPosition'", ExtTextView.class);
    target.tvPlayerClub = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'tvPlayerClub'", ExtTextView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvPlayerName'", ExtTextView.class);
    target.blockDetail = Utils.findRequiredViewAsType(source, R.id.blocDetail, "field 'blockDetail'", LinearLayout.class);
    target.blockPoint = Utils.findRequiredViewAsType(source, R.id.blocPoint, "field 'blockPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind call
    // throw, instead of silently clearing a holder again.
    PlayerSquadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerPosition = null;
    target.tvPlayerClub = null;
    target.tvPlayerName = null;
    target.blockDetail = null;
    target.blockPoint = null;
  }
}
