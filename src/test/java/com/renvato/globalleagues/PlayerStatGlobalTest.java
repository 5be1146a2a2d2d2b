/*
 * Opens the player statistics list, finds the goals block, follows its view-all link to the
 * single-stat list, and searches that list by the first player's name. The first list is expected
 * to hold twelve blocks of four adapter rows each, with the header at every fourth position, and
 * the header lookup depends on that layout. The search check requires a non-empty list shorter
 * than the unfiltered fifteen rows in which every name contains the search text.
 */
package com.renvato.globalleagues;

import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.open;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.startAs;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.playerStat.PlayerStatAdapter;
import com.renvato.fantasy.global.playerStat.PlayerStatFragment;
import com.renvato.models.responses.stats.StatResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Player statistics as the dashboard's "player stats" button opens them, then "view all" of one stat with its search. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatGlobalTest {

    /**
     * The cast gives access to getData, which both screens are read through.
     */
    private static PlayerStatAdapter adapter(PlayerStatFragment screen) {
        return (PlayerStatAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.playerStartList)).getAdapter();
    }

    @Test
    public void leadersPerStatThenViewAllSearchesThatStat() throws Exception {
        startAs("tester@example.com");
        PlayerStatFragment all = open(PlayerStatFragment.class, PlayerStatFragment.getBundle(1, ""));
        // 12 stat blocks times 4 rows each gives 48 rows.
        settle(() -> adapter(all).getData().size() == 12 * 4);
        int goals = 0;
        while (!"goals".equals(adapter(all).getData().get(goals).getHeaderLabel())) goals += 4;
        assertTrue(adapter(all).getData().get(goals).isShowViewAll());

        RecyclerView list = all.requireView().findViewById(R.id.playerStartList);
        // This is an effectively final copy of the position, so the lambda below can capture it.
        int header = goals;
        // The header must be scrolled to and bound to a view holder before its view-all view can
        // be clicked.
        list.scrollToPosition(header);
        settle(() -> list.findViewHolderForAdapterPosition(header) != null);
        list.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.headerViewAll).performClick();
        PlayerStatFragment byGoals = nextScreen(PlayerStatFragment.class);
        // The single-stat list is expected to hold 15 rows before it is filtered.
        settle(() -> adapter(byGoals).getData().size() == 15);

        String name = adapter(byGoals).getData().get(0).getPlayer().getName();
        EditText search = ((SearchView) byGoals.requireView().findViewById(R.id.svSearchView)).getSearchView();
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A non-empty result smaller than 15 shows the search has narrowed the list.
        settle(() -> !adapter(byGoals).getData().isEmpty() && adapter(byGoals).getData().size() < 15);
        for (StatResponse row : adapter(byGoals).getData()) {
            assertTrue(row.getPlayer().getName().contains(name));
        }
    }
}
