/*
 * Shows a v3 player card that adds a transfer fee field to the base card. displayPlayer first
 * makes the fee, name and club views visible and hides the lock icon. It then fills dash
 * placeholders when no player is set, or shows the player's injury flag, remove button, formatted
 * fee, name, club and photo. The fee view is injected by the matching binding class.
 */
package com.renvato.customizes.lineup.v3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvelio.image.ImageLoaderUtils;
import com.renvato.customizes.lineup.BasePlayerViewImpl;
import com.renvato.fantasy.R;
import com.renvato.utilities.AppUtilities;

public class PlayerView extends BasePlayerViewImpl {

    /**
     * Filled by PlayerView_ViewBinding, which fails if the layout lacks a TextView with this id.
     */
    @BindView(R.id.tvTransferFee)
    TextView tvTransferValue;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.player_view_3;
    }

    @Override
    public void displayPlayer() {
        tvTransferValue.setVisibility(VISIBLE);
        tvContent.setVisibility(VISIBLE);
        tvClub.setVisibility(VISIBLE);
        ivLocked.setVisibility(GONE);
        // In an empty slot the remove icon is INVISIBLE rather than GONE, so it still takes up its
        // space.
        if (player == null) {
            ivRemove.setVisibility(INVISIBLE);
            tvInjured.setVisibility(GONE);

            tvClub.setText("-");
            tvContent.setText("-");
            tvTransferValue.setText("-");
            tvContent.setLines(1);
            tvContent.setMaxLines(1);
            // Resource id 0 clears any photo left over from a previous player.
            ivPlayer.setImageResource(0);
        } else {
            tvInjured.setVisibility(player.getInjured() ? VISIBLE : GONE);

            // GONE collapses the button entirely when the card is not removable.
            ivRemove.setVisibility(removable ? VISIBLE : GONE);

            // AppUtilities.getMoney formats the value with the m and k suffixes, and the result
            // fills the money_prefix format string.
            tvTransferValue.setText(getContext().getString(R.string.money_prefix,  AppUtilities.getMoney(player.getTransferValue(),"m", "k")  ));
            tvContent.setText(player.getPlayerName());
            tvClub.setText(player.getClubShortName());
            ImageLoaderUtils.displayImage(player.getPhoto(), ivPlayer);
        }
    }
}
