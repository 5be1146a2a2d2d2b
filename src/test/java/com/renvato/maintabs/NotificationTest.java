/*
 * Checks the notifications tab. The list loads from the server in pages, and a second page arrives
 * once the last row is scrolled to. Opening the tab puts out the footer dot. A user with no
 * notifications sees the empty-list text. Tapping a trade-request row starts an activity whose
 * alone.fragment extra names the proposal review screen.
 */
package com.renvato.maintabs;

import static com.renvato.maintabs.Tabs.assertDot;
import static com.renvato.testing.Ui.settle;
import static com.renvato.maintabs.Tabs.tab;
import static com.renvato.testing.Ui.find;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvato.testing.Ui;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew.ProposalReviewFragment;
import com.renvato.fantasy.fragments.notification.NotificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
    }

    @Test
    public void notificationsPageInAndOpeningThemClearsTheDot() {
        NotificationFragment notifications = tab(R.id.footerNotification, NotificationFragment.class);
        ExtRecyclerView<?> list = notifications.requireView().findViewById(R.id.rv_notification);
        // Ten or more rows means the first page has arrived, and by then the footer dot must be
        // gone.
        settle(() -> list.getAdapter() != null && list.getAdapter().getDataSet().size() >= 10);
        assertDot(notifications.requireActivity(), false);

        // The seed user has 12: the second page comes at the end of the list.
        RecyclerView rows = list.getRecyclerView();
        settle(() -> {
            // Each evaluation scrolls to the current last row, which pulls in the next page; the
            // condition holds once all twelve are in the data set.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return list.getAdapter().getDataSet().size() == 12;
        });
    }

    @Test
    public void anEmptyListSaysThereAreNone() {
        // Signing in again replaces the @Before user with one who has no notifications, so the
        // list stays empty.
        Ui.signIn("friend@example.com", "secret123");
        NotificationFragment notifications = tab(R.id.footerNotification, NotificationFragment.class);
        waitForText(notifications, notifications.getString(R.string.global_list_no_data));
    }

    @Test
    public void aTradeNotificationOpensThatRequest() {
        NotificationFragment notifications = tab(R.id.footerNotification, NotificationFragment.class);
        View view = notifications.requireView();
        waitForText(view, "Trade request");
        View row = find(view, "Trade request");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click goes to the row itself, reached by walking up from the text to the
        // RecyclerView's direct child.
        row.performClick();
        // The start is awaited with peek, which leaves it queued for the get on the next line.
        settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity hosts the fragment whose class name is in the alone.fragment extra.
        assertEquals(ProposalReviewFragment.class.getName(), started.getStringExtra("alone.fragment"));
    }
}
