/*
 * Checks the change-password screen that is reached from the profile menu. The @Before step signs
 * in, opens the profile through ProfileTest.openProfile, fires the change-password item of the
 * latest popup menu, and keeps the root view of the new screen. submit fills all three fields and
 * taps submit. Each test then checks the outcome on the screen and also by signing in against the
 * server with the old and the new password, so a dialog alone cannot pass a test.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.login;
import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.error;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.more.profile.ProfileFragment;
import com.renvato.fantasy.fragments.more.profile.change.ChangePasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * Root view of the change-password screen, shared by submit and by every assertion.
     */
    private View view;

    @Before
    public void openChangePassword() throws Exception {
        Ui.startAs("tester@example.com");
        ProfileFragment profile = ProfileTest.openProfile();
        tap(profile.requireView().findViewById(R.id.ivMenu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called with the change-password item, the same path as
        // choosing that entry from the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.maintabs_menu_change_password));
        view = nextScreen(ChangePasswordFragment.class).requireView();
    }

    /**
     * All three fields are filled on every call, so one test can submit several times on the same
     * screen.
     */
    private void submit(String current, String password, String confirmation) {
        type(view, R.id.etOldPassword, current);
        type(view, R.id.etNewPassword, password);
        type(view, R.id.etConfirmPassword, confirmation);
        tap(view.findViewById(R.id.tvSubmit));
    }

    @Test
    public void theRightCurrentPasswordChangesItForTheNextSignIn() throws Exception {
        submit("secret123", "newsecret9", "newsecret9");
        assertEquals("Your password has been changed.", dialogMessage());
        // The change must hold on the server: the old password no longer signs in and the new one
        // does.
        assertFalse(login("tester@example.com", "secret123").path("success").asBoolean());
        assertTrue(login("tester@example.com", "newsecret9").path("success").asBoolean());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedOnItsField() throws Exception {
        submit("wrong-one", "newsecret9", "newsecret9");
        // A wrong current password is only known from the server's reply, so its field error shows
        // up later and is waited for.
        settle(() -> error(view, R.id.etOldPassword) != null);
        assertEquals("The current password is incorrect.", error(view, R.id.etOldPassword));
        // The refused change leaves the old password working.
        assertTrue(login("tester@example.com", "secret123").path("success").asBoolean());
    }

    @Test
    public void emptyShortOrUnconfirmedPasswordsAreNotSent() throws Exception {
        submit("", "newsecret9", "newsecret9");
        // These errors are asserted right after submit, with no wait, because the form rejects
        // empty input, a new password under six characters, and a confirmation that differs.
        assertEquals("This field is required.", error(view, R.id.etOldPassword));

        submit("secret123", "short", "short");
        assertEquals("The password must be at least 6 characters.", error(view, R.id.etNewPassword));

        submit("secret123", "newsecret9", "newsecret8");
        assertEquals("The passwords do not match.", error(view, R.id.etConfirmPassword));
        // The current-password field, now filled, no longer shows the error from the first submit.
        assertNull(error(view, R.id.etOldPassword));
        // None of the three refused submits changed the password on the server.
        assertTrue(login("tester@example.com", "secret123").path("success").asBoolean());
    }
}
