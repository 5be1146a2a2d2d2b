/*
 * Opens the league-details screen for league 101 before each test and works through its child
 * pages. The league and team models for that screen are read from the API. The tab and page
 * helpers find a page by class among the screen's child fragments, and rows reads list sizes so
 * that wait conditions can depend on loaded data. One test filters the points by gameweek and
 * opens a team's pitch, and one checks the order of search answers and sends an invitation. The
 * last one hands the league to a successor when leaving and checks the owner id and the member
 * list through the API.
 */
package com.renvato.globalleagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.globalleagues.Screens.confirm;
import static com.renvato.globalleagues.Screens.model;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.open;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.globalleagues.Screens.tapText;
import static com.renvato.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.filtter.FilterGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.inviteFriend.InviteFriendGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.points.PointGlobalFragment;
import com.renvato.fantasy.global.league.successor.SuccessorGlobalFragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** League details as the hub's "my leagues" row opens them: points, filter, pitch, invite, leave. */
@RunWith(RobolectricTestRunner.class)
public class LeagueDetailGlobalTest {
    private LeagueInfoManagerGlobalFragment details;

    @Before
    public void openOwnLeague() throws Exception {
        startAs("tester@example.com");
        details = open(LeagueInfoManagerGlobalFragment.class, LeagueInfoManagerGlobalFragment.newBundle(
                model("global/leagues/101", LeagueResponse.class), model("global/my-team", TeamResponse.class)));
    }

    /**
     * Pages are added to the child fragments, and get their views, only after the screen opens.
     * This method therefore waits until both the page and its view exist before returning the
     * page.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        settle(() -> page(type) != null && page(type).getView() != null);
        return page(type);
    }

    /**
     * This returns the first child fragment of the requested class, or null when none is attached
     * yet; tab depends on that null to keep waiting.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * This returns -1 while the list has no adapter, so a condition such as == 2 is simply false
     * instead of failing on a null adapter, and -1 is never confused with an empty list.
     */
    private static int rows(Fragment screen, int id) {
        ExtRecyclerView<?> list = screen.requireView().findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getDataSet().size();
    }

    @Test
    public void pointsFollowTheFilterAndARowShowsThatTeamsPitch() {
        PointGlobalFragment points = tab(PointGlobalFragment.class);
        // The filter is opened only once the unfiltered list shows its two rows.
        settle(() -> rows(points, R.id.globalLeagueInfoPointGlobal_rv_point) == 2);

        tap(points.requireView().findViewById(R.id.globalLeagueInfoPointGlobal_img_filter));
        FilterGlobalFragment filter = nextScreen(FilterGlobalFragment.class);
        tapText(filter.requireView(), "Gameweek 2");
        tap(filter.requireView().findViewById(R.id.tvDone));
        // The option label must equal from_gameweek formatted with "2", which shows the filter's
        // choice reached the points page. The row count is then awaited again for the filtered
        // data.
        settle(() -> text(points, R.id.globalLeagueInfoPointGlobal_tv_option).equals(points.getString(R.string.from_gameweek, "2")));
        settle(() -> rows(points, R.id.globalLeagueInfoPointGlobal_rv_point) == 2);

        RecyclerView list = ((ExtRecyclerView<?>) points.requireView().findViewById(R.id.globalLeagueInfoPointGlobal_rv_point)).getRecyclerView();
        settle(() -> list.getChildCount() > 0);
        // The first row's team is read before the tap so its points can be compared on the pitch
        // screen.
        TeamResponse shown = ((ExtRecyclerView<TeamResponse>) points.requireView().findViewById(R.id.globalLeagueInfoPointGlobal_rv_point)).getAdapter().getDataSet().get(0);
        tap(list.getChildAt(0));
        PointPitchViewGlobalFragment pitch = nextScreen(PointPitchViewGlobalFragment.class);
        // A non-empty formation label is used as the sign that the pitch screen has loaded before
        // its points are read.
        settle(() -> !text(pitch, R.id.lineupCr4_tv_formation).isEmpty());
        // The total must no longer be the default placeholder, and it must equal the points of the
        // tapped row.
        assertNotEquals(pitch.getString(R.string.global_leagues_default_values), text(pitch, R.id.pitchViewPoint_tv_totalPoint));
        assertEquals(String.valueOf(shown.getPoint()), text(pitch, R.id.pitchViewPoint_tv_totalPoint)); // the team's points of the week
    }

    @Test
    public void anInvitedFriendReceivesTheInvitation() throws Exception {
        ((ViewPager) details.requireView().findViewById(R.id.lineupCr4_viewPager)).setCurrentItem(2);
        InviteFriendGlobalFragment invite = tab(InviteFriendGlobalFragment.class);
        SearchView search = invite.requireView().findViewById(R.id.svSearch);
        // a second search before the first one's answer shows only its own answer
        for (String keyword : new String[]{"i", "Fred"}) {
            search.getSearchView().setText(keyword);
            search.getSearchView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // After the first rows appear, a one-second sleep and an always-true settle give a delayed
        // answer to the broader first search time to arrive before exactly one row is required.
        settle(() -> rows(invite, R.id.rvFriend) > 0);
        Thread.sleep(1000);
        settle(() -> true);
        assertEquals(1, rows(invite, R.id.rvFriend));
        RecyclerView list = ((ExtRecyclerView<?>) invite.requireView().findViewById(R.id.rvFriend)).getRecyclerView();
        settle(() -> list.getChildCount() == 1);
        // The invite button is found inside the single remaining row rather than on the screen.
        tap(list.getChildAt(0).findViewById(R.id.tvInviteFriend));
        // A failed request or a missing row counts as false instead of ending the test with an
        // exception.
        settle(() -> {
            try {
                return api("global/invite-friends?league_id=101&keyword=Fred").path("data").get(0).path("invited").asBoolean();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theOwnerLeavesByHandingTheLeagueToASuccessor() throws Exception {
        tap(details.requireView().findViewById(R.id.ivMenu));
        // The leave entry is chosen from the menu dialog through its localized label.
        choose(details.getParentFragmentManager(), details.getString(R.string.leave));
        SuccessorGlobalFragment successor = nextScreen(SuccessorGlobalFragment.class);
        // The successor is picked by its shown name; tapText climbs to the nearest clickable
        // parent of that text.
        tapText(successor.requireView(), "Rita Global");
        tap(successor.requireView().findViewById(R.id.tvDone));
        // Only the positive answer matters here; the returned message is ignored.
        confirm();
        // After the hand-over the API must report 4 as the league's user_id.
        assertEquals(4, api("global/leagues/101").path("user_id").asInt());
        // The flag is OR-ed over every listed league, so it ends true if any of them has id 101.
        boolean stillIn = false;
        for (com.fasterxml.jackson.databind.JsonNode league : api("global/my-leagues").path("data")) {
            stillIn |= league.path("id").asInt() == 101;
        }
        assertTrue(!stillIn);
    }
}
