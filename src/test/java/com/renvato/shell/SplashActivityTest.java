/*
 * Checks where SplashActivity leads once the intro is skipped. startAndSkip waits for the skip
 * button, expects three slides and taps Skip. signIn writes a session into AppPreferences before
 * the activity starts. Without a token the sign-in/sign-up pager shows and survives recreation.
 * With a token, a completed profile opens MainActivity, and an incomplete one opens
 * AloneFragmentActivity carrying RegisterInformationFragment.
 */
package com.renvato.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.adapters.AccountViewPagerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationFragment;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** Launches the start screen, waits for the intro's slides and taps Skip. */
    private static ActivityController<SplashActivity> startAndSkip() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        View skip = splash.findViewById(R.id.introFragment_skip);
        // waitFor reports whether Skip became visible; asserting on it makes the test fail here
        // rather than click a hidden view.
        assertTrue(Ui.waitFor(() -> skip.getVisibility() == View.VISIBLE));
        ViewPager slides = splash.findViewById(R.id.introFragment_viewPager);
        assertEquals(3, slides.getAdapter().getCount());
        skip.performClick();
        Ui.idle();
        return controller;
    }

    /**
     * Writes a token, user id 1 and a profile-completion map keyed by that id. profileCompleted
     * decides which screen Skip opens.
     */
    private static void signIn(boolean profileCompleted) {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString("key_token", "token-of-tester");
        preferences.putInt("key_user_id", 1);
        HashMap<Integer, Boolean> profiles = new HashMap<>();
        profiles.put(1, profileCompleted);
        preferences.putObject("is_complete_profiles", profiles);
    }

    @Test
    public void startShowsTheIntroThenSkipWithoutTokenShowsSignIn() {
        try (ActivityController<SplashActivity> controller = startAndSkip()) {
            SplashActivity splash = controller.get();
            assertEquals(View.VISIBLE, splash.findViewById(R.id.splashAccount).getVisibility());
            ViewPager account = splash.findViewById(R.id.splashAccountPager);
            // Page 0 must be the sign-in page and page 1 the sign-up page, both by title.
            assertEquals("Sign in", account.getAdapter().getPageTitle(0));
            assertEquals("Sign up", account.getAdapter().getPageTitle(1));
            // The adapter's first item must actually be a SignInFragment, not only titled so.
            assertTrue(((AccountViewPagerAdapter) account.getAdapter()).getItem(0) instanceof SignInFragment);
            // Turning the device keeps the sign-in pager on screen.
            controller.recreate();
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.splashAccount).getVisibility());
            // Both pages must still be present after recreation.
            assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.splashAccountPager)).getAdapter().getCount());
        }
    }

    @Test
    public void skipWithTokenOpensMainOrProfileCompletion() {
        // A completed profile sends Skip straight to MainActivity, and the splash finishes itself.
        signIn(true);
        try (ActivityController<SplashActivity> controller = startAndSkip()) {
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
        }
        // The same preferences are overwritten with the flag turned off, and a second splash is
        // started.
        signIn(false);
        try (ActivityController<SplashActivity> controller = startAndSkip()) {
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(AloneFragmentActivity.class.getName(), started.getComponent().getClassName());
            // The fragment class name is searched among all extra values, so the check does not
            // rely on the extra's key.
            assertTrue(started.getExtras().keySet().stream()
                    .anyMatch(key -> RegisterInformationFragment.class.getName().equals(started.getExtras().get(key))));
        }
    }
}
