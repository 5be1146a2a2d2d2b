/*
 * Joins a global league by code from the v1 hub, which is reached from the dashboard's home
 * button. The redeem dialog is given three inputs in order: empty, an unknown code, and a valid
 * code padded with spaces. The empty input is refused with a toast. The unknown code leaves the
 * dialog open after a second toast. The valid code ends in a success dialog, after which the
 * user's league list from the api has to contain the joined league.
 */
package com.renvato.global;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.fragment;
import static com.renvato.global.GlobalScreens.globalPage;
import static com.renvato.testing.Ui.settle;
import static com.renvato.global.GlobalScreens.shown;
import static com.renvato.testing.Ui.startAs;
import static com.renvato.testing.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.dialog.JoinLeaguesGlobalDialog;
import com.renvato.fantasy.global.global.GlobalLeagueManager;
import com.renvato.fantasy.global.global.v1.GlobalLeagueFragment;
import com.renvato.fantasy.global.global.v2.GlobalLeagueV2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Joining a global league with its code, from the hub reached by the dashboard's home button. */
@RunWith(RobolectricTestRunner.class)
public class JoinLeagueGlobalTest {

    @Test
    public void aWrongCodeIsRefusedAndAnExistingCodeJoins() throws Exception {
        startAs("tester@example.com");
        GlobalLeagueManager page = globalPage();
        tap(shown(page, GlobalLeagueV2Fragment.class), R.id.btnHome);
        GlobalLeagueFragment home = shown(page, GlobalLeagueFragment.class);

        tap(home, R.id.globalLeague_tv_redeemCode);
        // The redeem dialog is looked up in the global page's child fragment manager, not the
        // hub's.
        JoinLeaguesGlobalDialog dialog = fragment(page.getChildFragmentManager().getFragments(), JoinLeaguesGlobalDialog.class);
        settle(() -> dialog.getView() != null);
        EditText code = dialog.requireView().findViewById(R.id.joinLeaguesGlobalDialog_edt_leagueCode);

        tap(dialog, R.id.joinLeaguesGlobalDialog_tv_ok);
        // The empty-code toast is checked straight after the tap, with no wait.
        assertEquals(home.getString(R.string.global_redeem_code_empty), ShadowToast.getTextOfLatestToast());

        code.setText("NOPE999");
        tap(dialog, R.id.joinLeaguesGlobalDialog_tv_ok);
        // A count above one means a toast followed the empty-code one, and the dialog must still
        // be open.
        settle(() -> ShadowToast.shownToastCount() > 1);
        assertTrue(dialog.getDialog().isShowing());

        // The spaces around this code must not stop the join.
        code.setText(" GLOB102 ");
        tap(dialog, R.id.joinLeaguesGlobalDialog_tv_ok);
        assertEquals(home.getString(R.string.join_league_global_success), dialogMessage());
        boolean joined = false;
        // Scans the data array, and the flag turns true if any entry has the joined league's name.
        for (JsonNode league : api("global/my-leagues").path("data")) {
            joined |= "Rivals Club".equals(league.path("name").asText());
        }
        assertTrue(joined);
    }
}
