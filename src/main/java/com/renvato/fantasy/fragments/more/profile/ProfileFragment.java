/*
 * Shows the user's stored profile as read-only text and offers the edit and password screens
 * through a popup menu. The presenter is asked for the profile on start and on each UserEvent, and
 * it answers through displayUser. That method fills every field, using empty text or a placeholder
 * where a value is missing. The gender constants and fullName are shared with the edit and More
 * screens, which store and show the same values.
 */
package com.renvato.fantasy.fragments.more.profile;

import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.events.UserEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.more.profile.change.ChangePasswordFragment;
import com.renvato.fantasy.fragments.more.profile.edit.EditProfileFragment;
import com.renvato.models.responses.UserResponse;

/**
 * The signed-in user's profile as the server has it; its menu leads to editing it and to changing
 * the password.
 */
public class ProfileFragment extends BaseMvpFragment<IProfileView, IProfilePresenter<IProfileView>> implements IProfileView {
    /**
     * Gender values as the server stores them; 0 is not given.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    ExtTextView tvTitle;
    ExtTextView tvFullName;
    CircleImageViewApp ivAvatar;
    ExtTextView tvDob;
    ExtTextView tvGender;
    ExtTextView tvAddress;
    ExtTextView tvPhone;
    ExtTextView tvEmail;
    ExtTextView tvIntroduction;
    ExtTextView tvCountry;
    ExtTextView tvRegion;
    ExtTextView tvFavotiteClub;

    @Override
    public IProfilePresenter<IProfileView> createPresenter() {
        return new ProfileDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.profile_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_profile;
    }

    @Override
    public void initToolbar(@NonNull ActionBar actionBar) {
        super.initToolbar(actionBar);
        // Shows the Up arrow, since this screen is opened on top of another.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // An edit saved on top of this screen shows once it is back.
        onEvent(UserEvent.class, event -> presenter.getProfile());
        presenter.getProfile();
    }

    void onViewClicked(View view) {
        // The menu is built anew on each tap and anchored to the tapped view.
        PopupMenu menu = new PopupMenu(requireContext(), view);
        menu.getMenu().add(0, R.id.maintabs_menu_edit_profile, 0, R.string.maintabs_edit_profile);
        menu.getMenu().add(0, R.id.maintabs_menu_change_password, 1, R.string.maintabs_change_password);
        menu.setOnMenuItemClickListener(item -> {
            // Any item other than edit opens the password change; the menu holds only these two
            // items.
            AloneFragmentActivity.with(this).start(item.getItemId() == R.id.maintabs_menu_edit_profile
                    ? EditProfileFragment.class : ChangePasswordFragment.class);
            return true;
        });
        menu.show();
    }

    /**
     * First and last name, leaving out a missing one.
     */
    public static String fullName(UserResponse user) {
        // Example: first name Ann and no last name give "Ann ", which is trimmed to "Ann"; with
        // both names missing the result is an empty string.
        return ((user.getFirstName() == null ? "" : user.getFirstName()) + " "
                + (user.getLastName() == null ? "" : user.getLastName())).trim();
    }

    @Override
    public void displayUser(UserResponse user) {
        // The title and the name line both show the full name.
        tvTitle.setText(fullName(user));
        tvFullName.setText(fullName(user));
        ivAvatar.setImageUri(user.getAvatar());
        tvDob.setText(user.getBirthday());
        // A stored 0, or any other value, shows no gender.
        tvGender.setText(user.getGender() == GENDER_MALE ? getString(R.string.maintabs_gender_male)
                : user.getGender() == GENDER_FEMALE ? getString(R.string.maintabs_gender_female) : "");
        tvAddress.setText(user.getAddress());
        tvPhone.setText(user.getPhone());
        tvEmail.setText(user.getEmail());
        tvIntroduction.setText(user.getDescription());
        tvCountry.setText(user.getCountry() != null ? user.getCountry().getName() : "");
        tvRegion.setText(user.getCity() != null ? user.getCity().getName() : "");
        // Only the club falls back to text of its own; a missing country or region stays empty.
        tvFavotiteClub.setText(user.getClub() != null ? user.getClub().getName() : getString(R.string.no_favourite_club));
    }
}
