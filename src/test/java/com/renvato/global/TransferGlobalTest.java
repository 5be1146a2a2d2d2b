/*
 * Makes one transfer from the dashboard and checks it on the server. Before the screen opens, the
 * squad's players are counted per real club so the helper can skip clubs that already have three
 * players in it. The test adds the first allowed listed player, picks the first player in the
 * squad pool that opens to go out, and accepts the confirmation. It then checks that the bought id
 * is in the squad, that the bank changed, and that the screen's bank value equals the server's.
 */
package com.renvato.global;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;
import com.renvato.fantasy.global.player.transfer.globalV2.TransferPlayerGlobalV2Fragment;
import com.renvato.fantasy.global.player.transfer.globalV2Tab.PlayerTabFragment;
import com.renvato.fantasy.global.player.transfer.playerPoolV2.PlayerPoolV2Fragment;
import com.renvato.models.responses.PlayerResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A transfer from the dashboard: a listed player in, one of the squad out. */
@RunWith(RobolectricTestRunner.class)
public class TransferGlobalTest {

    @Test
    public void aTransferChangesTheSquadAndTheBank() throws Exception {
        startAs("tester@example.com");
        // The bank before the transfer, compared with the server's value at the end.
        long bank = api("global/my-team").path("current_budget").asLong();
        GlobalLeagueV2Fragment dashboard = shown(globalPage(), GlobalLeagueV2Fragment.class);
        waitForText(dashboard, "Tessa Global");
        tap(dashboard, R.id.btnTransfer);
        TransferPlayerGlobalV2Fragment transfer = nextScreen(TransferPlayerGlobalV2Fragment.class);

        PlayerTabFragment tab = fragment(transfer.getChildFragmentManager().getFragments(), PlayerTabFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.transferPlayerLst);
        // Counted by real_club_id: merge with Integer::sum adds one per player, so three players
        // of club 7 leave 7 mapped to 3.
        java.util.Map<Integer, Integer> perClub = new java.util.HashMap<>();
        for (JsonNode p : api("global/teams/1/lineup").path("players")) perClub.merge(p.path("real_club_id").asInt(), 1, Integer::sum);
        settle(() -> addable(list, perClub) != null);
        View row = addable(list, perClub);
        // Maps the row back to its adapter item to remember which player is coming in.
        PlayerResponse in = (PlayerResponse) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(list.getChildAdapterPosition(row));
        row.findViewById(R.id.playerTransfer_img_add).performClick();
        // Adding opens the squad pool as a child fragment of the tab.
        settle(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayerPoolV2Fragment && f.getView() != null));
        PlayerPoolV2Fragment pool = fragment(tab.getChildFragmentManager().getFragments(), PlayerPoolV2Fragment.class);
        RecyclerView own = pool.requireView().findViewById(R.id.playerPools);
        settle(() -> own.getChildCount() > 0);
        // The first shown pool row is the player sent out.
        own.getChildAt(0).findViewById(R.id.playerPoolV2_img_add).performClick();
        settle(() -> true);

        // A confirm dialog comes first, and accepting it leads to the success dialog.
        assertEquals(tab.getString(R.string.transfer_v2_confirm_transfer_player), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(tab.getString(R.string.transfer_success), dialogMessage());

        JsonNode squad = api("global/teams/1/lineup").path("players");
        boolean bought = false;
        // The flag turns true if any squad entry has the incoming player's id.
        for (JsonNode p : squad) bought |= p.path("id").asInt() == in.getId();
        assertTrue(bought);
        assertNotEquals(bank, api("global/my-team").path("current_budget").asLong());
        // The transfer screen's bank value has to equal the server's after the transfer.
        assertEquals(api("global/my-team").path("current_budget").asLong(), (long) transfer.getCurrentBankValue());
    }

    /** A shown row whose add button is visible, of a club with fewer than 3 squad players (the club limit), or null. */
    private static View addable(RecyclerView list, java.util.Map<Integer, Integer> perClub) {
        // With no adapter yet, the loop ends at once and null is returned, so the caller's settle
        // check fails and is tried again.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getData().size(); i++) {
            // Skips players of clubs with 3 or more squad players, and a club missing from the map
            // counts as 0.
            if (perClub.getOrDefault(((PlayerResponse) adapter.getItem(i)).getRealClubId(), 0) >= 3) continue;
            // Scrolls first so the row can be laid out; the holder is null while that position is
            // not bound.
            list.scrollToPosition(i);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View add = holder == null ? null : holder.itemView.findViewById(R.id.playerTransfer_img_add);
            // Only a row whose add button is visible is returned, and the others are passed over.
            if (add != null && add.getVisibility() == View.VISIBLE) return holder.itemView;
        }
        return null;
    }
}
