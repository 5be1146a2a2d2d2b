/*
 * Opens team screens through TeamScreens.openTeam and compares what they show with the answers
 * Ui.api reads for the same resources. StubServer is started and reset before each test. Each case
 * waits for loaded text or a settle condition before asserting. The cases cover another team's
 * details with editing hidden, the squad order before and after a sort tap, the bench and the
 * preview's defender count, and the statistics rank and player count.
 */
package com.renvato.teamdetails;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.teamdetails.TeamScreens.openTeam;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_lineup.TeamLineupFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.TeamSquadFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_statistics.TeamStatisticFragment;
import com.renvato.fantasy.fragments.leagues.team_preview.LineupPreviewFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.stub.StubServer;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team of a league: its details, squad, line-up with preview, and statistics, as the server has them. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailsTest {

    /**
     * The reset gives each test the same starting data, whatever earlier tests changed.
     */
    @Before
    public void freshServer() {
        StubServer.start();
        StubServer.reset();
    }


    /**
     * Reads a TextView's text inside the fragment's view; requireView throws if the fragment has
     * no view yet.
     */
    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void anotherTeamsDetailsMatchTheServer() throws Exception {
        TeamDetailFragment team = openTeam("tester@example.com", "Rita Rockets");
        JsonNode server = api("teams/2");
        // Waiting for the user name ensures the detail response has been bound before rank and
        // points are read.
        waitForText(team, server.path("user_name").asText());
        assertEquals(server.path("rank").asText(), text(team, R.id.tvRank));
        assertEquals(server.path("total_point").asText(), text(team, R.id.tvPoints));
        // Viewing someone else's team must hide both the edit icon and the game-play options.
        assertEquals(View.GONE, team.requireView().findViewById(R.id.ivEdit).getVisibility());
        assertEquals(View.GONE, team.requireView().findViewById(R.id.llGamePlayOption).getVisibility());
    }

    @Test
    public void sortingTheSquadTurnsItsOrder() throws Exception {
        tap(openTeam("tester@example.com", "Tessa XI"), R.id.llTeamSquad);
        TeamSquadFragment squad = nextScreen(TeamSquadFragment.class);
        ExtRecyclerView<PlayerResponse> list = squad.requireView().findViewById(R.id.rvPlayer);
        settle(() -> list.getAdapter().getItemCount() > 0);
        // Before any sort tap, the first row must be the top player by points, descending.
        assertEquals(first("desc"), list.getAdapter().getDataSet().get(0).getId());

        // Fetched before the tap, so the settle condition compares against a fixed id.
        int firstAscending = first("asc");
        tap(squad, R.id.tvSortByValue);
        settle(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getDataSet().get(0).getId() == firstAscending);
    }

    /**
     * Asks for team 1's round-3 squad sorted by point in the given direction and returns the first
     * player's id. The sort is a one-entry JSON array, URL-encoded as UTF-8; for "desc" the
     * direction field reads desc.
     */
    private static int first(String direction) throws Exception {
        String sort = URLEncoder.encode("[{\"property\":\"point\",\"direction\":\"" + direction + "\"}]", "UTF-8");
        return api("teams/1/squad?round=3&sort=" + sort).path("players").get(0).path("id").asInt();
    }

    @Test
    public void lineupBenchesWhomTheFormationLeavesOutAndPreviewCountsPositions() throws Exception {
        tap(openTeam("tester@example.com", "Tessa XI"), R.id.llTeamLineUp);
        TeamLineupFragment lineup = nextScreen(TeamLineupFragment.class);
        ExtRecyclerView<PlayerResponse> bench = lineup.requireView().findViewById(R.id.rv_minor_player);
        // 4-4-2 with five defenders: the fifth (K. Hale) sits on the bench.
        settle(() -> bench.getAdapter().getItemCount() == 1 && bench.getAdapter().getDataSet().get(0).getId() == 11);

        // Tapping the formation opens the line-up preview.
        tap(lineup, R.id.formation);
        LineupPreviewFragment preview = nextScreen(LineupPreviewFragment.class);
        // The expected count is read from line-up 1's statistic.defender.
        JsonNode statistic = api("lineups/1").path("statistic");
        StatisticView defenders = preview.requireView().findViewById(R.id.svDefender);
        // Waits until the defender StatisticView's count text equals the server's value as text.
        settle(() -> statistic.path("defender").asText().equals(((TextView) defenders.findViewById(R.id.tvCount)).getText().toString()));
    }

    @Test
    public void statisticsShowTheTeamsRankAndPoints() throws Exception {
        // Opens the statistics screen of the user's own team.
        tap(openTeam("tester@example.com", "Tessa XI"), R.id.llStatistics);
        TeamStatisticFragment statistics = nextScreen(TeamStatisticFragment.class);
        JsonNode team = api("teams/1/statistic").path("team");
        // Waits for the total points to show before comparing the rank.
        waitForText(statistics, team.path("total_point").asText());
        assertEquals(team.path("rank").asText(), text(statistics, R.id.tvRankValue));
        ExtRecyclerView<PlayerResponse> players = statistics.requireView().findViewById(R.id.rv_statistic);
        assertNotNull(players.getAdapter());
        // The list needs one row per player in the server's statistic response.
        assertEquals(api("teams/1/statistic").path("players").size(), players.getAdapter().getItemCount());
    }
}
