/*
 * Checks the More tab. The first test waits for the user's name and city, then opens the
 * game-rules page in the app's web view. It checks the URL that was loaded, checks that fetching
 * that URL returns the rules heading, and checks that an unknown page gives 404. The second test
 * logs out through the confirmation dialog. It checks that the sign-in token is cleared, that the
 * language is en and that the splash screen is started, then builds that splash from the same
 * intent and skips the intro to reach the account pager.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.prefs;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.settle;
import static com.renvato.maintabs.Tabs.tab;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.more.MoreFragment;
import com.renvato.fantasy.fragments.web_view.WebViewFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
    }

    @Test
    public void moreShowsTheUserAndOpensTheGamesPages() throws Exception {
        MoreFragment more = tab(R.id.footerMore, MoreFragment.class);
        waitForText(more.requireView(), "Tessa Tester");
        waitForText(more.requireView(), "London");

        tap(more.requireView().findViewById(R.id.gamerules));
        WebViewFragment page = nextScreen(WebViewFragment.class);
        WebView web = page.requireView().findViewById(R.id.webView);
        // The web view must have been asked to load the rules path under the test server's base
        // URL.
        assertEquals(StubServer.baseUrl() + "pages/game-rules", shadowOf(web).getLastLoadedUrl());
        // The loaded URL is fetched separately over HTTP, and its heading shows that the rules
        // page is the one served.
        assertTrue(new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes()).contains("<h1>Game rules</h1>"));
        // An unknown path gives 404, so the content check above does not pass for every path.
        assertEquals(404, ((HttpURLConnection) new URL(StubServer.baseUrl() + "pages/nothing").openConnection()).getResponseCode());
    }

    @Test
    public void logOutLandsOnSignInAndARestartStaysThere() {
        MoreFragment more = tab(R.id.footerMore, MoreFragment.class);
        // Logout only starts once the device token is stored, so the session it ends has finished
        // starting.
        settle(() -> prefs().getString("DEVICE_TOKEN") != null);
        tap(more.requireView().findViewById(R.id.logout));
        assertEquals("Do you want to log out?", dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // Logout completes in the background, and the stored key_token becoming null marks its
        // end.
        settle(() -> prefs().getString("key_token") == null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // After logout the stored language is en.
        assertEquals("en", prefs().getString("language"));

        // A new start passes the intro to the sign-in / sign-up pager.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        View skip = splash.findViewById(R.id.introFragment_skip);
        // waitFor returns whether the skip control became visible, so a skip that never shows
        // fails here rather than at the tap.
        assertTrue(Ui.waitFor(() -> skip.getVisibility() == View.VISIBLE));
        tap(skip);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashAccount).getVisibility());
        // Skipping shows the account pager in place and starts no further activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
