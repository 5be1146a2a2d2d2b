/*
 * Checks the profile screens that are reached from the More tab. It also provides openProfile and
 * openEdit, and ChangePasswordTest uses openProfile. openEdit opens the profile and fires the edit
 * item of its popup menu. The tests check that the profile shows the server's user, that saved
 * changes to last name, phone, gender and club are shown when the profile is opened again, and
 * that a blank first name is refused.
 */
package com.renvato.maintabs;

import static com.renvato.testing.Ui.tap;
import static com.renvato.testing.Ui.error;
import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.nextScreen;
import static com.renvato.testing.Ui.settle;
import static com.renvato.maintabs.Tabs.tab;
import static com.renvato.testing.Ui.type;
import static com.renvato.testing.Ui.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.renvato.testing.Ui;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.more.MoreFragment;
import com.renvato.fantasy.fragments.more.profile.ProfileFragment;
import com.renvato.fantasy.fragments.more.profile.edit.EditProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void signIn() throws Exception {
        Ui.startAs("tester@example.com");
    }

    /**
     * Package-visible so that other tests can use it; each call opens a new main activity through
     * Tabs.tab and taps the profile entry.
     */
    static ProfileFragment openProfile() {
        MoreFragment more = tab(R.id.footerMore, MoreFragment.class);
        tap(more.requireView().findViewById(R.id.profile));
        return nextScreen(ProfileFragment.class);
    }

    static EditProfileFragment openEdit() {
        ProfileFragment profile = openProfile();
        tap(profile.requireView().findViewById(R.id.ivMenu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called with the edit-profile item, the same path as
        // choosing it from the menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.maintabs_menu_edit_profile));
        return nextScreen(EditProfileFragment.class);
    }

    @Test
    public void profileShowsTheServersUser() {
        View view = openProfile().requireView();
        waitForText(view, "tester@example.com");
        waitForText(view, "Tessa Tester");
        waitForText(view, "England");
        waitForText(view, "London");
        waitForText(view, "North Bridge FC");
    }

    @Test
    public void anEditSavedShowsAfterReopening() {
        EditProfileFragment edit = openEdit();
        View view = edit.requireView();
        // The first name is waited for so the form has loaded the server's values before any field
        // is changed, and that load cannot overwrite the edits.
        waitForText(view, "Tessa");
        type(view, R.id.etLastName, "Tried");
        type(view, R.id.etPhone, "0123 456");
        tap(view.findViewById(R.id.rbFemale));
        // Tapping the club field's content opens a picker as a child fragment whose view is a
        // ListView.
        tap(view.findViewById(R.id.etClub).findViewById(R.id.tvContent));
        settle(() -> !edit.getChildFragmentManager().getFragments().isEmpty());
        Fragment picker = edit.getChildFragmentManager().getFragments().get(0);
        // The picker needs more than three rows before position 3 exists to be clicked.
        settle(() -> picker.getView() != null && ((ListView) picker.requireView()).getCount() > 3);
        ((ListView) picker.requireView()).performItemClick(null, 3, 3);
        // The chosen club must show in the form before saving.
        waitForText(view, "Castle Rovers");
        tap(view.findViewById(R.id.tvSave));
        assertEquals("Your profile has been saved.", dialogMessage());

        // openProfile builds a new main activity, so the values shown come from loading the
        // profile again.
        View profile = openProfile().requireView();
        waitForText(profile, "Tessa Tried");
        waitForText(profile, "0123 456");
        waitForText(profile, "Female");
        waitForText(profile, "Castle Rovers");
    }

    @Test
    public void anEditNeedsBothNames() {
        View view = openEdit().requireView();
        waitForText(view, "Tessa");
        // A single space must count as empty, so the required-field check ignores surrounding
        // blanks.
        type(view, R.id.etFirstName, " ");
        tap(view.findViewById(R.id.tvSave));
        assertEquals("This field is required.", error(view, R.id.etFirstName));
    }
}
