/*
 * Walks the intro on the splash screen with the test server: the slides it serves, the Next
 * button, the dot strip that marks and selects the current slide, and the hand-over to the account
 * pager when the intro ends.
 */
package com.renvato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import java.util.function.IntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void slidesFromTheServerWithNextAndDotsThenTheAccountPager() {
        // The splash activity is set up directly, without the launcher intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View next = splash.findViewById(R.id.introFragment_next);
        assertTrue(Ui.waitFor(() -> next.getVisibility() == View.VISIBLE));
        ViewPager slides = splash.findViewById(R.id.introFragment_viewPager);
        assertEquals(3, slides.getAdapter().getCount());
        // the served picture, cropped to the slide, replaces the small placeholder
        ImageView slide = slides.findViewById(R.id.introFragment_img_background);
        // The check passes once the shown bitmap is exactly as wide as the ImageView, which the
        // placeholder is not.
        assertTrue(Ui.waitFor(() -> ((BitmapDrawable) slide.getDrawable()).getBitmap().getWidth() == slide.getWidth()));

        next.performClick();
        Ui.idle();
        assertEquals(1, slides.getCurrentItem());

        RecyclerView dots = splash.findViewById(R.id.introFragment_carousel).findViewById(R.id.rvRecyclerViewDot);
        // The active dot is tinted apart from the others: g B g.
        IntFunction<Object> tint = i -> dots.getLayoutManager().findViewByPosition(i).findViewById(R.id.llDot).getBackground().getColorFilter();
        // After one Next, dot 1 is active, so its color filter differs from dot 0, while inactive
        // dots 0 and 2 share the same filter.
        assertNotEquals(tint.apply(0), tint.apply(1));
        assertEquals(tint.apply(0), tint.apply(2));
        // Tapping the third dot selects slide 2, the last, so the following Next ends the intro.
        Account.tapRow(dots, 2);
        assertEquals(2, slides.getCurrentItem());

        // Next on the last slide ends the intro; with no one signed in the account pager follows.
        next.performClick();
        Ui.idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashAccount).getVisibility());
    }
}
