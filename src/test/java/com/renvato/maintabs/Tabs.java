/*
 * Builds a new MainActivity on each call to tab, clicks the given footer item, and waits until a
 * fragment of the wanted type is attached with its view. assertDot waits for the footer
 * notification dot to be either visible or gone.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.settle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;

import org.robolectric.Robolectric;

/** Opens the main tabs (test support). */
final class Tabs {
    private Tabs() {
    }

    /** The main screen on the page of the footer item. */
    static <T extends Fragment> T tab(int footerId, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(footerId).performClick();
        // Both the fragment and its view are required, since callers call requireView on the
        // result right away.
        settle(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type in the support fragment manager is returned; null
            // means none is attached yet, and settle keeps checking.
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    static void assertDot(FragmentActivity main, boolean shown) {
        View dot = main.findViewById(R.id.footerNotification).findViewById(R.id.dotNotification);
        // A hidden dot is GONE; INVISIBLE would count as neither shown nor hidden.
        settle(() -> dot.getVisibility() == (shown ? View.VISIBLE : View.GONE));
    }
}
