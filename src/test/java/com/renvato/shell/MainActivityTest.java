/*
 * Starts MainActivity against StubServer and checks the footer navigation. The pager must have one
 * page per visible footer item. Clicking a footer must select that page and mark only that footer
 * as selected.
 */
package com.renvato.shell;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void eachFooterItemSelectsItsPageAndShowsItselfSelected() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = controller.get();
            Ui.idle();
            ViewPager pager = main.findViewById(R.id.viewpager);
            List<View> footers = new ArrayList<>();
            // Only visible footers count, because the page count is compared with them.
            for (int id : new int[]{R.id.footerHome, R.id.footerLeagues, R.id.footerMatchUp, R.id.footerNotification, R.id.footerMore}) {
                View footer = main.findViewById(id);
                if (footer.getVisibility() == View.VISIBLE) footers.add(footer);
            }
            assertEquals(pager.getAdapter().getCount(), footers.size());

            // Walks the footers from last to first, so every item, the first included, is clicked
            // and checked.
            for (int i = footers.size() - 1; i >= 0; i--) {
                footers.get(i).performClick();
                Ui.idle();
                assertEquals(i, pager.getCurrentItem());
                for (int j = 0; j < footers.size(); j++) {
                    // Exactly the clicked footer reports selected; every other footer must not.
                    assertEquals(i == j, footers.get(j).isSelected());
                }
            }
        }
    }
}
