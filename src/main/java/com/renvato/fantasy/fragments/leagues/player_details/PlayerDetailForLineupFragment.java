package com.renvato.fantasy.fragments.leagues.player_details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.events.PlayerEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

/**
 * Player details opened from a list of players to pick for a line-up slot. The status says
 * whether he can be picked: 0 yes, 1 already picked, -3 locked (over budget or club full).
 */
public class PlayerDetailForLineupFragment extends PlayerDetailFragment {
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_ORDER = "key_order";

    private int position;
    private int order;

    public static void start(Fragment fragment, PlayerResponse player, int teamId, String title, int status,
                             int requestCode, GameWeekResponse gameWeek, String gameplay, int position, int order) {
        Bundle bundle = newBundle(player.getId(), teamId, title, status, requestCode, gameWeek, gameplay);
        bundle.putInt(KEY_POSITION, position);
        bundle.putInt(KEY_ORDER, order);
        AloneFragmentActivity.with(fragment).parameters(bundle).start(PlayerDetailForLineupFragment.class);
    }

    /**
     * For a private league, whose game play option stands for the game play.
     */
    public static void start(Fragment fragment, PlayerResponse player, int teamId, String title,
                             String gameplayOption, int status, int position, int order) {
        start(fragment, player, teamId, title, status, 0, null, gameplayOption, position, order);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        position = requireArguments().getInt(KEY_POSITION);
        order = requireArguments().getInt(KEY_ORDER);
        super.onViewCreated(view, savedInstanceState);
        viewPick.setEnabled(mode == 0);
        tvPick.setText(mode == 0 ? R.string.playerpool_pick : mode == 1 ? R.string.playerpool_picked : R.string.playerpool_locked);
        ivPick.setImageResource(mode == 0 ? R.drawable.playerpool_ic_add : R.drawable.playerpool_ic_locked);
    }

    @Override
    protected boolean canPick() {
        return true;
    }

    /**
     * Asks the line-up to take him; the screen closes once he is in, else shows why not.
     */
    @Override
    protected void pick() {
        if (mode != 0) {
            return;
        }
        bus.send(new PlayerEvent.Builder()
                .action(1)
                .position(position)
                .order(order == -1 ? null : order)
                .data(player)
                .callback((success, message) -> {
                    if (success) {
                        mActivity.finish();
                    } else {
                        showMessage(message);
                    }
                })
                .build());
    }
}
