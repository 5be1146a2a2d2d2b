/*
 * Drives the Office League team hub through its screens, as a user would, and checks the outcome
 * both on screen and in the server's JSON, which it reads through api(). Every test first opens
 * the hub and gets the line-up page. It then moves the ViewPager to page 1 for the player list or
 * page 2 for the team list. squadSize, playerRow and onPitch are shared reads of the server's
 * line-up, the player list and the pitch. The first two tests depend on the squad starting at 12
 * players with 10M left.
 */
package com.renvato.yourteam;

import static com.renvato.testing.Ui.api;
import static com.renvato.yourteam.YourTeamScreens.find;
import static com.renvato.yourteam.YourTeamScreens.hubOf;
import static com.renvato.yourteam.YourTeamScreens.message;
import static com.renvato.yourteam.YourTeamScreens.openYourTeam;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.adapters.BasePlayerAdapter;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.YourTeamFragment;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer.LineupTransferFragment;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer.PlayerListTransferFragment;
import com.renvato.fantasy.fragments.leagues.your_team.team_list.TeamListFragment;
import com.renvato.models.responses.PlayerResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My team in the Office League (transfer, 12 players, 10M left). */
@RunWith(RobolectricTestRunner.class)
public class TransferLineupTest {

    /**
     * Counts the players array the server stored for line-up 1, not what the pitch shows. It is 12
     * at the start and 13 after one accepted pick.
     */
    private static int squadSize() {
        return api("lineups/1").path("players").size();
    }

    /** Searches the player list for the name and returns the row of the player with this id. */
    private static View playerRow(PlayerListTransferFragment list, String name, int playerId) {
        EditText search = list.requireView().findViewById(R.id.etSearch);
        search.setText(name);
        // The search is submitted through the editor action, the way the keyboard's search key
        // does it, after the text is in the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView recycler = ((ExtRecyclerView<?>) list.requireView().findViewById(R.id.rvPlayer)).getRecyclerView();
        // A one-element array, because the lambda cannot assign a local variable. It carries the
        // found adapter position out of settle.
        int[] index = {-1};
        settle(() -> {
            BasePlayerAdapter adapter = (BasePlayerAdapter) recycler.getAdapter();
            index[0] = adapter.findPlayerById(playerId);
            // Both conditions are needed. The adapter must list the player, and his row must
            // already have a bound view holder, or the lookup below would return null.
            return index[0] >= 0 && recycler.findViewHolderForAdapterPosition(index[0]) != null;
        });
        return recycler.findViewHolderForAdapterPosition(index[0]).itemView;
    }

    @Test
    public void playersWithinBudgetFillThePitchAndCompleteSavesTheLineup() throws Exception {
        YourTeamFragment hub = openYourTeam("Office League");
        LineupTransferFragment lineup = page(hub, LineupTransferFragment.class);
        // The budget text and an enabled Complete button show the line-up page has loaded the team
        // before the pager is moved to the player list.
        settle(() -> find(lineup.requireView(), "Budget: 10M") != null && lineup.requireView().findViewById(R.id.tvComplete).isEnabled());
        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        PlayerListTransferFragment list = page(hub, PlayerListTransferFragment.class);

        playerRow(list, "Ben Hart", 2).findViewById(R.id.ivAdd).performClick();
        settle(() -> squadSize() == 13);
        // 10M minus Ben Hart's 5.75M leaves 4.25M, shown as "Budget: 4.2M". find matches on
        // contained text, and player 2 must also be on the pitch.
        settle(() -> find(lineup.requireView(), "Budget: 4.2M") != null && onPitch(lineup, 2));

        lineup.requireView().findViewById(R.id.tvComplete).performClick();
        assertEquals("Your line-up is complete.", message());
        // Completion is checked on the server too, not only through the message box.
        assertTrue(api("teams/1").path("completed").asBoolean());

        // Reopening the hub shows the saved line-up.
        LineupTransferFragment again = page(hubOf("Office League"), LineupTransferFragment.class);
        // The line-up comes from a newly opened hub, so player 2 on the pitch here comes from the
        // saved server state.
        settle(() -> onPitch(again, 2));
    }

    private static boolean onPitch(LineupTransferFragment lineup, int playerId) {
        // Matches by player id in LineupView's list rather than by any shown text.
        for (PlayerResponse player : ((LineupView<?>) lineup.requireView().findViewById(R.id.lineupView)).getPlayersList()) {
            if (player.getId() == playerId) return true;
        }
        return false;
    }

    @Test
    public void aPickOverBudgetOrAFourthPlayerOfOneClubIsRefused() throws Exception {
        YourTeamFragment hub = openYourTeam("Office League");
        LineupTransferFragment lineup = page(hub, LineupTransferFragment.class);
        settle(() -> find(lineup.requireView(), "Budget: 10M") != null);
        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        PlayerListTransferFragment list = page(hub, PlayerListTransferFragment.class);

        // Club 3 already has three players in my team.
        View gus = playerRow(list, "Gus Young", 27);
        settle(() -> !gus.findViewById(R.id.ivAdd).isEnabled());
        // The add button is disabled for this player, so the row itself is clicked to get the
        // refusal message.
        gus.performClick();
        assertTrue(message().contains("three players"));

        // 10M left: after Ben Hart (5.75M) Omar Reed (6.5M) no longer fits.
        playerRow(list, "Ben Hart", 2).findViewById(R.id.ivAdd).performClick();
        settle(() -> squadSize() == 13);
        settle(() -> find(lineup.requireView(), "Budget: 4.2M") != null);
        View omar = playerRow(list, "Omar Reed", 15);
        omar.findViewById(R.id.ivAdd).performClick();
        // Both the add button and the row are clicked. With 4.25M left, Omar Reed's 6.5M does not
        // fit, and the refusal message is expected.
        omar.performClick();
        assertTrue(message().contains("not enough budget"));
        assertEquals(13, squadSize());
        // The trailing comma keeps the check from matching ids that begin with 15, such as 150.
        assertFalse(api("lineups/1").path("players").toString().contains("\"id\":15,"));
    }

    @Test
    public void teamListShowsTheLeaguesTeamsOutOfItsPlaces() throws Exception {
        YourTeamFragment hub = openYourTeam("Office League");
        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(2);
        TeamListFragment teams = page(hub, TeamListFragment.class);
        ExtRecyclerView<?> list = teams.requireView().findViewById(R.id.rvTeam);
        settle(() -> find(teams.requireView(), "Rita Rockets") != null);
        // The last of the three rows is below the screen's fold.
        list.getRecyclerView().scrollToPosition(2);
        settle(() -> find(teams.requireView(), "Fred United") != null);
        assertTrue(find(teams.requireView(), "3 teams") != null);
        assertTrue(find(teams.requireView(), "of 4 places") != null);
    }
}
