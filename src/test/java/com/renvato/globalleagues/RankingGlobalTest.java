/*
 * Checks the global ranking screen and the per-playday ranking screen. In both, tabs are taken
 * from the pager adapter by index and their rows are read from the tab's ranking list. The first
 * test checks the global tab's order and size, the scope tab titles, the country tab's size, and
 * that the highlighted team after tapping "all" carries the user's own total. The second checks
 * the number of playday tabs, which tab opens first, and that the user's row on the week-2 tab
 * shows that week's points from the API.
 */
package com.renvato.globalleagues;

import static com.renvato.globalleagues.Screens.model;
import static com.renvato.testing.Ui.open;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.globalleagues.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.globalRanking.V2Tab.GlobalRankingV2TabFragment;
import com.renvato.fantasy.global.globalRanking.adapter.GlobalRankingV2TabViewPagerAdapter;
import com.renvato.fantasy.global.globalRanking.perPlayday.PlaydayRankingFragment;
import com.renvato.fantasy.global.globalRanking.perPlaydayTab.PlaydayTabFragment;
import com.renvato.fantasy.global.globalRanking.v2.GlobalRankingV2Fragment;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global ranking and the ranking per playday, as the dashboard's ranking and week-score blocks open them. */
@RunWith(RobolectricTestRunner.class)
public class RankingGlobalTest {

    /**
     * The rows are read straight from the list's adapter data set, so callers must first wait for
     * the tab's view to exist.
     */
    private static List<TeamResponse> rows(Fragment tab) {
        return ((ExtRecyclerView<TeamResponse>) tab.requireView().findViewById(R.id.globalRankingV2List)).getAdapter().getDataSet();
    }

    /**
     * The tab comes from the pager adapter by index, not from the fragment manager.
     */
    private static Fragment tab(ViewPager pager, int index) {
        return ((GlobalRankingV2TabViewPagerAdapter<?>) pager.getAdapter()).getItem(index);
    }

    @Test
    public void theRankingChangesWithTheScopeTabAndTheGameWeek() throws Exception {
        startAs("tester@example.com");
        GlobalRankingV2Fragment ranking = open(GlobalRankingV2Fragment.class, GlobalRankingV2Fragment.getBundle(1, 101, 3));
        ViewPager pager = ranking.requireView().findViewById(R.id.globalRankingV2ViewPager);
        GlobalRankingV2TabFragment global = (GlobalRankingV2TabFragment) tab(pager, 0);
        // The global tab must show three rows.
        settle(() -> global.getView() != null && rows(global).size() == 3);
        // ranked by the total up to the week, which the rows show
        for (int i = 1; i < 3; i++) assertTrue(rows(global).get(i - 1).getTotalPoint() >= rows(global).get(i).getTotalPoint());

        // each scope tab is labelled by its scope
        assertEquals("Country", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("Region", pager.getAdapter().getPageTitle(2).toString());
        // The country tab is selected before it is read, and it must show two rows.
        pager.setCurrentItem(1);
        Fragment country = tab(pager, 1);
        settle(() -> country.getView() != null && rows(country).size() == 2);

        // Tapping "all" on the global tab must keep three rows and set a highlighted team whose
        // total equals the user's team total.
        tapText(global.requireView(), global.getString(R.string.all));
        settle(() -> rows(global).size() == 3 && global.getHighlightTeam() != null);
        assertEquals(model("global/my-team", TeamResponse.class).getTotalPoint(), global.getHighlightTeam().getTotalPoint());
    }

    @Test
    public void thePlaydayRankingShowsOneTabPerGameWeekWithThatWeeksPoints() throws Exception {
        startAs("tester@example.com");
        PlaydayRankingFragment playday = open(PlaydayRankingFragment.class, PlaydayRankingFragment.getBundle(1, 101, 2));
        ViewPager pager = playday.requireView().findViewById(R.id.playdayViewPager);
        // The pager must hold six tabs. With 2 as the bundle's last argument, it opens at index 1.
        settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        assertEquals(1, pager.getCurrentItem());
        PlaydayTabFragment week2 = (PlaydayTabFragment) tab(pager, 1);
        settle(() -> week2.getView() != null && rows(week2).size() == 2);
        // Only a row with the user's team id is compared, so if no row matches, nothing is
        // asserted in the loop.
        TeamResponse mine = model("global/teams/1?real_round_id=2", TeamResponse.class);
        for (TeamResponse row : rows(week2)) {
            if (row.getId() == mine.getId()) assertEquals(mine.getPoint(), row.getPoint());
        }
    }
}
