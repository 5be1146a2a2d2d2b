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
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.createLeague.CreateLeagueGlobalFragment;
import com.renvato.fantasy.global.league.leagueDetail.manager.LeagueInfoManagerGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a global private league, as the hub's "create league" opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateLeagueGlobalTest {

    @Test
    public void aNamelessLeagueIsNotSentAndACreatedLeagueIsListedWithWhatWasEntered() throws Exception {
        startAs("tester@example.com");
        TeamResponse team = model("global/my-team", TeamResponse.class);
        CreateLeagueGlobalFragment screen = open(CreateLeagueGlobalFragment.class,
                CreateLeagueGlobalFragment.newBundle(team.getLeague(), team, CreateLeagueGlobalFragment.ACTION_TYPE_CREATE));
        int before = api("global/my-leagues").path("data").size();

        tap(screen.requireView().findViewById(R.id.tvCreateTeam));
        assertEquals(before, api("global/my-leagues").path("data").size());

        ((EditTextApp) screen.requireView().findViewById(R.id.createLeagueFragment_edt_teamName)).setContent("Office Globals");
        ((EditTextApp) screen.requireView().findViewById(R.id.createLeagueFragment_edt_description)).setContent("Lunch league");
        EditTextApp week = screen.requireView().findViewById(R.id.createLeagueFragment_edt_gameWeek);
        settle(() -> !week.getContent().isEmpty());
        tap(week);
        choose(screen.getParentFragmentManager(), "Gameweek 2");
        tap(screen.requireView().findViewById(R.id.tvCreateTeam));
        assertEquals(screen.getString(R.string.create_your_league_successfully), confirm());
        nextScreen(LeagueInfoManagerGlobalFragment.class);

        JsonNode leagues = api("global/my-leagues").path("data");
        JsonNode created = leagues.get(leagues.size() - 1);
        assertEquals("Office Globals", created.path("name").asText());
        assertEquals("Lunch league", created.path("description").asText());
        assertEquals(2, created.path("start_gameweek").path("round").asInt());

        // the owner's edit (the league manager's menu) renames it
        CreateLeagueGlobalFragment edit = open(CreateLeagueGlobalFragment.class, CreateLeagueGlobalFragment.newBundle(
                model("global/leagues/" + created.path("id").asInt(), LeagueResponse.class), team, CreateLeagueGlobalFragment.ACTION_TYPE_EDIT));
        ((EditTextApp) edit.requireView().findViewById(R.id.createLeagueFragment_edt_teamName)).setContent("Office Globals II");
        tap(edit.requireView().findViewById(R.id.tvCreateTeam));
        assertEquals(edit.getString(R.string.update_your_league_successfully), confirm());
        assertEquals("Office Globals II", api("global/leagues/" + created.path("id").asInt()).path("name").asText());
    }
}
