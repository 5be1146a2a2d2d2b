/*
 * Exercises the player-pool screen opened as an AloneFragmentActivity: sorting by a column,
 * narrowing by club through the filter screen, and choosing columns through the display screen.
 * The display screen's result is handed back by hand. openPool waits for the first page of
 * players. reloaded empties the adapter's data set before an action, so the settle that follows
 * passes only once a new load has refilled it. descending looks only at the first and last rows'
 * transfer values.
 */
package com.renvato.playerpool;

import static com.renvato.playerpool.PlayerPoolScreens.next;
import static com.renvato.playerpool.PlayerPoolScreens.open;
import static com.renvato.testing.Ui.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_pool.PlayerPoolFragment;
import com.renvato.fantasy.fragments.leagues.player_pool.display.DisplayConfigFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.testing.Ui;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: browsing the player pool with its columns, filter and display options. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPoolTest {
    /**
     * Pool screen and its player list, rebuilt before each test by openPool.
     */
    private AloneFragmentActivity pool;
    private ExtRecyclerView<PlayerResponse> list;

    @Before
    public void openPool() throws Exception {
        Ui.startAs("tester@example.com");
        pool = open(PlayerPoolFragment.class, PlayerPoolFragment.newBundle(0, "Transfers", "Player pool", null, -1,
                null, null, null, "transfer", null, null));
        list = pool.findViewById(R.id.rvPlayer);
        // Tests start only after the first page has arrived.
        settle(() -> !players().isEmpty());
    }

    private List<PlayerResponse> players() {
        return list.getAdapter().getDataSet();
    }

    /**
     * Clearing first is what makes the wait mean something: without it, settle would pass at once
     * on the old rows.
     */
    private void reloaded(Runnable action) {
        players().clear();
        action.run();
        settle(() -> !players().isEmpty());
    }

    /**
     * True when the first row's value is at least the last's. With 9M first and 4.5M last it is
     * true; when both ends are equal it is true in either sort direction.
     */
    private boolean descending() {
        return players().get(0).getTransferValue() >= players().get(players().size() - 1).getTransferValue();
    }

    @Test
    public void columnsSortAndTheFilterNarrowsTheList() {
        assertEquals("2023/2024", ((TextView) pool.findViewById(R.id.tvSeason)).getText().toString());
        assertTrue(descending());
        // Tapping the first column header reloads the list and reverses its order.
        reloaded(() -> pool.findViewById(R.id.option1).performClick());
        assertFalse(descending());

        pool.findViewById(R.id.filter).performClick();
        AloneFragmentActivity filter = next(pool);
        RecyclerView clubs = filter.findViewById(R.id.rvFilterByClub);
        settle(() -> clubs.getAdapter().getItemCount() > 1);
        // The club list is measured and laid out by hand at 480x800 so that child views exist;
        // getChildAt(1) below needs them.
        clubs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        clubs.layout(0, 0, 480, 800);
        // The second club row is picked; every player left after the reload must have real club id
        // 2.
        clubs.getChildAt(1).performClick();
        filter.findViewById(R.id.tvApplyFilter).performClick();
        // Applying the filter must close the filter screen.
        assertTrue(filter.isFinishing());
        // An empty runnable suffices: clearing and idling let the pool reload with the filter
        // applied.
        reloaded(Ui::idle);
        for (PlayerResponse p : players()) {
            assertEquals(2, p.getRealClubId());
        }
    }

    @Test
    public void displayNeedsThreeColumnsAndRenamesThem() {
        pool.findViewById(R.id.display).performClick();
        // The request intent is peeked before next takes the started activity off the queue,
        // because receiveResult later needs it to route the result.
        android.content.Intent started = shadowOf(pool).peekNextStartedActivityForResult().intent;
        AloneFragmentActivity display = next(pool);
        RecyclerView rows = display.findViewById(R.id.rvRecyclerView);
        // Five column choices are expected.
        settle(() -> rows.getChildCount() == 5);

        // Choosing a fourth column makes Apply refuse: the screen stays open and shows a dialog.
        rows.getChildAt(3).performClick(); // a fourth column
        display.findViewById(R.id.tvApplyToTable).performClick();
        assertFalse(display.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Ui.idle();
        // Deselecting the value column leaves three choices, which Apply accepts.
        rows.getChildAt(0).performClick(); // drop the value column
        display.findViewById(R.id.tvApplyToTable).performClick();
        assertTrue(display.isFinishing());
        String[] columns = shadowOf(display).getResultIntent().getStringArrayExtra(DisplayConfigFragment.RESULT_COLUMNS);
        assertArrayEquals(new String[]{"point", "season_point", "point_last_round"}, columns);

        // Delivering the result to the pool renames its headers, as the next asserts check.
        shadowOf(pool).receiveResult(started, shadowOf(display).getResultCode(), shadowOf(display).getResultIntent());
        Ui.idle();
        assertEquals(pool.getString(R.string.playerpool_column_point), ((TextView) pool.findViewById(R.id.tvOption1)).getText().toString());
        assertEquals(pool.getString(R.string.playerpool_column_last_round), ((TextView) pool.findViewById(R.id.tvOption3)).getText().toString());
    }
}
