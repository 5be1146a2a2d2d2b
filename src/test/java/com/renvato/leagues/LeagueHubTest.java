/*
 * Drives the league hub on the main screen the way a user does. Each test signs in during the
 * @Before step, then opens the hub on a chosen pager page through LeagueScreens.hub. The first
 * test checks that the pager has three pages and that the add button leads to league creation. The
 * second narrows the open leagues by size and widens them again, joins one, and finds it under the
 * user's own leagues.
 */
package com.renvato.leagues;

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
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import com.renvato.testing.Ui;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.open_leagues.OpenLeagueFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LeagueHubTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("friend@example.com");
    }

    @Test
    public void hubListsMyLeaguesAndItsAddButtonOpensLeagueCreation() {
        // Page 1 of the pager holds the user's own leagues, as the second test also relies on, so
        // the list checked below is the visible page.
        LeagueFragment hub = hub(1);
        // Three pages are expected: index 1 is the own-leagues page and index 2 the open-leagues
        // page.
        assertEquals(3, pager(hub).getAdapter().getCount());
        waitForText(page(hub, MyLeagueFragment.class), "Office League");

        // The add button is expected to open the league-creation screen, which nextScreen then
        // picks up by its class.
        tap(hub, R.id.btnAdd);
        nextScreen(SetUpLeagueFragment.class);
    }

    @Test
    public void joiningAnOpenLeagueListsItUnderMine() {
        // Page 2 opens on the open leagues, where the joinable league is listed.
        LeagueFragment hub = hub(2);
        OpenLeagueFragment open = page(hub, OpenLeagueFragment.class);
        waitForText(open, "Open Cup");
        // filtered by size: the six-team league is not among the leagues of four
        ((SearchView) open.requireView().findViewById(R.id.searchView)).getFilter().performClick();
        // With the size set to four, the six-team league must drop out, so the settle waits for
        // its name to vanish.
        choose(open, "4 users");
        settle(() -> find(open.requireView(), "Open Cup") == null);
        ((SearchView) open.requireView().findViewById(R.id.searchView)).getFilter().performClick();
        // Going back to any size must bring the league back before it can be joined.
        choose(open, "Any number of users");
        waitForText(open, "Open Cup");

        // The join control is taken from the league's own row, so a join control in another row is
        // never clicked.
        row(open, "Open Cup").findViewById(R.id.tvJoin).performClick();
        assertEquals("You joined Open Cup.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // After the confirmation is accepted, the joined league is expected to leave the open
        // list.
        settle(() -> find(open.requireView(), "Open Cup") == null);

        // Switching to page 1 shows the own-leagues list, which must now include the league joined
        // from the open list.
        pager(hub).setCurrentItem(1);
        waitForText(page(hub, MyLeagueFragment.class), "Open Cup");
    }
}
