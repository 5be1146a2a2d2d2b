/*
 * Starts the AloneFragmentActivity builder chain from the fragment shown in SplashActivity's
 * splashContainer. It then opens the captured intent as an AloneFragmentActivity and checks three
 * things: the named fragment class is shown, its league_id argument survived, and the app bar is
 * hidden. StubServer is started once for the class before the test.
 */
package com.renvato.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AloneFragmentActivityTest {

    /** The screen to open: any fragment class, named by the chain. */
    public static class NamedFragment extends Fragment {
    }

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void chainOpensTheNamedFragmentWithItsArguments() {
        try (ActivityController<SplashActivity> host = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Ui.idle();
            // Read after Ui.idle has run the splash screen's pending work.
            Fragment caller = host.get().getSupportFragmentManager().findFragmentById(R.id.splashContainer);
            Bundle arguments = new Bundle();
            arguments.putInt("league_id", 7);

            // showToolbar(false) is what the GONE app-bar check at the end verifies.
            AloneFragmentActivity.with(caller).parameters(arguments).showToolbar(false).start(NamedFragment.class);

            Intent started = shadowOf(host.get()).getNextStartedActivity();
            // Both controllers sit in try-with-resources, so each activity is closed when its
            // block ends.
            try (ActivityController<AloneFragmentActivity> alone = Robolectric.buildActivity(AloneFragmentActivity.class, started).setup()) {
                Fragment shown = alone.get().getSupportFragmentManager().findFragmentById(R.id.aloneFrg_container);
                assertTrue(shown instanceof NamedFragment);
                assertEquals(7, shown.requireArguments().getInt("league_id"));
                assertEquals(View.GONE, alone.get().findViewById(R.id.aplAppBarLayout).getVisibility());
            }
        }
    }
}
