/*
 * Robolectric tests call AppUtilities' profile checks directly, with users parsed from JSON and
 * the session written straight into AppPreferences. The second test relies on the order of its
 * calls, because each call leaves state in the preferences that the next check reads.
 */
package com.renvato.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.renvato.application.AppContext;
import com.renvato.models.responses.UserResponse;
import com.zenvelio.share_preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start's profile rule: a signed-in user goes home only once the profile step is done.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilitiesTest {

    /**
     * The Robolectric application, cast to the app's AppContext for the calls under test.
     */
    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

    /**
     * Jackson fails on unknown properties by default, so each field in these JSON strings must
     * exist on UserResponse.
     */
    private static UserResponse user(String json) throws Exception {
        return new ObjectMapper().readValue(json, UserResponse.class);
    }

    @Test
    public void aProfileIsCompleteWithCountryCityAndClub() throws Exception {
        assertTrue(AppUtilities.checkDataCompleteTeam(user("{\"id\":1,\"country\":{\"id\":2},\"city\":{\"id\":3},\"club\":{\"id\":4}}")));
        // Without a club, the same user counts as incomplete.
        assertFalse(AppUtilities.checkDataCompleteTeam(user("{\"id\":1,\"country\":{\"id\":2},\"city\":{\"id\":3}}")));
    }

    @Test
    public void theStartAsksForTheProfileUntilTheUsersStepIsDone() throws Exception {
        // With no token or user id stored, a profile update is needed.
        assertTrue("nobody signed in", AppUtilities.checkNeedToUpdateProfile(app));

        AppPreferences preferences = AppPreferences.getInstance(app);
        preferences.putString("key_token", "tok-7");
        preferences.putInt("key_user_id", 7);
        UserResponse incomplete = user("{\"id\":7,\"country\":{\"id\":2}}");
        AppUtilities.checkUserCompletedState(app, incomplete, true);
        // After the three-argument call with true, an incomplete user is not sent to the profile
        // step.
        assertFalse(AppUtilities.checkNeedToUpdateProfile(app));

        AppUtilities.checkUserCompletedState(app, incomplete);
        // The two-argument call brings the need back for this user.
        assertTrue("profile step passed", AppUtilities.checkNeedToUpdateProfile(app));

        AppUtilities.checkUserCompletedState(app, incomplete, true);
        assertTrue("a later sign-in keeps it", AppUtilities.checkNeedToUpdateProfile(app));

        preferences.putInt("key_user_id", 8);
        // The stored state belongs to user 7, so a different user id on the device does not
        // inherit it.
        assertFalse("another user on the device", AppUtilities.checkNeedToUpdateProfile(app));
    }
}
