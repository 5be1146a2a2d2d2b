/*
 * Checks that the match-up tab shows the current round's fixtures and score, and that picking
 * another round replaces them. The round picker opens as a child fragment whose view is a
 * ListView.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.settle;
import static com.renvato.maintabs.Tabs.tab;
import static com.renvato.testing.Ui.find;
import static com.renvato.testing.Ui.waitForText;

import android.view.View;
import android.widget.ListView;

import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.match_up.real.MatchupRealLeagueFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchupTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
    }

    @Test
    public void matchUpsChangeWithThePickedRound() {
        MatchupRealLeagueFragment matchUp = tab(R.id.footerMatchUp, MatchupRealLeagueFragment.class);
        View view = matchUp.requireView();
        waitForText(view, "Round 3");
        waitForText(view, "Harbour City");
        waitForText(view, "3 - 1");

        // The picker opens once the number of rounds is known.
        settle(() -> {
            // The click is part of the condition, so each evaluation clicks again until a picker
            // fragment is attached.
            view.findViewById(R.id.round).performClick();
            return !matchUp.getChildFragmentManager().getFragments().isEmpty();
        });
        ListView rounds = (ListView) matchUp.getChildFragmentManager().getFragments().get(0).requireView();
        // Position 3 with id 3 is clicked, and a null view is passed because only the position and
        // id are given.
        rounds.performItemClick(null, 3, 3);
        waitForText(view, "Round 4");
        waitForText(view, "Forest Wanderers");
        // The new round's fixtures must appear and the old score must be gone.
        settle(() -> find(view, "3 - 1") == null);
    }
}
