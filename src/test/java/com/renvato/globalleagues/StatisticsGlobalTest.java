/*
 * Opens the statistics dashboard from a league's menu and compares it with the statistics API. The
 * first test opens the league from models and checks the highest-point label, the sizes of the
 * injured and transfer-in lists, and that show more lists every most-valuable team. The second
 * opens the league from its ids alone, waits for the menu to appear, and taps the first injured
 * player to reach his details.
 */
package com.renvato.globalleagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.globalleagues.Screens.model;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.open;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.tapRow;
import static com.renvato.testing.Ui.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.fantasy.global.statistics.StatisticsGlobalFragment;
import com.renvato.fantasy.global.statistics.mostValuable.MostValuableTeamsFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics dashboard, from the league details' menu: the server's leaders, injuries and most valuable teams. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsGlobalTest {

    /**
     * This returns the adapter's item count, or -1 while the list has no adapter, so wait
     * conditions stay false instead of failing on null.
     */
    private static int count(StatisticsGlobalFragment screen, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.requireView().findViewById(id)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void theDashboardShowsTheServersLeadersAndItsShowMoreListsAllTeams() throws Exception {
        startAs("tester@example.com");
        LeagueInfoManagerGlobalFragment details = open(LeagueInfoManagerGlobalFragment.class, LeagueInfoManagerGlobalFragment.newBundle(
                model("global/leagues/101", LeagueResponse.class), model("global/my-team", TeamResponse.class)));
        tap(details.requireView().findViewById(R.id.ivMenu));
        choose(details.getParentFragmentManager(), details.getString(R.string.statistics));
        StatisticsGlobalFragment stats = nextScreen(StatisticsGlobalFragment.class);

        JsonNode best = api("global/statistics/team-point").path("gameweek");
        // The label starts as the default placeholder, so the comparison waits for it to change
        // before checking the max_point value.
        settle(() -> !text(stats, R.id.statisticsGlobal_tv_highestPoint).equals(stats.getString(R.string.global_leagues_default_values)));
        assertEquals(best.path("max_point").asText(), text(stats, R.id.statisticsGlobal_tv_highestPoint));
        // At most five injured rows are expected; if the API lists 3, the condition waits for 3.
        int injured = Math.min(5, api("global/statistics/last-injuries?page=1&per_page=5").path("data").size());
        // The transfer-in list must reach exactly five rows.
        settle(() -> count(stats, R.id.statisticsGlobal_rv_latestInjured) == injured
                && count(stats, R.id.statisticsGlobal_rv_topPlayersTransferIn) == 5);

        tap(stats.requireView().findViewById(R.id.statisticsGlobal_tv_showMoreMostValuable));
        MostValuableTeamsFragment teams = nextScreen(MostValuableTeamsFragment.class);
        // The expected size is the full length of the API's most-values list, not a fixed number.
        int all = api("global/statistics/most-values").path("data").size();
        settle(() -> ((ExtRecyclerView<?>) teams.requireView().findViewById(R.id.mostValuableTeams_rv_teams)).getAdapter().getDataSet().size() == all);
    }

    @Test
    public void fromALeagueOpenedByItsIdsAPlayerOpensHisDetails() throws Exception {
        startAs("tester@example.com");
        // This bundle carries only ids, so the screen loads the league itself, and the test waits
        // for the menu icon to become visible before tapping it.
        LeagueInfoManagerGlobalFragment details = open(LeagueInfoManagerGlobalFragment.class, LeagueInfoManagerGlobalFragment.newBundle(1, 101));
        settle(() -> details.requireView().findViewById(R.id.ivMenu).getVisibility() == View.VISIBLE);
        tap(details.requireView().findViewById(R.id.ivMenu));
        choose(details.getParentFragmentManager(), details.getString(R.string.statistics));
        StatisticsGlobalFragment stats = nextScreen(StatisticsGlobalFragment.class);
        settle(() -> count(stats, R.id.statisticsGlobal_rv_latestInjured) > 0);
        RecyclerView injured = stats.requireView().findViewById(R.id.statisticsGlobal_rv_latestInjured);
        // The row is found by the first injured player's name taken from the adapter's data set.
        tapRow(stats, ((DefaultAdapter<PlayerResponse>) injured.getAdapter()).getDataSet().get(0).getPlayerName());
        nextScreen(PlayerDetailFragment.class);
    }
}
