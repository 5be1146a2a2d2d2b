/*
 * Checks the home tab after sign-in. The first test waits for news, this week's matches and the
 * end-of-season block, and sees the footer notification dot lit. It then marks the notifications
 * read on the server and runs the pull-to-refresh listener, expecting the dot to go out and new
 * news to appear, and finally follows the view-all-leagues link. The second test stores a language
 * before home opens and waits for the server profile to carry it and for a device token to be
 * saved.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.api;
import static com.renvato.testing.Ui.post;
import static com.renvato.maintabs.Tabs.assertDot;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.prefs;
import static com.renvato.testing.Ui.settle;
import static com.renvato.maintabs.Tabs.tab;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
    }

    @Test
    public void homeShowsNewsThisWeeksMatchesAndPullingRefreshes() throws Exception {
        HomeFragment home = tab(R.id.footerHome, HomeFragment.class);
        View view = home.requireView();
        waitForText(view, "Transfer deadline reminder");
        waitForText(view, "Match week 3");
        waitForText(view, "Riverside United");
        // The stand-in's season ended in May 2024.
        settle(() -> view.findViewById(R.id.blockEndOfSeason).getVisibility() == View.VISIBLE);
        // Before any notification is read, the footer dot is expected to be lit.
        assertDot(home.requireActivity(), true);
        settle(() -> home.requireActivity().findViewById(R.id.toolbarLogo).getVisibility() == View.VISIBLE);

        // Read elsewhere, the notifications no longer light the dot once the home is pulled.
        post("notifications/read");
        // The refresh listener is read from the private mListener field and called directly, which
        // runs the reload without simulating a swipe.
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Waiting for the spinner to stop means the reload is over before the dot and the news are
        // checked.
        settle(() -> !refresh.isRefreshing());
        assertDot(home.requireActivity(), false);
        waitForText(view, "Season 2023/2024 kicks off");

        tap(view.findViewById(R.id.homeFrag_tv_viewAllLeague));
        // The view-all-leagues link switches the main pager to page index 2.
        assertEquals(2, ((ViewPager) home.requireActivity().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void homeTellsTheServerTheLanguageAndThisDevice() throws Exception {
        // The language is stored before the main screen is built, so home starts out with it.
        prefs().putString("language", "de");
        tab(R.id.footerHome, HomeFragment.class);
        // Both checks wait, because the locale reaches the server and the device token is stored
        // only after home has loaded.
        settle(() -> "de".equals(api("profile").path("locale").asText()));
        settle(() -> prefs().getString("DEVICE_TOKEN") != null);
    }
}
