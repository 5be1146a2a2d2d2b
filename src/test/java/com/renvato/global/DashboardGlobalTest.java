/*
 * Exercises the v2 dashboard for a user whose team is complete. Before each test the user signs
 * in, and each test opens the global page through GlobalScreens and waits for the dashboard. Two
 * tests change the lineup, one with a new formation and one with a bench swap, then open the
 * global page again to confirm the change was kept. The third opens the match-week sheet and
 * checks its title and that it lists days. The popup helper reaches the formation list through two
 * private fields by reflection, so it depends on those field names.
 */
package com.renvato.global;

import static com.renvato.testing.Ui.find;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.text;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.customizes.dropdown.SelectUserPopupWindow;
import com.renvato.customizes.lineupV2.LineupView2;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.bottomSheet.MatchWeekBottomSheet;
import com.renvato.fantasy.global.global.GlobalLeagueManager;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;
import com.renvato.fantasy.global.pickTeam.dialog.SelectedPlayerGlobalDialog;

import java.lang.reflect.Field;
import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard: formation of the game week, and the matches of the round. */
@RunWith(RobolectricTestRunner.class)
public class DashboardGlobalTest {

    /**
     * Runs before each test, so every test starts signed in as the same user with a complete team.
     */
    @Before
    public void signInWithCompleteTeam() throws Exception {
        startAs("tester@example.com");
    }

    @Test
    public void aFormationChangeIsSavedAndShownAfterReopening() throws Exception {
        GlobalLeagueV2Fragment dashboard = shown(globalPage(), GlobalLeagueV2Fragment.class);
        // The seeded formation is 4-4-2, and the change below only starts once that is on screen.
        settle(() -> "4-4-2".equals(text(dashboard, R.id.teamFormation)));

        tap(dashboard, R.id.teamFormation);
        // The formation list sits in a PopupWindow held privately by the dashboard, so its content
        // view is reached through reflection.
        View choices = popup(dashboard).getContentView();
        settle(() -> find(choices, "4-3-3") != null);
        View row = find(choices, "4-3-3");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Each starting player is placed again on the new pitch, which then shows all eleven.
        LineupView2 pitch = dashboard.requireView().findViewById(R.id.globalLineup);
        settle(() -> pitch.getPlayers().stream().filter(Objects::nonNull).count() == 11);
        // The team of the week (4-4-2) has two forwards for the three slots of 4-3-3.
        tap(dashboard, R.id.btnTeamOTWeek);
        // Only non-null entries are counted, so an empty slot in the players list lowers the
        // count.
        settle(() -> pitch.getPlayers().stream().filter(Objects::nonNull).count() == 10);

        // globalPage builds a new MainActivity, so the formation read here is the one loaded again
        // and not the state of the first dashboard.
        GlobalLeagueV2Fragment reopened = shown(globalPage(), GlobalLeagueV2Fragment.class);
        settle(() -> "4-3-3".equals(text(reopened, R.id.teamFormation)));
    }

    @Test
    public void aBenchPlayerPickedForAPitchSlotIsSavedAndShownAfterReopening() {
        GlobalLeagueV2Fragment dashboard = shown(globalPage(), GlobalLeagueV2Fragment.class);
        LineupView2 pitch = dashboard.requireView().findViewById(R.id.globalLineup);
        // Waits for all eleven child views and a player at index 2 before clicking that child.
        settle(() -> pitch.getChildCount() == 11 && pitch.getPlayers().get(2) != null);
        // 4-4-2 from the front: the first midfielder, Adam Walker (21); Eric Pike (25) is on the bench.
        pitch.getChildAt(2).performClick();
        // The bench list opens as a dialog fragment in the dashboard's own child fragment manager.
        settle(() -> dashboard.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectedPlayerGlobalDialog));
        SelectedPlayerGlobalDialog bench = fragment(dashboard.getChildFragmentManager().getFragments(), SelectedPlayerGlobalDialog.class);
        settle(() -> bench.getView() != null && find(bench.requireView(), "Eric Pike") != null);
        View name = find(bench.requireView(), "Eric Pike");
        while (!name.hasOnClickListeners()) name = (View) name.getParent();
        name.performClick();
        // Index 2 has to hold player id 25 after the swap.
        settle(() -> pitch.getPlayers().get(2) != null && pitch.getPlayers().get(2).getId() == 25);

        GlobalLeagueV2Fragment reopened = shown(globalPage(), GlobalLeagueV2Fragment.class);
        LineupView2 saved = reopened.requireView().findViewById(R.id.globalLineup);
        // Checks only that id 25 is somewhere in the reopened lineup, not at which index.
        settle(() -> saved.getPlayers().stream().anyMatch(p -> p != null && p.getId() == 25));
    }

    @Test
    public void theMatchesOfTheRoundOpenInASheet() {
        GlobalLeagueManager page = globalPage();
        GlobalLeagueV2Fragment dashboard = shown(page, GlobalLeagueV2Fragment.class);
        waitForText(dashboard, "Tessa Global");

        tap(dashboard, R.id.btnFlowPlayDay);
        // Unlike the bench dialog, the sheet is added to the global page's child fragment manager,
        // not the dashboard's.
        settle(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchWeekBottomSheet));
        MatchWeekBottomSheet sheet = fragment(page.getChildFragmentManager().getFragments(), MatchWeekBottomSheet.class);
        settle(() -> sheet.getView() != null);
        // The expected title is the format string filled with round 3.
        assertEquals(sheet.getString(R.string.match_week_title_format, "3"), text(sheet, R.id.matchWeekTitle));
        RecyclerView days = sheet.requireView().findViewById(R.id.matchWeekFightRcv);
        // Passes once the days list has an adapter with at least one item.
        settle(() -> days.getAdapter() != null && days.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads the dashboard's private mFormationsDialog, then that object's private popupWindow;
     * renaming either field makes getDeclaredField throw NoSuchFieldException.
     */
    private static PopupWindow popup(GlobalLeagueV2Fragment dashboard) throws Exception {
        Field dialog = GlobalLeagueV2Fragment.class.getDeclaredField("mFormationsDialog");
        dialog.setAccessible(true);
        Field window = SelectUserPopupWindow.class.getDeclaredField("popupWindow");
        window.setAccessible(true);
        return (PopupWindow) window.get(dialog.get(dashboard));
    }
}
