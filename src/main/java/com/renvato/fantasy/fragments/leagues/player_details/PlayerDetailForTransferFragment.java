/*
 * Player details opened from the transfer pool. The pick button sends a TransferEvent that pairs
 * the player going out, read from the arguments, with the loaded player coming in, then closes the
 * screen. The button is offered only when a player going out was given.
 */
package com.renvato.fantasy.fragments.leagues.player_details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.events.TransferEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

/**
 * Player details opened from the transfer pool: the pick button brings him in for the player
 * going out.
 */
public class PlayerDetailForTransferFragment extends PlayerDetailFragment {
    private static final String KEY_PLAYER_OUT = "key_player_out";

    private PlayerResponse playerOut;

    public static void start(Fragment fragment, PlayerResponse player, PlayerResponse playerTransfer, int teamId,
                             String title, int mode, int requestCode, GameWeekResponse gameWeek, String gameplay) {
        Bundle bundle = newBundle(player.getId(), teamId, title, mode, requestCode, gameWeek, gameplay);
        // Stored whole as a Serializable, beside the id of the player coming in.
        bundle.putSerializable(KEY_PLAYER_OUT, playerTransfer);
        AloneFragmentActivity.with(fragment).parameters(bundle).start(PlayerDetailForTransferFragment.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, which calls canPick to decide whether the pick button
        // shows; if read after it, playerOut would still be null at that point.
        playerOut = (PlayerResponse) requireArguments().getSerializable(KEY_PLAYER_OUT);
        super.onViewCreated(view, savedInstanceState);
        tvPick.setText(R.string.playerpool_transfer_in);
        ivPick.setImageResource(R.drawable.playerpool_ic_add);
    }

    @Override
    protected boolean canPick() {
        // Without a player going out there is nothing to transfer, so the pick button stays
        // hidden.
        return playerOut != null;
    }

    @Override
    protected void pick() {
        // Sends the pair and closes at once, without waiting for a reply. player is non-null here
        // because onMenuClicked checks it before calling pick.
        bus.send(new TransferEvent(playerOut, player));
        mActivity.finish();
    }
}
