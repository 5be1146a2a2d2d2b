/*
 * Binds the thirteen views of a points row to the fields of PlayerSquadPointAdapter.ViewHolder and
 * clears them in unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or
 * a view of the wrong type fails when the row is bound, not later when a field is used. The three
 * gameweek label views and their three containers are bound as separate fields, and the holder
 * groups them afterwards.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

public class PlayerSquadPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayerSquadPointAdapter.ViewHolder target;

  public PlayerSquadPointAdapter$ViewHolder_ViewBinding(PlayerSquadPointAdapter.ViewHolder target,
      View source) {
    // Stored so that unbind clears the fields of this same holder.
    this.target = target;

    target.tvPlayerPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPlayerPosition'", ExtTextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", ExtTextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", ExtTextView.class);
    target.tvGW1 = Utils.findRequiredViewAsType(source, R.id.tvGW1, "field 'tvGW1'", ExtTextView.class);
    target.tvGW2 = Utils.findRequiredViewAsType(source, R.id.tvGW2, "field 'tvGW2'", ExtTextView.class);
    target.tvGW3 = Utils.findRequiredViewAsType(source, R.id.tvGW3, "field 'tvGW3'", ExtTextView.class);
    target.lLGW1 = Utils.findRequiredViewAsType(source, R.id.llGW1, "field 'lLGW1'", LinearLayout.class);
    target.lLGW2 = Utils.findRequiredViewAsType(source, R.id.llGW2, "field 'lLGW2'", LinearLayout.class);
    target.lLGW3 = Utils.findRequiredViewAsType(source, R.id.llGW3, "field 'lLGW3'", LinearLayout.class);
    target.ivValue = Utils.findRequiredViewAsType(source, R.id.ivValue, "field 'ivValue'", AppCompatImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.ivPoint, "field 'ivPoint'", AppCompatImageView.class);
    target.blockDetail = Utils.findRequiredViewAsType(source, R.id.blocDetail, "field 'blockDetail'", LinearLayout.class);
    target.blockPoint = Utils.findRequiredViewAsType(source, R.id.blocPoint, "field 'blockPoint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before the fields are cleared; a second
    // unbind then finds null and throws.
    PlayerSquadPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerPosition = null;
    target.tvValue = null;
    target.tvPoint = null;
    target.tvGW1 = null;
    target.tvGW2 = null;
    target.tvGW3 = null;
    target.lLGW1 = null;
    target.lLGW2 = null;
    target.lLGW3 = null;
    target.ivValue = null;
    target.ivPoint = null;
    target.blockDetail = null;
    target.blockPoint = null;
  }
}
