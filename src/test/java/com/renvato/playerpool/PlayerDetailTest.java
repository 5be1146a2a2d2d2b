/*
 * Drives the player-detail screen under Robolectric in the two ways it gets opened: a plain start
 * from a bare activity, and a line-up start from a Host fragment. Each test starts the screen and
 * turns the caller's next started intent into a live AloneFragmentActivity through next. It then
 * hands settle the condition that the name field shows the expected player before checking any
 * other view. The line-up test subscribes to the fragment's RxBus for PlayerEvent before tapping
 * pick, so any event the tap sends lands in the AtomicReference.
 */
package com.renvato.playerpool;

import static com.renvato.playerpool.PlayerPoolScreens.next;
import static com.renvato.testing.Ui.settle;
import static com.renvato.playerpool.PlayerPoolScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.events.PlayerEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailForLineupFragment;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.testing.Ui;
import com.renvato.utilities.AppUtilities;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a player's details, and the pick button where the caller allows it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailTest {
    /**
     * Bare activity built and set up before each test; the first test starts the detail screen
     * from it, and next reads its started intent.
     */
    private Activity caller;

    /** The list a line-up pick starts from. */
    public static class Host extends Fragment {
    }

    /**
     * Ui.startAs runs before the caller activity is built, so a signed-in state exists before any
     * screen starts.
     */
    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads a view's text by id. It throws ClassCastException if the view is not a TextView and
     * NullPointerException if the id is missing from the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersDataWithoutPickButton() {
        // as a statistics row opens it
        PlayerDetailFragment.start(caller, 1, -1, "Players", -1, 8888, null, "transfer");
        AloneFragmentActivity detail = next(caller);
        // Every later assert reads loaded data only because this waits for the expected name
        // first.
        settle(() -> "Adam Walker".equals(text(detail, R.id.tvName)));
        // The expected text is built with the app's own money formatting of 4,000,000 inside
        // money_prefix, so the assert holds whatever AppUtilities.getMoney renders.
        assertEquals(detail.getString(R.string.money_prefix, AppUtilities.getMoney(4_000_000L)), text(detail, R.id.tvValue));
        assertEquals("24", text(detail, R.id.tvPoints)); // 8+2+7+1+6+0
        // Compared ignoring case, so an all-caps rendering of the club name still passes.
        assertTrue("North Bridge FC".equalsIgnoreCase(text(detail, R.id.tvClub)));
        assertEquals("7", text(detail, R.id.tvTotalOfThisGameWeek)); // round 3
        // A plain start, with no line-up caller, must leave the pick button GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.viewPick).getVisibility());
        // Tapping selection and idling the looper must reveal the statistics list.
        detail.findViewById(R.id.selection).performClick();
        Ui.idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llStatisticList).getVisibility());
    }

    @Test
    public void pickButtonPicksOnlyAnAvailablePlayer() {
        PlayerResponse player = new PlayerResponse();
        player.setId(1);
        AtomicReference<PlayerEvent> sent = new AtomicReference<>();
        // The same flow runs twice: status -3 must block the pick and status 0 must let it
        // through. sent is shared by both passes, so the -3 pass has to come first, while sent is
        // still null.
        for (int status : new int[]{-3, 0}) {
            // A fresh Host screen on each pass makes the detail screen's caller a fragment, as in
            // a line-up pick.
            AloneFragmentActivity host = PlayerPoolScreens.open(Host.class, new android.os.Bundle());
            PlayerDetailForLineupFragment.start(shown(host), player, -1, "Line-up", status, 8888, null, "transfer", 2, -1);
            AloneFragmentActivity detail = next(host);
            ((PlayerDetailFragment) shown(detail)).getRxBus().toObservable(PlayerEvent.class).subscribe(sent::set);
            settle(() -> "Adam Walker".equals(text(detail, R.id.tvName)));
            detail.findViewById(R.id.viewPick).performClick();
            Ui.idle();
            if (status == -3) {
                assertNull(sent.get());
            } else {
                // An accepted pick carries player id 1 and no order. Calling its callback with
                // true must then finish the detail screen.
                assertEquals(1, sent.get().getData().getId());
                assertNull(sent.get().getOrder());
                sent.get().getCallback().accept(true, null);
                assertTrue(detail.isFinishing());
            }
        }
    }
}
