/*
 * Shows a key/value choice dialog for three weeks and checks that setValue preselects the row with
 * that key. A tapped row must reach the consumer and close the dialog.
 */
package com.zenvelio.customview.keyvaluepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ExtKeyValuePairDialogFragmentTest {

    @Test
    public void checksTheGivenKeyAndHandsBackTheTappedChoice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ExtKeyValuePair> weeks = Arrays.asList(new ExtKeyValuePair("1", "Week 1"), new ExtKeyValuePair("2", "Week 2"),
                new ExtKeyValuePair("3", "Week 3"));
        AtomicReference<ExtKeyValuePair> chosen = new AtomicReference<>();
        ExtKeyValuePairDialogFragment dialog = ExtKeyValuePairDialogFragment.newInstance()
                .setValue("2")
                .setExtKeyValuePairs(weeks)
                .setOnSelectedConsumer(chosen::set);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Runs the pending show transaction, so requireView has the ListView.
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) dialog.requireView();
        // Key "2" is the second pair, so position 1 is checked. Nothing reaches the consumer until
        // a row is tapped.
        assertEquals(1, list.getCheckedItemPosition());
        assertNull(chosen.get());

        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        // Position 2 is the pair with key "3". The dialog is no longer added after the click, so
        // it dismissed itself.
        assertSame(weeks.get(2), chosen.get());
        assertFalse(dialog.isAdded());
    }
}
