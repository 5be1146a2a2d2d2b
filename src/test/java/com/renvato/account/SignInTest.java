/*
 * Tests signing in on the account pager against the test server: e-mail and password, a social
 * provider, checks made on the screen before any request, and a wrong password. Each test starts
 * from a fresh sign-in fragment; outcomes are read from the started activity and from what
 * AppPreferences stored.
 */
package com.renvato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.MainActivity;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.signin.SignInFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private SplashActivity splash;
    private View screen;

    @Before
    public void start() {
        StubServer.start();
        StubServer.reset();
        splash = Account.startAtAccount();
        screen = Account.fragment(splash, SignInFragment.class).requireView();
    }

    private static AppPreferences preferences() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private boolean startedMain() {
        // peek keeps the started intent queued, so the wait can poll repeatedly without losing it.
        return Ui.waitFor(() -> {
            android.content.Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void emailAndPasswordOfACompleteProfileOpenTheMainScreen() {
        Ui.type(screen, R.id.etEmail, "tester@example.com");
        Ui.type(screen, R.id.etPassword, "secret123");
        Account.click(screen, R.id.tvSignIn);

        assertTrue(startedMain());
        // The stored session matches the account the server answers for that e-mail: user id 1, an
        // empty login type for e-mail sign-in, and the app language.
        assertEquals(1, preferences().getInt("key_user_id"));
        assertEquals("", preferences().getString("key_login_type"));
        assertEquals("en", preferences().getString("language"));
    }

    @Test
    public void socialSignInGoesThroughTheProviderAndTheServer() {
        // Only the provider's button is clicked; the stored login type then names that provider
        // and the user id is the one the server returns for it.
        Account.click(screen, R.id.ivTwitter);

        assertTrue(startedMain());
        assertEquals(3, preferences().getInt("key_user_id"));
        assertEquals("twitter", preferences().getString("key_login_type"));
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedOnTheScreen() {
        Account.click(screen, R.id.tvSignIn);
        assertEquals("This field is required.", Ui.error(screen, R.id.etEmail));
        assertEquals("This field is required.", Ui.error(screen, R.id.etPassword));

        Ui.type(screen, R.id.etEmail, "tester-at-example");
        Ui.type(screen, R.id.etPassword, "secret123");
        Account.click(screen, R.id.tvSignIn);
        assertEquals("Please enter a valid e-mail address.", Ui.error(screen, R.id.etEmail));
        // The valid password clears its earlier error, so only the e-mail is refused.
        assertNull(Ui.error(screen, R.id.etPassword));

        // Nothing went to the server.
        Ui.idle();
        // No message box and no token show the invalid form never reached the server.
        assertNull(Ui.messageBox());
        assertNull(preferences().getString("key_token"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Ui.type(screen, R.id.etEmail, "tester@example.com");
        Ui.type(screen, R.id.etPassword, "wrong-password");
        Account.click(screen, R.id.tvSignIn);

        assertEquals("These credentials do not match our records.", Ui.dialogMessage());
        assertNull(preferences().getString("key_token"));
        // A refused sign-in starts no screen, so nothing is queued.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
