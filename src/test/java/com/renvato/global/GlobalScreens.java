package com.renvato.global;

import static com.renvato.testing.Ui.fragment;
import static com.renvato.testing.Ui.settle;

import androidx.fragment.app.Fragment;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.fragments.leagues.LeagueFragment;
import com.renvato.fantasy.global.global.GlobalLeagueManager;

import org.robolectric.Robolectric;

/** Opens the global game's page the way a user reaches it (test support). */
final class GlobalScreens {
    private GlobalScreens() {
    }

    /** The global page of the Leagues hub, opened from the main screen. */
    static GlobalLeagueManager globalPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.footerLeagues).performClick();
        LeagueFragment hub = fragment(main.getSupportFragmentManager().getFragments(), LeagueFragment.class);
        settle(() -> hub.getView() != null);
        GlobalLeagueManager manager = fragment(hub.getChildFragmentManager().getFragments(), GlobalLeagueManager.class);
        settle(() -> manager.getView() != null);
        return manager;
    }

    /** The shown page (v1 hub or v2 dashboard) of the global page, once it is of this type. */
    static <T extends Fragment> T shown(GlobalLeagueManager manager, Class<T> type) {
        settle(() -> visible(manager, type) != null);
        return visible(manager, type);
    }

    private static <T extends Fragment> T visible(GlobalLeagueManager manager, Class<T> type) {
        for (Fragment f : manager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) return type.cast(f);
        }
        return null;
    }
}
