/*
 * Picks the initial squad of an incomplete team, reached from the v1 hub's reminder. The first
 * test uses auto-pick and reset: the lineup view goes from 17 players to 18 and back, and the
 * server's completed flag follows. The second moves to the defender tab of the player list and
 * tries a player who costs more than the bank, which must leave the server count at 17. It then
 * adds the player with id 13 to reach 18 and completes, after which the page shows the v2
 * dashboard. Both tests read the team's state from global/teams/3 through the api helper.
 */
package com.renvato.global;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.lineup.v3.LineupView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.global.GlobalLeagueManager;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;
import com.renvato.fantasy.global.player.pickPlayer.lineup.v2.PickPlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.tab.PickPlayerListGlobalTabFragment;
import com.renvato.fantasy.global.player.pickPlayer.playerlist.v2.PickPlayerListGlobalFragment;
import com.renvato.models.responses.PlayerResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the initial squad, from the hub's reminder of an incomplete team. */
@RunWith(RobolectricTestRunner.class)
public class PickSquadGlobalTest {

    @Test
    public void autoPickFillsTheSquadWithinTheBudgetAndResetTakesItBack() throws Exception {
        startAs("friend@example.com");
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        waitForText(home, home.getString(R.string.remind_pick_player_league_button_text));
        tap(home, R.id.globalLeague_tv_createTeam);
        PickPlayerManagerGlobalFragment manager = nextScreen(PickPlayerManagerGlobalFragment.class);
        PickPlayerLineUpGlobalFragment lineup = fragment(manager.getChildFragmentManager().getFragments(), PickPlayerLineUpGlobalFragment.class);
        settle(() -> lineup.getView() != null);
        LineupView<?> pitch = lineup.requireView().findViewById(R.id.lineupViewV3);
        // The seeded squad starts one short, with 17 of 18 players.
        settle(() -> pitch.getPlayersList().size() == 17);

        tap(lineup, R.id.btnAutoPick);
        // Auto-pick fills the last place, and the server must then mark the team complete with a
        // budget of zero or more.
        settle(() -> pitch.getPlayersList().size() == 18);
        JsonNode team = api("global/teams/3");
        assertTrue(team.path("completed").asBoolean());
        assertTrue(team.path("current_budget").asLong() >= 0);

        tap(lineup, R.id.btnResetPlayers);
        // Reset returns the lineup to the seeded 17, not to an empty squad.
        settle(() -> pitch.getPlayersList().size() == 17);
        assertFalse(api("global/teams/3").path("completed").asBoolean());
    }

    @Test
    public void aPickOverBudgetIsRefusedAndCompleteOpensTheDashboard() throws Exception {
        startAs("friend@example.com");
        GlobalLeagueManager page = globalPage();
        GlobalLeagueFragment home = shown(page, GlobalLeagueFragment.class);
        waitForText(home, home.getString(R.string.remind_pick_player_league_button_text));
        tap(home, R.id.globalLeague_tv_createTeam);
        PickPlayerManagerGlobalFragment manager = nextScreen(PickPlayerManagerGlobalFragment.class);
        PickPlayerListGlobalFragment list = fragment(manager.getChildFragmentManager().getFragments(), PickPlayerListGlobalFragment.class);
        PickPlayerLineUpGlobalFragment lineup = fragment(manager.getChildFragmentManager().getFragments(), PickPlayerLineUpGlobalFragment.class);
        // Both child pages need their views, and the lineup its 17 players, before the pager is
        // moved.
        settle(() -> list.getView() != null && lineup.getView() != null
                && ((LineupView<?>) lineup.requireView().findViewById(R.id.lineupViewV3)).getPlayersList().size() == 17);
        ((ViewPager) manager.requireView().findViewById(R.id.pickPlayerMangerGlobalFrg_viewPager)).setCurrentItem(1);  // the player list
        ViewPager tabs = list.requireView().findViewById(R.id.viewpager);
        tabs.setCurrentItem(PickPlayerListGlobalFragment.TAB_DEF);
        // Asks the pager's adapter for the defender tab's page until it is a tab fragment, and the
        // same call below gets that page.
        settle(() -> tabs.getAdapter().instantiateItem(tabs, PickPlayerListGlobalFragment.TAB_DEF) instanceof PickPlayerListGlobalTabFragment);
        PickPlayerListGlobalTabFragment defenders = (PickPlayerListGlobalTabFragment) tabs.getAdapter().instantiateItem(tabs, PickPlayerListGlobalFragment.TAB_DEF);
        // The bank is read once before any pick, and the too-dear player is chosen against this
        // value.
        long bank = api("global/teams/3").path("current_budget").asLong();

        // Takes the first unselected player whose transfer value is above the bank.
        View tooDear = row(defenders, p -> !p.getSelected() && p.getTransferValue() > bank);
        tooDear.findViewById(R.id.ivAdd).performClick();
        settle(() -> true);
        // The refused pick leaves the server's count at 17.
        assertEquals(17, api("global/teams/3").path("total_players").asInt());
        row(defenders, p -> p.getId() == 13).findViewById(R.id.ivAdd).performClick();
        // Polls the server until total_players reaches 18.
        settle(PickSquadGlobalTest::fullSquad);

        tap(manager, R.id.pickPlayerLineupCr4_tv_complete);
        // Confirms the completion dialog with its positive button.
        press(DialogInterface.BUTTON_POSITIVE);
        shown(page, GlobalLeagueV2Fragment.class);
        assertTrue(api("global/teams/3").path("completed").asBoolean());
    }

    /**
     * Reads the count from the server, not from the lineup view.
     */
    private static boolean fullSquad() {
        return api("global/teams/3").path("total_players").asInt() == 18;
    }

    /** The shown row of the first listed player that matches. */
    private static View row(PickPlayerListGlobalTabFragment tab, java.util.function.Predicate<PlayerResponse> which) {
        // Rows live in the RecyclerView wrapped by the ExtRecyclerView.
        RecyclerView recycler = ((ExtRecyclerView<?>) tab.requireView().findViewById(R.id.rvPlayer)).getRecyclerView();
        // A one-element array lets the lambda below store the index it finds.
        int[] index = {-1};
        settle(() -> {
            java.util.List<PlayerResponse> players = ((BasePlayerAdapter) recycler.getAdapter()).getDataSet();
            // A linear scan that stops at the first match, or at the list size if nothing matches.
            // With 5 players and a match at position 3 it ends at 3; with no match it ends at 5.
            for (index[0] = 0; index[0] < players.size() && !which.test(players.get(index[0])); index[0]++) ;
            // Scrolling lets the row get a view holder, and the condition holds only once that
            // holder exists.
            if (index[0] < players.size()) recycler.scrollToPosition(index[0]);
            return index[0] < players.size() && recycler.findViewHolderForAdapterPosition(index[0]) != null;
        });
        // Uses the index left by the last run of the condition, which had a bound row when settle
        // returned.
        return recycler.findViewHolderForAdapterPosition(index[0]).itemView;
    }
}
