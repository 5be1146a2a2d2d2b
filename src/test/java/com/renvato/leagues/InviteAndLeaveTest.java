/*
 * Runs the invite and leave flows of ordinary leagues against StubServer, which each test starts
 * and resets first. openOfficeLeague signs in and opens league 1 from the hub's list of the user's
 * leagues, and officeLeague finds that league in the signed-in user's leagues through the API.
 * Several tests sign in as a second user after acting, then check ownership, membership or status
 * from that user's side.
 */
package com.renvato.leagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.dialogMessage;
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
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.invite_friends.InviteFriendFragment;
import com.renvato.fantasy.fragments.leagues.league_details.league_info.LeagueInfoFragment;
import com.renvato.fantasy.fragments.leagues.league_details.successor.SuccessorFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class InviteAndLeaveTest {

    @Before
    public void server() {
        // The reset follows the start so each test begins from the same server data, whatever
        // earlier tests changed.
        StubServer.start();
        StubServer.reset();
    }

    /**
     * The league is opened by tapping its row on hub page 1's MyLeagueFragment, then the detail
     * screen that follows is returned.
     */
    private LeagueDetailFragment openOfficeLeague(String email, String password) throws Exception {
        Ui.signIn(email, password);
        tapRow(page(hub(1), MyLeagueFragment.class), "Office League");
        return nextScreen(LeagueDetailFragment.class);
    }

    /**
     * This returns the league with id 1 from the current user's list, or null when it is not
     * listed.
     */
    private JsonNode officeLeague() throws Exception {
        for (JsonNode league : api("leagues/my").path("data")) {
            if (league.path("id").asInt() == 1) return league;
        }
        return null;
    }

    @Test
    public void invitedFriendSeesTheInvitationAndAcceptsIt() throws Exception {
        LeagueDetailFragment detail = openOfficeLeague("tester@example.com", "secret123");
        // Pager index 5 holds the invite page.
        pager(detail).setCurrentItem(5);
        InviteFriendFragment invite = page(detail, InviteFriendFragment.class);
        // a second search before the first one's answer shows only its own answer
        for (String keyword : new String[]{"e", "Sonia"}) {
            ((SearchView) invite.requireView().findViewById(R.id.svSearch)).getSearchView().setText(keyword);
            ((SearchView) invite.requireView().findViewById(R.id.svSearch)).getSearchView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Once the second search's answer shows, a one-second sleep and an idle pass let a late
        // answer to the broader first search land before exactly one row is required.
        waitForText(invite, "Sonia Social");
        Thread.sleep(1000);
        Ui.idle();
        assertEquals(1, ((ExtRecyclerView<?>) invite.requireView().findViewById(R.id.rvFriend)).getAdapter().getDataSet().size());
        // The row is selected first, then the separate invite button is tapped, and the row must
        // then show "Invited".
        tapRow(invite, "Sonia Social");
        tap(invite, R.id.tvInvite);
        settle(() -> find(row(invite, "Sonia Social"), "Invited") != null);

        // The invited user signs in and opens the same league, where the info page must offer to
        // accept the invitation.
        LeagueInfoFragment info = page(openOfficeLeague("social@example.com", "social-only"), LeagueInfoFragment.class);
        waitForText(info, "Accept invitation");
        tap(info, R.id.tvJoinLeague);
        assertEquals("You joined Office League.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // After joining, the page offers team setup and the API marks the league as joined.
        waitForText(info, "Set up team");
        assertTrue(officeLeague().path("joined").asBoolean());
    }

    @Test
    public void leavingWithASuccessorHandsTheLeagueOver() throws Exception {
        LeagueDetailFragment detail = openOfficeLeague("tester@example.com", "secret123");
        tap(detail, R.id.ivMenu);
        choose(detail, "Leave or stop league");
        SuccessorFragment successor = nextScreen(SuccessorFragment.class);
        tapRow(successor, "Rita Rockets");
        tap(successor, R.id.tvDone);
        // The positive press confirms the hand-over dialog.
        press(DialogInterface.BUTTON_POSITIVE);

        // The owner's own team must be gone from the league's teams.
        assertFalse(api("leagues/1/teams").toString().contains("Tessa XI"));
        // Signed in as the other account, the API must report that account as the league's owner.
        Ui.signIn("rival@example.com", "secret123");
        assertTrue(officeLeague().path("owner").asBoolean());
    }

    @Test
    public void ownerWhoNamesNoSuccessorStopsTheLeague() throws Exception {
        LeagueDetailFragment detail = openOfficeLeague("tester@example.com", "secret123");
        tap(detail, R.id.ivMenu);
        choose(detail, "Leave or stop league");
        SuccessorFragment successor = nextScreen(SuccessorFragment.class);
        waitForText(successor, "Rita Rockets");
        // Done is tapped without choosing a team, so the owner is asked whether to stop the
        // league.
        tap(successor, R.id.tvDone);
        assertEquals("No successor chosen: stop the league for everyone?", dialogMessage());
        // The first press answers the stop question and the second answers the dialog that
        // follows; status 0 is expected afterward.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, officeLeague().path("status").asInt());
    }

    @Test
    public void memberWhoNamesNoSuccessorIsAskedForOne() throws Exception {
        // This account is a member and not the owner, so the menu offers only "Leave league", and
        // tapping done with no choice asks for a successor instead of offering to stop.
        LeagueDetailFragment detail = openOfficeLeague("rival@example.com", "secret123");
        tap(detail, R.id.ivMenu);
        choose(detail, "Leave league");
        SuccessorFragment successor = nextScreen(SuccessorFragment.class);
        waitForText(successor, "Tessa XI");
        tap(successor, R.id.tvDone);
        assertEquals("Choose the team that succeeds you.", dialogMessage());
    }
}
