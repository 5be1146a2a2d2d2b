/*
 * Covers the profile steps a new account goes through after sign-up: choosing country, region and
 * club, with the server then holding those choices, and skipping both steps when the profile could
 * not be loaded. Both tests sign up on the splash screen, follow the started completion screen and
 * work on its fragments; list() reaches the RecyclerView inside each ExtRecyclerView, and
 * loading() tells whether a progress dialog is up.
 */
package com.renvato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v2.SearchView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.infor.RegisterInformationFragment;
import com.renvato.fantasy.fragments.account.infor.region.RegionBottomSheetDialog;
import com.renvato.fantasy.fragments.account.infor.step2.RegisterInforStep2Fragment;
import com.renvato.fantasy.fragments.account.signup.SignUpFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    private static RecyclerView list(View screen, int id) {
        // The id must belong to an ExtRecyclerView, or the cast throws ClassCastException.
        return ((ExtRecyclerView<?>) screen.findViewById(id)).getRecyclerView();
    }

    @Test
    public void aNewAccountChoosesCountryRegionAndClubAndTheServerKeepsThem() throws Exception {
        SplashActivity splash = Account.startAtAccount();
        // A new account has no country, region or club yet.
        Account.signUp(Account.fragment(splash, SignUpFragment.class).requireView(), "nora@example.com", "secret123", true);
        // peek leaves the intent queued, so Account.follow can still take it.
        assertTrue(Ui.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        AloneFragmentActivity completion = Account.follow(splash, AloneFragmentActivity.class);
        View screen = Account.fragment(completion, RegisterInformationFragment.class).requireView();

        // Step 1: search the country, pick it, then its region in the sheet.
        RecyclerView countries = list(screen, R.id.rvCountries);
        // Three countries before any search; the search for spa must leave exactly one.
        assertTrue(Ui.waitFor(() -> countries.getAdapter().getItemCount() == 3));
        EditText search = ((SearchView) screen.findViewById(R.id.searchView)).getSearchView();
        search.setText("spa");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.waitFor(() -> countries.getAdapter().getItemCount() == 1));
        // Tapping the country opens the region sheet as a fragment under the completion activity,
        // which is where Account.fragment finds it.
        Account.tapRow(countries, 0);
        RegionBottomSheetDialog sheet = Account.fragment(completion, RegionBottomSheetDialog.class);
        RecyclerView regions = list(sheet.requireView(), R.id.rvRegion);
        // a search while the first load is pending shows only the search's answer
        EditText regionSearch = ((SearchView) sheet.requireView().findViewById(R.id.searchView)).getSearchView();
        regionSearch.setText("bar");
        regionSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.waitFor(() -> regions.getAdapter().getItemCount() > 0));
        // The extra wait gives the first region load time to answer as well; if that answer
        // replaced the search's, the list would not hold exactly one row.
        Thread.sleep(1000);
        Ui.idle();
        assertEquals(1, regions.getAdapter().getItemCount());
        Account.tapRow(regions, 0);

        // Step 2: pick the club, then Done.
        View clubs = Account.fragment(completion, RegisterInforStep2Fragment.class).requireView();
        RecyclerView clubList = list(clubs, R.id.rvClub);
        // More than two clubs are needed so that position 2 exists to tap.
        assertTrue(Ui.waitFor(() -> clubList.getAdapter().getItemCount() > 2));
        Account.tapRow(clubList, 2);
        Account.click(clubs, R.id.tvDone);

        assertTrue(Ui.waitFor(() -> {
            Intent next = shadowOf(completion).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // The profile is read back from the server, so this checks what was sent, not only what
        // the screen shows; path() gives a missing node instead of null, so an absent field fails
        // the equality rather than throwing.
        JsonNode profile = Ui.api("profile");
        assertEquals("Spain", profile.path("country").path("name").asText());
        assertEquals("Barcelona", profile.path("city").path("name").asText());
        assertEquals("Castle Rovers", profile.path("club").path("name").asText());
    }

    @Test
    public void skippingBothStepsWhenTheProfileFailedToLoadEndsTheLoading() throws Exception {
        SplashActivity splash = Account.startAtAccount();
        Account.signUp(Account.fragment(splash, SignUpFragment.class).requireView(), "nora@example.com", "secret123", true);
        assertTrue(Ui.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // Stopping the server after sign-up, before the completion screen starts, makes its
        // profile load fail.
        StubServer.stop();
        AloneFragmentActivity completion = Account.follow(splash, AloneFragmentActivity.class);
        View screen = Account.fragment(completion, RegisterInformationFragment.class).requireView();
        // Waits for the first loading indicator to close before skipping.
        assertTrue(Ui.waitFor(() -> !loading()));

        // Two Skips pass step 1 and step 2; afterwards no progress dialog may remain and the
        // generic error must be shown.
        Account.click(screen, R.id.btnSkip);
        Account.click(screen, R.id.btnSkip);
        assertFalse(loading());
        assertEquals(completion.getString(R.string.unknown_error), Ui.dialogMessage());
    }

    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts as loading when it is showing and the first child of its content
            // frame is a ProgressBar.
            if (dialog.isShowing() && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar) return true;
        }
        return false;
    }
}
