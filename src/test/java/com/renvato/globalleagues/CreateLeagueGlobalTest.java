/*
 * Drives the league create and edit screen against the API and checks each outcome by reading the
 * API back, not the screen. The test first taps create with no name and compares the league count
 * before and after. It then enters a name, a description, a start gameweek and a logo, creates the
 * league, and checks the newest league field by field, including the logo's bytes. Finally it
 * reopens the same screen in edit mode for that league's id, renames it, and compares the logo
 * before and after. The order matters because the edit uses the id that the create produced.
 */
package com.renvato.globalleagues;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.download;
import static com.renvato.globalleagues.Screens.confirm;
import static com.renvato.globalleagues.Screens.model;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.open;
import static com.renvato.testing.Ui.pickPicture;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.createLeague.CreateLeagueGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Creating a global private league, as the hub's "create league" opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateLeagueGlobalTest {

    @Test
    public void aNamelessLeagueIsNotSentAndACreatedLeagueIsListedWithWhatWasEntered() throws Exception {
        startAs("tester@example.com");
        TeamResponse team = model("global/my-team", TeamResponse.class);
        CreateLeagueGlobalFragment screen = open(CreateLeagueGlobalFragment.class,
                CreateLeagueGlobalFragment.newBundle(team.getLeague(), team, CreateLeagueGlobalFragment.ACTION_TYPE_CREATE));
        // The count is taken before any tap, so the unnamed attempt can be measured against it.
        int before = api("global/my-leagues").path("data").size();

        // No name has been entered yet, so this tap must leave the length of the my-leagues list
        // unchanged.
        tap(screen.requireView().findViewById(R.id.tvCreateTeam));
        assertEquals(before, api("global/my-leagues").path("data").size());

        ((EditTextApp) screen.requireView().findViewById(R.id.createLeagueFragment_edt_teamName)).setContent("Office Globals");
        ((EditTextApp) screen.requireView().findViewById(R.id.createLeagueFragment_edt_description)).setContent("Lunch league");
        // The gameweek field is filled after the screen opens, so the tap waits until the field
        // shows some value.
        EditTextApp week = screen.requireView().findViewById(R.id.createLeagueFragment_edt_gameWeek);
        settle(() -> !week.getContent().isEmpty());
        tap(week);
        // The second gameweek is chosen here, and the later check on start_gameweek.round expects
        // 2 from it.
        choose(screen.getParentFragmentManager(), "Gameweek 2");
        // a cropped logo from the gallery, uploaded at once (the presenter logs its answer)
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permissions are granted before this tap because it leads to the picture source
        // choice, where the gallery is picked. The cropped file is then kept so its name can be
        // looked up later.
        tap(screen.requireView().findViewById(R.id.createLeagueFragment_ll_avatar));
        choose(screen, screen.getString(R.string.gallery));
        File cropped = pickPicture(screen, true);
        // Create is tapped only after a log line under the "dd" tag appears, so the logo upload
        // has answered before the league is sent.
        settle(() -> !ShadowLog.getLogsForTag("dd").isEmpty());
        tap(screen.requireView().findViewById(R.id.tvCreateTeam));
        // confirm presses the dialog's positive button and returns its message, which must be the
        // create-success text.
        assertEquals(screen.getString(R.string.create_your_league_successfully), confirm());
        nextScreen(LeagueInfoManagerGlobalFragment.class);

        JsonNode leagues = api("global/my-leagues").path("data");
        // The new league is taken as the last element, so this relies on the API listing the most
        // recently created league at the end.
        JsonNode created = leagues.get(leagues.size() - 1);
        assertEquals("Office Globals", created.path("name").asText());
        assertEquals("Lunch league", created.path("description").asText());
        assertEquals(2, created.path("start_gameweek").path("round").asInt());
        // The cropped file's name is resolved under images/ in the cache directory and read as
        // bytes. Those bytes are compared with the ones downloaded from the server's logo URL, so
        // equality shows the server stores exactly the cropped picture.
        assertArrayEquals(Files.readAllBytes(new File(screen.requireContext().getCacheDir(), "images/" + cropped.getName()).toPath()), download(created.path("logo").asText()));

        // the owner's edit (the league manager's menu) renames it
        CreateLeagueGlobalFragment edit = open(CreateLeagueGlobalFragment.class, CreateLeagueGlobalFragment.newBundle(
                model("global/leagues/" + created.path("id").asInt(), LeagueResponse.class), team, CreateLeagueGlobalFragment.ACTION_TYPE_EDIT));
        ((EditTextApp) edit.requireView().findViewById(R.id.createLeagueFragment_edt_teamName)).setContent("Office Globals II");
        // In edit mode the same button sends an update, and the update-success text is expected
        // instead.
        tap(edit.requireView().findViewById(R.id.tvCreateTeam));
        assertEquals(edit.getString(R.string.update_your_league_successfully), confirm());
        JsonNode updated = api("global/leagues/" + created.path("id").asInt());
        assertEquals("Office Globals II", updated.path("name").asText());
        // the edit sends the logo it keeps
        assertArrayEquals(download(created.path("logo").asText()), download(updated.path("logo").asText()));
    }
}
