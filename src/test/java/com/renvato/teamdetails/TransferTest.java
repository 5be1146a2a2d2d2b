/*
 * Robolectric tests of the transfer screen: a free player is swapped for team 1's player 7, and
 * the squad and budget are then read back from the server. Each test resets the server first, so
 * edits such as zeroing the budget do not carry over. The h2000dp qualifier runs the tests on a
 * 2000dp-tall screen, so more list rows are laid out and can be found. openTransfers returns only
 * once the screen has loaded, and swapSevenFor then taps through the player list and the choice
 * dialog.
 */
package com.renvato.teamdetails;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.teamdetails.TeamScreens.item;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.teamdetails.TeamScreens.openTeam;
import static com.renvato.testing.Ui.settle;
import static com.renvato.teamdetails.TeamScreens.storeRow;
import static com.renvato.testing.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.testing.Ui;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring.TransferringFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_lineup.dialog.SelectDialog;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The owner swaps a player of her team for a free one: within the budget it is done, above it refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TransferTest {

    /**
     * The over-budget test writes to the team's stored row, so without this reset the next test
     * would start with no budget.
     */
    @Before
    public void freshServer() {
        StubServer.start();
        StubServer.reset();
    }


    /**
     * The screen is opened from the team's game-play option entry.
     */
    private static TransferringFragment openTransfers() throws Exception {
        tap(openTeam("tester@example.com", "Tessa XI"), R.id.llGamePlayOption);
        TransferringFragment transfers = nextScreen(TransferringFragment.class);
        // Gus Young (7) of the team is injured: listed to go out.
        settle(() -> Ui.find(transfers.requireView().findViewById(R.id.rv_injured), "Gus Young") != null);
        return transfers;
    }

    /** Taps the free player, then the team's player 7 (Gus Young) in the choice of who goes out. */
    private static void swapSevenFor(TransferringFragment transfers, int playerIn) {
        // rvPlayer lists the free players and is tapped only once its adapter holds items.
        ExtRecyclerView<PlayerResponse> players = transfers.requireView().findViewById(R.id.rvPlayer);
        settle(() -> players.getAdapter().getItemCount() > 0);
        item(players, playerIn).performClick();
        // Tapping a free player opens a SelectDialog as a child fragment, which is usable only
        // once its view exists.
        settle(() -> transfers.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectDialog && f.getView() != null));
        SelectDialog choice = fragment(transfers.getChildFragmentManager().getFragments(), SelectDialog.class);
        // In the dialog's list, the content root of player 7's row is clicked to choose who goes
        // out.
        item(choice.requireView().findViewById(R.id.rvPlayer), 7).findViewById(R.id.llContentRoot).performClick();
        // One looper pass lets the choice send its request.
        settle(() -> true);
    }

    /**
     * Scans team 1's squad from the server for the player id.
     */
    private static boolean inSquad(int playerId) {
        for (JsonNode player : api("teams/1/squad").path("players")) {
            if (player.path("id").asInt() == playerId) return true;
        }
        return false;
    }

    @Test
    public void transferWithinBudgetChangesSquadAndBudget() throws Exception {
        TransferringFragment transfers = openTransfers();
        // The budget before the swap is the baseline for the check below.
        long budget = api("teams/1").path("current_budget").asLong();
        // Every player listed for main_position=3 must have main position 3; an empty list passes
        // this check.
        for (JsonNode player : api("teams/1/transfers?main_position=3").path("players")) assertEquals(3, player.path("main_position").asInt());
        swapSevenFor(transfers, 19);
        // Polled, because the swap reaches the server asynchronously.
        settle(() -> inSquad(19) && !inSquad(7));
        // Player 7 brings in 6,000,000 and player 19 costs 4,500,000, so a budget of 10,000,000
        // should end at 11,500,000.
        assertEquals(budget + 6_000_000 - 4_500_000, api("teams/1").path("current_budget").asLong());
    }

    @Test
    public void transferOverBudgetIsRefused() throws Exception {
        TransferringFragment transfers = openTransfers();
        // Team 1's budget is zeroed in the server's stored data, without going through the app.
        storeRow("teams", 1).put("current_budget", 0L);
        tap(transfers, R.id.option1); // reloads the header with the budget left
        swapSevenFor(transfers, 20); // 6.25M in for 6M out, with nothing in the bank
        // The refusal shows as a message box; the squad is then checked to be unchanged.
        assertTrue(dialogMessage().startsWith("Not enough budget"));
        assertTrue(inSquad(7));
        assertTrue(!inSquad(20));
    }
}
