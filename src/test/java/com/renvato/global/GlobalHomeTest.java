/*
 * Checks which screen the global page leads each seeded user to. No team leads to the create
 * screen, an incomplete squad to picking players, players removed by the game to choosing
 * replacements, and a complete team to the v2 dashboard. In the first three cases the v1 hub shows
 * a reminder text, and the same button, globalLeague_tv_createTeam, opens a different screen. The
 * complete-team test also waits for a device token to be stored, then checks that the home button
 * brings back the v1 hub with the team name.
 */
package com.renvato.global;

import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.text;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.renvato.fantasy.R;
import com.renvato.fantasy.global.createTeam.CreateTeamGlobalFragment;
import com.renvato.fantasy.global.global.GlobalLeagueManager;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;
import com.renvato.fantasy.global.player.transfer.global.TransferPlayerGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;
import com.zenvelio.share_preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global page of the Leagues hub: the v1 hub's gate, the dashboard and the device token. */
@RunWith(RobolectricTestRunner.class)
public class GlobalHomeTest {

    @Test
    public void userWithoutTeamIsSentToCreateOne() throws Exception {
        startAs("newbie@example.com");
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        // The reminder text shows which state the hub is in before the button is tapped.
        waitForText(home, home.getString(R.string.remind_create_team_dialog_description));

        tap(home, R.id.globalLeague_tv_createTeam);
        nextScreen(CreateTeamGlobalFragment.class);
    }

    @Test
    public void incompleteSquadIsSentToPickIt() throws Exception {
        startAs("friend@example.com");
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        waitForText(home, home.getString(R.string.remind_pick_player_league_button_text));
        assertEquals("Fred Global", text(home, R.id.globalLeague_tv_nameOfTeam));

        // This is the same button as for a user without a team, and here it opens the player
        // picker.
        tap(home, R.id.globalLeague_tv_createTeam);
        nextScreen(PickPlayerManagerGlobalFragment.class);
    }

    @Test
    public void completeTeamOpensTheDashboardAndRegistersTheDevice() throws Exception {
        startAs("tester@example.com");
        GlobalLeagueManager page = globalPage();
        GlobalLeagueV2Fragment dashboard = shown(page, GlobalLeagueV2Fragment.class);
        waitForText(dashboard, "Tessa Global");
        // Passes once the stored DEVICE_TOKEN preference is non-empty.
        settle(() -> !AppPreferences.getInstance(ApplicationProvider.getApplicationContext()).getString("DEVICE_TOKEN").isEmpty());

        tap(dashboard, R.id.btnHome);
        // The home button switches the same page to the v1 hub, and the dashboard is then no
        // longer visible.
        GlobalLeagueFragment home = shown(page, GlobalLeagueFragment.class);
        assertFalse(dashboard.isVisible());
        assertEquals("Tessa Global", text(home, R.id.globalLeague_tv_nameOfTeam));
    }

    @Test
    public void playersRemovedByTheGameAreSentToChooseReplacements() throws Exception {
        startAs("rival@example.com");
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        waitForText(home, home.getString(R.string.remind_select_replacement));
        // The description has to name the player the game removed.
        assertTrue(text(home, R.id.globalLeague_tv_description).contains("Omar Reed"));

        tap(home, R.id.globalLeague_tv_createTeam);
        nextScreen(TransferPlayerGlobalFragment.class);
    }
}
