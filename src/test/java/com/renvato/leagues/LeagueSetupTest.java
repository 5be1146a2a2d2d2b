/*
 * Exercises league creation from the hub to the league details. The @Before step signs in, opens
 * the hub on its own-leagues page and taps add, and it keeps both the hub and the setup screen in
 * fields that both tests use. The first test fills every setting, picks a logo and a budget, and
 * creates the league and then its first team. It then checks through the API that both logos are
 * served as the picked picture, that the details screen shows what was entered, and that starting
 * with one team is refused. The second test checks that missing fields and a missing budget keep
 * the user on the form.
 */
package com.renvato.leagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.download;
import static com.renvato.leagues.LeagueScreens.hub;
import static com.renvato.testing.Ui.nextIntent;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.pickPicture;
import static com.renvato.leagues.LeagueScreens.pickDateTime;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.tapRow;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.testing.Ui;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.action.setup_teams.SetupTeamFragment;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.league_info.LeagueInfoFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LeagueSetupTest {
    /**
     * The hub is kept so that its own-leagues page can be searched again once the team has been
     * created.
     */
    private LeagueFragment hub;
    private SetUpLeagueFragment setup;

    @Before
    public void openLeagueCreation() throws Exception {
        Ui.startAs("tester@example.com");
        hub = hub(1);
        tap(hub, R.id.btnAdd);
        setup = nextScreen(SetUpLeagueFragment.class);
    }

    /**
     * EditTextApp is the app's composite field; its content is set directly, and its own tvError
     * label holds its inline error.
     */
    private EditTextApp field(View screen, int id) {
        return screen.findViewById(id);
    }

    /** Every setting but the budget, which comes last. */
    private void fillAllButBudget() {
        field(setup.requireView(), R.id.etLeagueName).setContent("Friday Five");
        tap(setup, R.id.rbPrivateLeague);
        // The number-of-users field opens a chooser, and the option at index 2 must be the
        // eight-user one, because the details later show 1/8 users.
        tap(setup, R.id.etNumberOfUser);
        choose(setup, 2);
        tap(setup, R.id.rbPointPerStats);
        tap(setup, R.id.etTeamSetupTime);
        // Each time field opens a date dialog and then a time dialog, and pickDateTime accepts
        // both with their preset values.
        pickDateTime();
        tap(setup, R.id.etStartTime);
        pickDateTime();
        field(setup.requireView(), R.id.etDescription).setContent("Fridays only");
    }

    @Test
    public void createdLeagueAppearsInMyLeaguesAndItsDetailsShowWhatWasEntered() throws Exception {
        fillAllButBudget();
        tap(setup, R.id.ivImagePick);
        // The bytes of the picked file are read now, so that both logos downloaded later can be
        // compared with them byte for byte.
        byte[] logo = Files.readAllBytes(pickPicture(setup, false).toPath());
        RecyclerView budgets = setup.requireView().findViewById(R.id.rvBudgetOption);
        // The budget rows load after the screen opens, and waiting for all three means the middle
        // row at index 1 is bound before it is clicked.
        settle(() -> budgets.getChildCount() == 3);
        budgets.getChildAt(1).performClick();
        tap(setup, R.id.tvCreateLeague);

        // Creating the league moves on to setting up the user's first team, which must be created
        // before the league is listed.
        SetupTeamFragment team = nextScreen(SetupTeamFragment.class);
        field(team.requireView(), R.id.etTeamName).setContent("Five Stars");
        tap(team, R.id.ivImagePick);
        pickPicture(team, false);
        tap(team, R.id.tvCreateTeam);
        assertEquals("Your team was created.", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // both logos are served as the picture that was sent
        for (JsonNode league : api("leagues/my").path("data")) {
            // Leagues in the data array of the leagues/my reply are matched by name, and only the
            // new league's logos are compared.
            if (league.path("name").asText().equals("Friday Five")) {
                assertArrayEquals(logo, download(league.path("logo").asText()));
                assertArrayEquals(logo, download(league.path("team").path("logo").asText()));
            }
        }

        // The hub from @Before is reused; its own-leagues page is expected to list the new league
        // now.
        tapRow(page(hub, MyLeagueFragment.class), "Friday Five");
        LeagueDetailFragment detail = nextScreen(LeagueDetailFragment.class);
        LeagueInfoFragment info = page(detail, LeagueInfoFragment.class);
        // The details must show the privacy, scoring and description that were entered, one team
        // out of eight, and the edit-team action.
        for (String shown : new String[]{"Private league", "Transfer", "Points per stats", "Fridays only", "1/8 users", "Edit team"}) {
            waitForText(info, shown);
        }

        // one team is not enough to start the league
        tap(info, R.id.tvStartLeague);
        // Accepting the confirmation dialog for starting is what brings up the refusal message
        // checked next.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("A league needs at least two teams to start.", dialogMessage());
    }

    @Test
    public void emptyRequiredFieldsAndAMissingBudgetAreRefusedOnTheScreen() {
        // Creating from an empty form must flag the name and start-time fields inline.
        tap(setup, R.id.tvCreateLeague);
        assertTrue(field(setup.requireView(), R.id.etLeagueName).findViewById(R.id.tvError).isShown());
        assertTrue(field(setup.requireView(), R.id.etStartTime).findViewById(R.id.tvError).isShown());
        // No started activity may be recorded, so the refused form has not moved on.
        assertNull(nextIntent());

        fillAllButBudget();
        tap(setup, R.id.tvCreateLeague);
        // With everything else filled, the missing budget is reported in a dialog rather than on a
        // field, and again nothing is started.
        assertEquals("Choose a budget for the league.", dialogMessage());
        assertNull(nextIntent());
    }
}
