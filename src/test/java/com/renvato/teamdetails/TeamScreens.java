package com.renvato.teamdetails;

import static com.renvato.testing.Ui.fragment;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.signIn;
import static com.renvato.testing.Ui.tapRow;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.league_details.teams.TeamFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.stub.Store;
import com.renvato.stub.StubServer;

import java.util.List;

import org.robolectric.Robolectric;

/** Reaches the team screens the way a user does (Leagues, the Office League, its teams), against the stand-in. */
final class TeamScreens {
    private TeamScreens() {
    }

    /** A row of the stand-in's store, changed in place to set up a case (e.g. a team short of money). */
    static ObjectNode storeRow(String table, long id) throws Exception {
        java.lang.reflect.Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((Store) field.get(null)).find(table, id);
    }

    /** Signed in (on a started server), the user opens Leagues, the Office League, its teams, and taps the team. */
    static TeamDetailFragment openTeam(String email, String teamName) throws Exception {
        signIn(email, "secret123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null && ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).getAdapter() != null);
        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        tapRow(page(hub, MyLeagueFragment.class), "Office League");
        LeagueDetailFragment league = nextScreen(LeagueDetailFragment.class);
        ((ViewPager) league.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        tapRow(page(league, TeamFragment.class), teamName);
        TeamDetailFragment team = nextScreen(TeamDetailFragment.class);
        waitForText(team, teamName);
        return team;
    }

    /** Hands the picked result back to the screen that asked for it. */
    static void deliver(Activity caller, Intent request, Activity picker) {
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(() -> true);
    }

    /** The row of the list showing the player with the id, scrolled into view. */
    static View item(com.renvato.customizes.recyclerview.ExtRecyclerView<com.renvato.models.responses.PlayerResponse> list, int playerId) {
        List<com.renvato.models.responses.PlayerResponse> players = list.getAdapter().getDataSet();
        int index = -1;
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).getId() == playerId) index = i;
        }
        assertTrue("player " + playerId + " not listed", index >= 0);
        list.getRecyclerView().scrollToPosition(index);
        final int position = index;
        settle(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }
}
