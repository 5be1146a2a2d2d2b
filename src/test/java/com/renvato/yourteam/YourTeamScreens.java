package com.renvato.yourteam;

import static com.renvato.testing.Ui.choose;
import static com.renvato.testing.Ui.dialog;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.page;
import static com.renvato.testing.Ui.settle;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.fragments.leagues.league_details.LeagueDetailFragment;
import com.renvato.fantasy.fragments.leagues.my_leagues.MyLeagueFragment;
import com.renvato.fantasy.fragments.leagues.your_team.YourTeamFragment;
import com.renvato.testing.Ui;

import org.robolectric.Robolectric;

/** Reaches my team's hub as a user does (Leagues, My leagues, the league, menu, Your team). */
final class YourTeamScreens {
    private YourTeamScreens() {
    }

    static YourTeamFragment openYourTeam(String league) {
        Ui.startAs("tester@example.com");
        return hubOf(league);
    }

    /** Opens the hub of my team in the league again (the server keeps its state). */
    static YourTeamFragment hubOf(String league) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null);
        ((ViewPager) hub.requireView().findViewById(R.id.vpViewPager)).setCurrentItem(1);
        MyLeagueFragment mine = page(hub, MyLeagueFragment.class);
        settle(() -> find(mine.requireView(), league) != null);
        View row = find(mine.requireView(), league);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LeagueDetailFragment detail = nextScreen(LeagueDetailFragment.class);
        detail.requireView().findViewById(R.id.ivMenu).performClick();
        choose(detail, 0);
        return nextScreen(YourTeamFragment.class);
    }

    /** The shown text view whose text contains this text, or null. */
    static TextView find(View root, String text) {
        return Ui.find(root, shown -> shown.contains(text));
    }

    /** The message of the message box on screen, then closes it. */
    static String message() {
        Dialog dialog = dialog();
        String text = dialogMessage();
        dialog.dismiss();
        settle(() -> true);
        return text;
    }
}
