/*
 * Tests the sign-up form on the account pager: a new e-mail is signed in and sent on to profile
 * completion, a taken e-mail is refused by the server, and mismatched passwords or unticked terms
 * are refused on the screen. Each test starts from a fresh sign-up fragment after resetting the
 * server.
 */
package com.renvato.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.fantasy.R;
import com.renvato.fantasy.activities.SplashActivity;
import com.renvato.fantasy.fragments.account.signup.SignUpFragment;
import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private SplashActivity splash;
    private View screen;

    @Before
    public void start() {
        StubServer.start();
        StubServer.reset();
        splash = Account.startAtAccount();
        screen = Account.fragment(splash, SignUpFragment.class).requireView();
    }

    private void fill(String email, String confirm, boolean agreed) {
        Account.signUp(screen, email, confirm, agreed);
    }

    /**
     * A stored key_token is the sign that the app signed the account in.
     */
    private static String token() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getString("key_token");
    }

    @Test
    public void aNewAccountIsSignedInAndGoesToProfileCompletion() {
        fill("nora@example.com", "secret123", true);

        // The completion step is an AloneFragmentActivity, so only its class is checked here.
        assertTrue(Ui.waitFor(() -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && AloneFragmentActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertNotNull(token());
    }

    @Test
    public void aTakenEmailIsRefusedByTheServer() {
        fill("tester@example.com", "secret123", true);

        assertEquals("The email has already been taken.", Ui.dialogMessage());
        assertNull(token());
    }

    @Test
    public void unmatchedPasswordsAndUnagreedTermsAreRefusedOnTheScreen() {
        // Account.signUp always sends the same password, and the confirmation given here differs
        // from it by one character.
        fill("nora@example.com", "secret124", false);

        assertEquals("The passwords do not match.", Ui.error(screen, R.id.etConfirmPassword));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvErrorAgreed).getVisibility());
        Ui.idle();
        // No message box means the form never went to the server.
        assertNull(Ui.messageBox());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
