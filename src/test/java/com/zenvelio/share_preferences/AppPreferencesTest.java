/*
 * Checks that AppPreferences instances from different contexts share one stored set of values.
 * Strings, ints and a JSON-stored map written through the application come back through an
 * activity. clearCache then empties every key, and missing values read back as null or false.
 */
package com.zenvelio.share_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void valuesWrittenThroughOneContextAreReadThroughAnother() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<Integer, Boolean> profiles = new HashMap<>();
        profiles.put(12, true);

        AppPreferences.getInstance(app).putString("key_token", "abc");
        AppPreferences.getInstance(app).putInt("key_user_id", 12);
        AppPreferences.getInstance(app).putBoolean("is_complete_profile", true);
        // The map is stored as an object, with Integer keys and Boolean values.
        AppPreferences.getInstance(app).putObject("is_complete_profiles", profiles);

        // A different context, the activity, is used here so the reads cannot come from values
        // held by the writing context.
        AppPreferences read = AppPreferences.getInstance(activity);
        assertEquals("abc", read.getString("key_token"));
        assertEquals(12, read.getInt("key_user_id"));
        // The TypeReference keeps the generic key and value types, so the result equals the
        // original HashMap<Integer, Boolean>.
        Map<Integer, Boolean> stored = read.getObject("is_complete_profiles", new TypeReference<HashMap<Integer, Boolean>>() {});
        assertEquals(profiles, stored);
        // The values live in the preferences file, not in the instance.
        assertEquals("abc", app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("key_token", null));
    }

    @Test
    public void clearCacheRemovesEveryKey() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString("key_token", "abc");
        preferences.putBoolean("is_complete_profile", true);

        preferences.clearCache();

        assertNull(preferences.getString("key_token"));
        // A removed boolean reads as false, while removed string and object keys read as null.
        assertFalse(preferences.getBoolean("is_complete_profile"));
        assertNull(preferences.getObject("is_complete_profiles", new TypeReference<HashMap<Integer, Boolean>>() {}));
    }
}
