/*
 * Connects a TopPlayersByRoundAdapter.ViewHolder to six row views: the round label, point text,
 * player name, avatar and two position icons, each looked up by id in the row. unbind sets every
 * field to null so the holder no longer keeps the views, and it refuses a second call by throwing
 * IllegalStateException.
 */
package com.renvato.fantasy.global.statistics.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.fantasy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopPlayersByRoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopPlayersByRoundAdapter.ViewHolder target;

  public TopPlayersByRoundAdapter$ViewHolder_ViewBinding(
      TopPlayersByRoundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRound = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_tv_round, "field 'tvRound'", ExtTextView.class);
    // The field tvValues is read from the player-point id. The adapter writes the formatted points
    // into it.
    target.tvValues = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_tv_playerPoint, "field 'tvValues'", ExtTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_tv_playerName, "field 'tvName'", ExtTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.statisticsGlobalTopTransfer_img_playerAvatar, "field 'imgAvatar'", CircleImageView.class);
    // The position icons use plain ImageView ids without the statisticsGlobalTopTransfer prefix. A
    // layout without them fails here when the holder is created.
    target.ivPositionPrimary = Utils.findRequiredViewAsType(source, R.id.ivPositionPrimary, "field 'ivPositionPrimary'", ImageView.class);
    target.ivPositionSecond = Utils.findRequiredViewAsType(source, R.id.ivPositionSecond, "field 'ivPositionSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopPlayersByRoundAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRound = null;
    target.tvValues = null;
    target.tvName = null;
    target.imgAvatar = null;
    target.ivPositionPrimary = null;
    target.ivPositionSecond = null;
  }
}
