/*
 * Shared steps for the account tests: getting past the intro to the account pager, filling and
 * sending the sign-up form, following a started activity, finding a fragment, clicking, and
 * tapping list rows. Each step that changes the screen ends with Ui.idle(), so the caller's next
 * step or assertion comes after the click has been handled.
 */
package com.renvato.account;

import static com.renvato.testing.Ui.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.testing.Ui;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the account screens the way a user does (test support, not a test). */
final class Account {
    private Account() {
    }

    /** The start screen after the intro's Skip, with no one signed in: the sign-in / sign-up pager. */
    static SplashActivity startAtAccount() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        View skip = splash.findViewById(R.id.introFragment_skip);
        // The assertion fails the test if Skip does not become visible within Ui.waitFor's wait.
        assertTrue(Ui.waitFor(() -> skip.getVisibility() == View.VISIBLE));
        skip.performClick();
        Ui.idle();
        return splash;
    }

    /** Fills the sign-up form and sends it. */
    static void signUp(View screen, String email, String confirm, boolean agreed) {
        type(screen, R.id.etFirstName, "Nora");
        type(screen, R.id.etLastName, "New");
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etPassword, "secret123");
        type(screen, R.id.etConfirmPassword, confirm);
        // performClick toggles the box, so this assumes it starts unticked; with agreed false it
        // stays as the form left it.
        if (agreed) screen.findViewById(R.id.cbAgreed).performClick();
        click(screen, R.id.tvRegister);
    }

    /** Opens what the activity started last, as the system would. */
    static <A extends Activity> A follow(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the queue, so calling follow twice for
        // one start fails with nothing started.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", started != null);
        assertTrue(started.getComponent().getClassName(), type.getName().equals(started.getComponent().getClassName()));
        // The new activity is built from the very intent that was started, so its extras reach it
        // as they would on a device.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Searches top-level fragments and one level of their children, in the manager's order,
        // returning the first instance; deeper fragments are not found.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (F) child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        Ui.idle();
    }

    /** Taps the row at the position once the list shows it. */
    static void tapRow(RecyclerView list, int position) {
        assertTrue(Ui.waitFor(() -> {
            // RecyclerView binds rows only during layout, so each poll lays the list out at a
            // fixed 480 by 800 pixels until the row at the position exists; a row beyond that area
            // is never found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.idle();
    }
}
