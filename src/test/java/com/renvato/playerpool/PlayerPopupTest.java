/*
 * Drives the pop-up that picks a player for an empty line-up slot, opened with slot position 2 and
 * a bank of BANK. Setup waits for the first rows. reloaded clears the data set before an action so
 * the wait only ends on fresh rows. The first test checks position, sort direction both ways and a
 * club filter sent straight onto the fragment's RxBus. The second listens for PlayerEvent before
 * tapping add on an over-budget row and then on an affordable one. It then answers the event's
 * callback to see when the pop-up closes.
 */
package com.renvato.playerpool;

import static com.renvato.playerpool.PlayerPoolScreens.open;
import static com.renvato.testing.Ui.settle;
import static com.renvato.playerpool.PlayerPoolScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.PlayerEvent;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2.PlayerPopupFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.testing.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: picking a player for an empty slot from the line-up's pop-up. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPopupTest {
    /**
     * Main position that every listed player must have.
     */
    private static final int SLOT_POSITION = 2;
    /** Between the seed's dearest midfielders, the first rows shown: 7.5M and 7.25M over it, 7M just within. */
    private static final long BANK = 7_000_000L;
    /**
     * Pop-up screen and its list, rebuilt before each test.
     */
    private AloneFragmentActivity popup;
    private ExtRecyclerView<PlayerResponse> list;

    @Before
    public void openPopup() throws Exception {
        Ui.startAs("tester@example.com");
        // as the global line-up opens it for an empty slot, with 7M in the bank
        popup = open(PlayerPopupFragment.class,
                PlayerPopupFragment.newBundle(1, SLOT_POSITION, 1, 2222, BANK, null, null, new ArrayList<>()));
        list = popup.findViewById(R.id.rvPlayer);
        settle(() -> !list.getAdapter().getDataSet().isEmpty());
    }

    private List<PlayerResponse> players() {
        return list.getAdapter().getDataSet();
    }

    /**
     * Emptying first keeps settle from passing on the old rows.
     */
    private void reloaded(Runnable action) {
        players().clear();
        action.run();
        settle(() -> !players().isEmpty());
    }

    @Test
    public void listsTheSlotsPositionSortedBothWaysAndFilteredByClub() {
        for (PlayerResponse p : players()) {
            assertEquals(SLOT_POSITION, p.getMainPosition());
        }
        // The initial order is by transfer value, dearest first.
        assertTrue(players().get(0).getTransferValue() >= players().get(players().size() - 1).getTransferValue());

        // Each tap on softContainer flips the direction and reloads: first ascending, then back to
        // descending.
        reloaded(() -> popup.findViewById(R.id.softContainer).performClick());
        assertTrue(players().get(0).getTransferValue() <= players().get(players().size() - 1).getTransferValue());
        reloaded(() -> popup.findViewById(R.id.softContainer).performClick());
        assertTrue(players().get(0).getTransferValue() >= players().get(players().size() - 1).getTransferValue());

        // the filter screen's answer
        int club = players().get(0).getRealClubId();
        // Puts on the fragment's RxBus the PlayerQueryEvent that the filter screen answers with,
        // tagged from PlayerPopupFragment, with the club id as a string.
        reloaded(() -> ((PlayerPopupFragment) shown(popup)).getRxBus().send(new PlayerQueryEvent.Builder()
                .from("PlayerPopupFragment").club(String.valueOf(club)).build()));
        for (PlayerResponse p : players()) {
            assertEquals(club, p.getRealClubId());
        }
    }

    @Test
    public void addsWithinBudgetOnlyAndClosesOnceTheLineupTookHim() {
        // The subscription must exist before any tap, or an event sent by the tap would not be
        // recorded.
        AtomicReference<PlayerEvent> sent = new AtomicReference<>();
        ((PlayerPopupFragment) shown(popup)).getRxBus().toObservable(PlayerEvent.class).subscribe(sent::set);
        RecyclerView rows = list.getRecyclerView();
        settle(() -> rows.getChildCount() > 0);
        // Index of the first on-screen child over the bank and of the first at or under it. Each
        // child is mapped to its adapter position, since child i need not show data row i.
        int over = -1;
        int within = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            long value = players().get(rows.getChildAdapterPosition(rows.getChildAt(i))).getTransferValue();
            if (value > BANK && over < 0) over = i;
            if (value <= BANK && within < 0) within = i;
        }
        assertTrue(over >= 0 && within >= 0);

        // Adding a player the bank cannot cover must send nothing.
        rows.getChildAt(over).findViewById(R.id.ivAdd).performClick();
        Ui.idle();
        assertNull(sent.get());

        rows.getChildAt(within).findViewById(R.id.ivAdd).performClick();
        settle(() -> sent.get() != null);
        // The event carries the slot's position and order 1.
        assertEquals(SLOT_POSITION, sent.get().getPosition());
        assertEquals(1, (int) sent.get().getOrder());
        // A refused answer (false, with a message) leaves the pop-up open; the accepted answer
        // after it closes it.
        sent.get().getCallback().accept(false, "full");
        assertFalse(popup.isFinishing());
        sent.get().getCallback().accept(true, null);
        assertTrue(popup.isFinishing());
    }
}
