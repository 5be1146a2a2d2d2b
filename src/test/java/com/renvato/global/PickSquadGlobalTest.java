package com.renvato.global;

import static com.renvato.global.GlobalScreens.api;
import static com.renvato.global.GlobalScreens.fragment;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.global.GlobalScreens.nextScreen;
import static com.renvato.global.GlobalScreens.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.global.GlobalScreens.signIn;
import static com.renvato.global.GlobalScreens.tap;
import static com.renvato.global.GlobalScreens.waitForText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.customizes.lineup.v3.LineupView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;
import com.renvato.fantasy.global.player.pickPlayer.lineup.v2.PickPlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking the initial squad, from the hub's reminder of an incomplete team. */
@RunWith(RobolectricTestRunner.class)
public class PickSquadGlobalTest {

    @Test
    public void autoPickFillsTheSquadWithinTheBudgetAndResetTakesItBack() throws Exception {
        signIn("friend@example.com", "secret123");
        GlobalLeagueFragment home = shown(globalPage(), GlobalLeagueFragment.class);
        waitForText(home, home.getString(R.string.remind_pick_player_league_button_text));
        tap(home, R.id.globalLeague_tv_createTeam);
        PickPlayerManagerGlobalFragment manager = nextScreen(PickPlayerManagerGlobalFragment.class);
        PickPlayerLineUpGlobalFragment lineup = fragment(manager.getChildFragmentManager().getFragments(), PickPlayerLineUpGlobalFragment.class);
        settle(() -> lineup.getView() != null);
        LineupView<?> pitch = lineup.requireView().findViewById(R.id.lineupViewV3);
        settle(() -> pitch.getPlayersList().size() == 3);

        tap(lineup, R.id.btnAutoPick);
        settle(() -> pitch.getPlayersList().size() > 3);
        JsonNode team = api("global/teams/3", null);
        assertTrue(team.path("completed").asBoolean());
        assertTrue(team.path("current_budget").asLong() >= 0);

        tap(lineup, R.id.btnResetPlayers);
        settle(() -> pitch.getPlayersList().size() == 3);
        assertFalse(api("global/teams/3", null).path("completed").asBoolean());
    }
}
