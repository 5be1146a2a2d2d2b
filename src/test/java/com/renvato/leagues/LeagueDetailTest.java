/*
 * Opens league 1 from the hub as its owner before each test and checks the detail screen's pages,
 * selected by pager index. The tests cover removing a team, ranks and round results matched
 * against the API, and the split of trade reviews into undecided and decided tabs. The show helper
 * moves the pager and then finds the page by class, and the row lookups depend on the tall screen
 * so that every row is laid out.
 */
package com.renvato.leagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.find;
import static com.renvato.leagues.LeagueScreens.hub;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.page;
import static com.renvato.leagues.LeagueScreens.pager;
import static com.renvato.testing.Ui.press;
import static com.renvato.leagues.LeagueScreens.row;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.tapRow;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.ranking.RankingFragment;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.results.ResultsFragment;
import com.renvato.fantasy.fragments.leagues.league_details.teams.TeamFragment;
import com.renvato.fantasy.fragments.leagues.league_details.trade_review.TradeReviewFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailTest {
    /**
     * This is the screen opened for the current test; show reads its pager and child pages.
     */
    private LeagueDetailFragment detail;

    /** The owner opens the Office League from the list of her leagues. */
    @Before
    public void openOfficeLeague() throws Exception {
        Ui.startAs("tester@example.com");
        tapRow(page(hub(1), MyLeagueFragment.class), "Office League");
        detail = nextScreen(LeagueDetailFragment.class);
    }

    /**
     * The pager is moved first so the requested page is created before page looks it up.
     */
    private <T extends Fragment> T show(int index, Class<T> type) {
        pager(detail).setCurrentItem(index);
        return page(detail, type);
    }

    @Test
    public void ownerRemovesAnotherTeamButNotHerOwn() throws Exception {
        TeamFragment teams = show(1, TeamFragment.class);
        waitForText(teams, "Fred United");
        // The owner's own row hides its remove icon, so only other teams can be removed.
        assertEquals(View.GONE, row(teams, "Tessa XI").findViewById(R.id.ivRemove).getVisibility());

        // The other team's row must vanish after the confirmation, and the API must stop listing
        // it.
        row(teams, "Fred United").findViewById(R.id.ivRemove).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        settle(() -> find(teams.requireView(), "Fred United") == null);
        assertFalse(api("leagues/1/teams").toString().contains("Fred United"));
    }

    @Test
    public void rankingAndResultsShowTheServersDataForTheChosenRound() throws Exception {
        RankingFragment ranking = show(2, RankingFragment.class);
        // For each ranking entry from the API, its row's left text must equal the entry's rank.
        for (JsonNode rank : api("leagues/1/team-results").path("data")) {
            waitForText(ranking, rank.path("team").path("name").asText());
            View row = row(ranking, rank.path("team").path("name").asText());
            assertEquals(rank.path("rank").asText(), ((android.widget.TextView) row.findViewById(R.id.tvLeft)).getText().toString());
        }
        // Tapping a ranking row opens that team's details.
        row(ranking, "Fred United").performClick();
        nextScreen(TeamDetailFragment.class);

        ResultsFragment results = show(3, ResultsFragment.class);
        // The results page opens on round 3, and choosing item 0 of the round picker switches it
        // to round 1.
        waitForText(results, "Round 3");
        tap(results, R.id.round);
        choose(results, 0);
        waitForText(results, "Round 1");
        // Each round-1 match must show its home team's name and its score, written as home and
        // away points joined by " - ".
        for (JsonNode match : api("leagues/1/match-results?round=1").path("data")) {
            waitForText(results, match.path("home_team_name").asText());
            waitForText(results, match.path("home_point").asInt() + " - " + match.path("away_point").asInt());
        }
    }

    @Test
    public void tradeReviewsSplitUndecidedFromDecidedTrades() {
        TradeReviewFragment review = show(4, TradeReviewFragment.class);
        List<Fragment> tabs = review.getChildFragmentManager().getFragments();
        // Both tabs must exist with views before either is read.
        settle(() -> tabs.size() == 2 && tabs.get(0).getView() != null && tabs.get(1).getView() != null);
        waitForText(tabs.get(0), "Fred United");
        waitForText(tabs.get(0), "Under review");

        // Tapping the results header moves the pager to index 1. The decided tab must not list the
        // team that is still under review.
        tap(review, R.id.llResults);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) review.requireView().findViewById(R.id.view_pager)).getCurrentItem());
        assertNull(find(tabs.get(1).requireView(), "Fred United"));
    }
}
