/*
 * List adapter for the V2 player pool rows. Each row shows the name, points, formatted transfer
 * value, position text and photo. Its background depends on where the row sits in the list.
 */
package com.renvato.fantasy.global.player.transfer.playerPoolV2;

import android.widget.ImageView;

import com.zenvelio.image.ImageLoaderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;

public class PlayerPoolV2Adapter extends BaseQuickAdapter<PlayerResponse, BaseViewHolder> {
  public PlayerPoolV2Adapter() {
    super(R.layout.item_player_pool_v2);
    // Registering the add icon makes taps on it reach the adapter's OnItemChildClickListener.
    addChildClickViewIds(R.id.playerPoolV2_img_add);
  }

  @Override
  protected void convert(BaseViewHolder holder, PlayerResponse item) {
    holder.setText(R.id.playerPoolV2_tv_name, item.getName());
    holder.setText(R.id.playerPoolV2_tv_score, String.valueOf(item.getPoint()));
    holder.setText(R.id.playerPoolV2_tv_transferValue, AppUtilities.getMoney(item.getTransferValue()));
    holder.setText(R.id.playerPoolV2_tv_position, PlayerUtils.getPositionText(getContext(), item.getMainPosition(), false));
    ImageLoaderUtils.displayImage(item.getPhoto(), (ImageView) holder.getView(R.id.playerPoolV2_img_avatar));

    // A single item gets the combined start-and-end background. Otherwise position 0 gets the
    // start shape, the last position gets the end shape, and all others get the plain one. With
    // three items, positions 0, 1 and 2 get start, plain and end.
    if (getItemCount() == 1) {
      holder.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_swap_start_end);
    } else if (holder.getLayoutPosition() == 0) {
      holder.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_swap_start);
    } else if (holder.getLayoutPosition() == getItemCount() -1) {
      holder.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_swrap_end);
    } else {
      holder.setBackgroundResource(R.id.playerTransferContainer, R.drawable.player_swap_bg);
    }
  }
}
