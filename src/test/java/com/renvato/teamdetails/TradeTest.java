/*
 * Robolectric tests drive the trade screens of a team's squad and then check the outcome through
 * the server API rather than the views. Each test first resets the stub server to its seed, so the
 * seeded trade 1 and the squads start the same every time. openRequests and reviewOfRequest walk
 * from the team screen to the trade list and into one request's review; plays and status read
 * squads and trade states back from the server. The proposal test also signs in as the partner's
 * owner and back, and later calls use whichever token was stored last.
 */
package com.renvato.teamdetails;

import static com.renvato.testing.Ui.api;
import static com.renvato.teamdetails.TeamScreens.deliver;
import static com.renvato.testing.Ui.lastScreen;
import static com.renvato.testing.Ui.nextIntent;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.teamdetails.TeamScreens.openTeam;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.signIn;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.TradeRequestFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.TeamSquadFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team.ChooseATeamFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal.TradeProposalFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew.ProposalReviewFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad.ProposalTeamSquadFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request.RequestFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Trades between teams of the Office League: Rita Rockets asked Tessa XI for A. Walker (21) against
 * E. Pike (25). Accepting swaps them; rejecting or cancelling leaves both squads as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {

    /** The tester's trade requests, from her team's squad. */
    private static TradeRequestFragment openRequests() throws Exception {
        // openTeam signs in and opens the team screen; the trade entry is tapped only once it is
        // shown on the squad screen.
        tap(openTeam("tester@example.com", "Tessa XI"), R.id.llTeamSquad);
        TeamSquadFragment squad = nextScreen(TeamSquadFragment.class);
        settle(() -> squad.requireView().findViewById(R.id.llTrade).isShown());
        tap(squad, R.id.llTrade);
        return nextScreen(TradeRequestFragment.class);
    }

    /**
     * page selects the pager tab; the pager holds several RequestFragment children, so the one
     * whose "key_selected" argument equals that page is picked, and get() throws when none
     * matches; the partner's row is then tapped to open the review.
     */
    private static ProposalReviewFragment reviewOfRequest(int page, String partner) throws Exception {
        TradeRequestFragment requests = openRequests();
        ((ViewPager) requests.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(page);
        RequestFragment list = (RequestFragment) requests.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RequestFragment && f.getArguments().getInt("key_selected") == page).findFirst().get();
        settle(() -> list.getView() != null);
        tapRow(list, partner);
        return nextScreen(ProposalReviewFragment.class);
    }

    /**
     * Scans the team's squad from teams/{teamId}/squad for the player id; for example, plays(1,
     * 25) is true once player 25 has joined team 1.
     */
    private static boolean plays(int teamId, int playerId) throws Exception {
        for (JsonNode player : api("teams/" + teamId + "/squad").path("players")) {
            if (player.path("id").asInt() == playerId) return true;
        }
        return false;
    }

    /**
     * Looks the trade up among league 1's first 100 requests and returns its status code, or -1
     * when it is absent, so a missing trade fails the equality checks instead of throwing.
     */
    private static int status(int tradeId) throws Exception {
        for (JsonNode trade : api("trade-requests?league_id=1&per_page=100").path("data")) {
            if (trade.path("id").asInt() == tradeId) return trade.path("status").asInt();
        }
        return -1;
    }

    @Test
    public void acceptingARequestToYouSwapsThePlayers() throws Exception {
        // A request received by the tester appears on the TO_YOU tab under the team that sent it.
        ProposalReviewFragment review = reviewOfRequest(RequestFragment.TO_YOU, "Rita Rockets");
        // The to_you_buttons group holds approve and reject, so waiting for it also confirms that
        // this is a received request.
        settle(() -> review.requireView().findViewById(R.id.to_you_buttons).isShown());
        tap(review, R.id.buttonApprove);
        // The review screen finishing marks the end of the server call, so the squads are read
        // only after it.
        settle(() -> review.requireActivity().isFinishing());
        // Team 1 must now hold 25 and team 2 must hold 21, and neither may keep the player it
        // gave, so a copy without a removal also fails.
        assertTrue(plays(1, 25) && plays(2, 21));
        assertTrue(!plays(1, 21) && !plays(2, 25));
    }

    @Test
    public void rejectingARequestLeavesTheSquads() throws Exception {
        ProposalReviewFragment review = reviewOfRequest(RequestFragment.TO_YOU, "Rita Rockets");
        settle(() -> review.requireView().findViewById(R.id.to_you_buttons).isShown());
        tap(review, R.id.buttonReject);
        settle(() -> review.requireActivity().isFinishing());
        // After a rejection the trade is expected to be in status 2, and both players stay where
        // they were.
        assertEquals(2, status(1));
        assertTrue(plays(1, 21) && plays(2, 25));
    }

    /**
     * View ids of the six proposal places, indexed 0 to 5; this test fills place 0 with a player
     * offered from team 1 and place 3 with one asked from the partner team.
     */
    private static final int[] PLACES = {R.id.player11, R.id.player12, R.id.player13, R.id.player21, R.id.player22, R.id.player23};

    /**
     * An index outside 0..5 throws ArrayIndexOutOfBoundsException.
     */
    private static PlayerView slot(TradeProposalFragment proposal, int place) {
        return proposal.requireView().findViewById(PLACES[place]);
    }

    /**
     * The reset keeps one test's trades out of the next; the proposal test expects exactly one
     * incoming request for the partner.
     */
    @Before
    public void freshServer() {
        StubServer.start();
        StubServer.reset();
    }

    /** Picks the first player the squad screen opened for the place lists. */
    private static void pick(TradeProposalFragment proposal, int place) {
        // The proposal's activity is captured before the click, because the picker's result goes
        // back to it afterwards.
        AloneFragmentActivity caller = (AloneFragmentActivity) proposal.requireActivity();
        // Clicking a place's player image starts the squad picker; Robolectric records the intent
        // instead of launching anything.
        slot(proposal, place).findViewById(R.id.ivPlayer).performClick();
        // One looper pass lets the click's work run so that the started intent is recorded.
        settle(() -> true);
        Intent request = nextIntent();
        // The picker activity is built by hand from the recorded intent, since nothing else would
        // start it.
        AloneFragmentActivity picker = Robolectric.buildActivity(AloneFragmentActivity.class, request).setup().get();
        ProposalTeamSquadFragment squad = (ProposalTeamSquadFragment) picker.getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
        ExtRecyclerView<PlayerResponse> players = squad.requireView().findViewById(R.id.rv_player);
        // Both checks are needed, because getChildAt(0) is null until at least one row has been
        // laid out, even with items in the adapter.
        settle(() -> players.getAdapter().getItemCount() > 0 && players.getRecyclerView().getChildCount() > 0);
        // The first row is tapped, so the player picked is always the list's first.
        players.getRecyclerView().getChildAt(0).performClick();
        // Once the picker is finishing it has chosen its player, so its outcome can be handed
        // back.
        settle(picker::isFinishing);
        deliver(caller, request, picker);
        // A non-null player in the place confirms that the pick reached the proposal.
        settle(() -> slot(proposal, place).getPlayer() != null);
    }

    @Test
    public void aProposalShowsUpToTheOtherTeamAndCancellingLeavesTheSquads() throws Exception {
        TradeRequestFragment requests = openRequests();
        // ivAdd starts a new proposal, which first asks for the partner team.
        tap(requests, R.id.ivAdd);
        ChooseATeamFragment choose = nextScreen(ChooseATeamFragment.class);
        tapRow(choose, "Fred United");
        tap(choose, R.id.buttonProceed);
        TradeProposalFragment proposal = nextScreen(TradeProposalFragment.class);
        // Taken right away, because a later nextScreen call would replace lastScreen.
        AloneFragmentActivity proposalScreen = lastScreen.get();
        pick(proposal, 0);
        pick(proposal, 3);
        // The ids are read from the places after picking, since the picker always takes the first
        // listed player.
        int offered = slot(proposal, 0).getPlayer().getId();
        int asked = slot(proposal, 3).getPlayer().getId();
        tap(proposal, R.id.buttonMakeProposal);
        // The proposal screen finishing means the proposal was sent.
        settle(proposalScreen::isFinishing);

        // From here on, api calls carry the partner owner's token.
        signIn("friend@example.com", "secret123");
        // Incoming requests for team 6, the partner chosen above, as the final plays(6, asked)
        // check shows.
        JsonNode toFred = api("trade-requests?league_id=1&team_id=6&type=in").path("data");
        // Exactly one, because freshServer reset the seed before this test.
        assertEquals(1, toFred.size());
        assertEquals(offered, toFred.get(0).path("offer_players").get(0).path("id").asInt());
        int tradeId = toFred.get(0).path("id").asInt();
        // Fred's trade notification opens the trade to his team (team_id 0: the user's team)
        assertEquals(1, api("notifications").path("data").get(0).path("league_id").asInt());
        assertEquals(tradeId, api("trade-requests?league_id=1&team_id=0&type=in").path("data").get(0).path("id").asInt());

        // Signing the tester in again restores her token, so the screens and the checks act as
        // team 1's owner.
        signIn("tester@example.com", "secret123");
        // A sent request is listed on the BY_YOU tab under the tester's own team.
        ProposalReviewFragment review = reviewOfRequest(RequestFragment.BY_YOU, "Tessa XI");
        settle(() -> review.requireView().findViewById(R.id.by_you_buttons).isShown());
        tap(review, R.id.buttonCancel);
        settle(() -> review.requireActivity().isFinishing());
        // After cancelling, the trade is expected to be in status 3 and both players stay with
        // their first teams.
        assertEquals(3, status(tradeId));
        assertTrue(plays(1, offered) && plays(6, asked));
    }
}
