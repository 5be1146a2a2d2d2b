/*
 * Robolectric tests of the draft lineup: a second socket.io client plays the rival owner ending
 * turns, while the app's own socket must be connected for those events to reach the screen. Turn
 * state is read from the server at lineups/4, and picks are read from the league's pick histories.
 * The rival connection is opened lazily, reused across turns within a test and closed after each
 * test.
 */
package com.renvato.yourteam;

import static com.renvato.testing.Ui.api;
import static com.renvato.yourteam.YourTeamScreens.find;
import static com.renvato.yourteam.YourTeamScreens.message;
import static com.renvato.yourteam.YourTeamScreens.openYourTeam;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.application.AppContext;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.YourTeamFragment;
import com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.DraftTeamListFragment;
import com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks.DraftPicksFragment;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.draft.LineupDraftFragment;
import com.renvato.stub.StubServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My team (Tessa Drafters, id 4) in Draft Night, where Draft Kings (id 3) picks first. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    /**
     * The rival's socket, null until the first rivalEndsTurn call in a test.
     */
    private Socket rival;

    @After
    public void closeRival() {
        if (rival != null) rival.close();
    }

    /**
     * The team whose turn it is, as the server reports it.
     */
    private static int turnTeam() {
        return api("lineups/4").path("draft").path("turn_team_id").asInt();
    }

    /** The other team's owner ends the turn from his own device. */
    private void rivalEndsTurn() throws Exception {
        if (rival == null) {
            rival = IO.socket("http://127.0.0.1:" + StubServer.SOCKET_PORT).connect();
        }
        // end_turn for league 2 is emitted as the rival; the tests then wait for the screen to
        // show the player's turn.
        rival.emit("end_turn", new JSONObject().put("league_id", 2));
    }

    /**
     * Returns only after the draft view is shown and the app's socket has connected; otherwise the
     * rival's end_turn could arrive before the app listens.
     */
    private static LineupDraftFragment draft(YourTeamFragment hub) {
        LineupDraftFragment draft = page(hub, LineupDraftFragment.class);
        settle(() -> draft.requireView().findViewById(R.id.draft_team).isShown());
        Socket socket = ((AppContext) ApplicationProvider.getApplicationContext()).getSocket();
        settle(socket::connected);
        return draft;
    }

    /**
     * Clicks the player image at place (1, order) on the pitch.
     */
    private static void tapEmptyPlace(LineupDraftFragment draft, int order) {
        LineupView<?> pitch = draft.requireView().findViewById(R.id.lineupView);
        ((View) pitch.getPlayerView(1, order)).findViewById(R.id.ivPlayer).performClick();
    }

    /**
     * Waits for a showing AlertDialog that differs from before; passing null accepts any dialog
     * that is showing.
     */
    private static AlertDialog pickDialog(AlertDialog before) {
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void myPickOnMyTurnIsRecordedShownInThePicksAndPassesTheTurn() throws Exception {
        YourTeamFragment hub = openYourTeam("Draft Night");
        LineupDraftFragment draft = draft(hub);
        assertTrue(find(draft.requireView(), "Draft Kings") != null);

        // Not my turn: the empty place can't be filled.
        tapEmptyPlace(draft, 1);
        // The first pick belongs to team 3, so the tap only brings up this message.
        assertEquals("Wait for your turn to pick.", message());

        rivalEndsTurn();
        settle(() -> draft.requireView().findViewById(R.id.draft_your_turn).isShown());
        tapEmptyPlace(draft, 1);
        // Row 0 picks the first player offered.
        pickDialog(null).getListView().performItemClick(null, 0, 0);

        // After the pick, the turn passes back to team 3.
        settle(() -> turnTeam() == 3);
        JsonNode picks = api("leagues/2/pick-histories").path("data");
        JsonNode mine = picks.get(0); // newest first
        // The newest pick belongs to team 4, so the pick was recorded for this team.
        assertEquals(4, mine.path("team").path("id").asInt());
        settle(() -> draft.requireView().findViewById(R.id.draft_team).isShown());

        // My next turn offers the 14 defenders still free, not my pick, a full page and then the rest.
        rivalEndsTurn();
        settle(() -> draft.requireView().findViewById(R.id.draft_your_turn).isShown());
        tapEmptyPlace(draft, 2);
        AlertDialog first = pickDialog(null);
        // The first page's count; the neutral button loads the rest in a new dialog, which is why
        // pickDialog is given this one to skip.
        int offered = first.getListView().getCount();
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AlertDialog second = pickDialog(first);
        // With 8 on the first page, for example, the second must hold 6 to reach 14.
        assertEquals(14, offered + second.getListView().getCount());
        second.dismiss();

        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        DraftTeamListFragment teamList = page(hub, DraftTeamListFragment.class);
        teamList.requireView().findViewById(R.id.llPicks).performClick();
        DraftPicksFragment history = page(teamList, DraftPicksFragment.class);
        // The player's name from the pick recorded by the server must appear in the history.
        settle(() -> find(history.requireView(), mine.path("player").path("name").asText()) != null);
        assertTrue(find(history.requireView(), "Tessa Drafters") != null);
    }

    @Test
    public void endTurnPassesTheTurn() throws Exception {
        YourTeamFragment hub = openYourTeam("Draft Night");
        LineupDraftFragment draft = draft(hub);
        rivalEndsTurn();
        settle(() -> draft.requireView().findViewById(R.id.draft_your_turn).isShown());
        // The server must agree that team 4 now has the turn.
        assertEquals(4, turnTeam());

        // Ending the turn from the screen must hand it back to team 3 and restore the other-team
        // view.
        draft.requireView().findViewById(R.id.tvDraftEndTurn).performClick();
        settle(() -> turnTeam() == 3);
        settle(() -> draft.requireView().findViewById(R.id.draft_team).isShown());
    }
}
