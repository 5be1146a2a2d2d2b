package com.renvato.leagues;

import static com.renvato.testing.Ui.find;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.settle;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;

import org.robolectric.Robolectric;

/** Opens the league screens the way a user reaches them (test support). */
final class LeagueScreens {
    private LeagueScreens() {
    }

    /** The main screen on its Leagues page; the hub shows the given page of its pager. */
    static LeagueFragment hub(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null && pager(hub).getAdapter() != null);
        pager(hub).setCurrentItem(page);
        settle(() -> true);
        return hub;
    }

    static ViewPager pager(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.vpViewPager);
    }

    /** The row (list item) that shows the text. */
    static View row(Fragment screen, String text) {
        View view = find(screen.requireView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Presses OK on the open date dialog and then on the time dialog that follows it. */
    static void pickDateTime() {
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
