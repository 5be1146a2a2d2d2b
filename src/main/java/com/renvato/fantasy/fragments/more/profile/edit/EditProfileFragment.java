/*
 * Loads the user's profile into editable fields, lets pickers and a date dialog change the
 * choices, and sends the whole form to the presenter on save. Country, region and club are held as
 * key strings, separate from the names shown. NO_SELECTION marks no choice, and save turns it into
 * an empty id. The pickers load their pages through the presenter with the dialog passed along,
 * and each page that reaches the view gets the current choice marked. A picked photo is copied to
 * a cache file and sent with the form; after a successful save, a UserEvent lets the profile and
 * More screens reload before this screen closes.
 */
package com.renvato.fantasy.fragments.more.profile.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairServiceDialogFragment;
import com.zenvelio.image.GalleryUtils;
import com.zenvelio.util.DateTimeUtils;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.events.UserEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.more.profile.ProfileFragment;
import com.renvato.models.UserProfileWrapper;
import com.renvato.models.requests.ProfileRequest;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.AppUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import java8.util.function.BiConsumer;

/**
 * Edit of the profile: names, gender, birthday, address, phone, description, country, region,
 * favourite club and photo. The names are required; the choices come from paged pickers.
 */
public class EditProfileFragment extends BaseMvpFragment<IEditProfileView, IEditProfilePresenter<IEditProfileView>>
        implements IEditProfileView {
    /**
     * Key of the pickers' "none" entry.
     */
    static final String NO_SELECTION = "-1";

    CircleImageViewApp ivAvatar;
    EditTextApp etFirstName;
    EditTextApp etLastName;
    RadioGroup rgGender;
    EditTextApp etBirthday;
    EditTextApp etAddress;
    EditTextApp etPhone;
    EditTextApp etDescription;
    EditTextApp etCountry;
    EditTextApp etRegion;
    EditTextApp etClub;

    /**
     * Picker keys of the chosen country, region and club, compared with the keys of page entries;
     * displayUser sets them from the profile.
     */
    private String mCountryId;
    private String mCityId;
    private String mClubId;
    /**
     * Null until a picked picture has been copied in full; it is sent as the request's photo.
     */
    private File mPhoto;

    @Override
    public IEditProfilePresenter<IEditProfileView> createPresenter() {
        return new EditProfileDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.edit_profile_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.maintabs_edit_profile;
    }

    @Override
    public void initToolbar(@NonNull ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        etFirstName = view.findViewById(R.id.etFirstName);
        etLastName = view.findViewById(R.id.etLastName);
        rgGender = view.findViewById(R.id.rgGender);
        etBirthday = view.findViewById(R.id.etBirthday);
        etAddress = view.findViewById(R.id.etAddress);
        etPhone = view.findViewById(R.id.etPhone);
        etDescription = view.findViewById(R.id.etDescription);
        etCountry = view.findViewById(R.id.etCountry);
        etRegion = view.findViewById(R.id.etRegion);
        etClub = view.findViewById(R.id.etClub);
        // The chooser offers any app that returns an image, and its answer comes back to
        // onActivityResult under REQUEST_PICK_GALLERY.
        ivAvatar.setOnClickListener(v -> startActivityForResult(Intent.createChooser(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null), GalleryUtils.REQUEST_PICK_GALLERY));
        etBirthday.setOnClickListener(v -> pickBirthday());
        etCountry.setOnClickListener(v -> pick((page, dialog) -> presenter.getCountry(page, null, dialog), (key, name) -> {
            // Example: with country 5 and a region chosen, picking 7 resets the region to
            // NO_SELECTION and its prompt, while picking 5 again keeps the region.
            if (!key.equals(mCountryId)) {
                // Regions belong to a country: a new country asks for a region again.
                mCityId = NO_SELECTION;
                etRegion.setContent(getString(R.string.global_edit_profile_select_region));
            }
            mCountryId = key;
            etCountry.setContent(name);
        }));
        etRegion.setOnClickListener(v -> {
            // Regions are listed by country, so without a country the country field gets an error
            // instead of a picker opening.
            if (NO_SELECTION.equals(mCountryId)) {
                etCountry.showError(getString(R.string.global_edit_profile_select_country));
                return;
            }
            // mCountryId is read each time a page loads, not once when the picker opens.
            pick((page, dialog) -> presenter.getCities(mCountryId, null, page, dialog), (key, name) -> {
                mCityId = key;
                etRegion.setContent(name);
            });
        });
        // Club pages carry no country or search text, only the page number and the dialog.
        etClub.setOnClickListener(v -> pick((page, dialog) -> presenter.getClub(page, dialog), (key, name) -> {
            mClubId = key;
            etClub.setContent(name);
        }));
        view.findViewById(R.id.tvSave).setOnClickListener(v -> save());
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The answer arrives in displayUser, which also sets the three picker keys.
        presenter.getProfile();
    }

    /**
     * Opens a paged picker. Each page the dialog asks for goes to pageLoader together with the
     * dialog, so the presenter can add the page to it. A pick passes the entry's key and shown
     * name to onSelected.
     */
    private void pick(BiConsumer<Integer, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair>> pageLoader,
                      BiConsumer<String, String> onSelected) {
        ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> dialog = ExtKeyValuePairServiceDialogFragment.newInstance();
        dialog.setPageLoader(page -> pageLoader.accept(page, dialog))
                .setOnSelectedConsumer(pair -> onSelected.accept(pair.getKey(), pair.getValue()))
                .show(getChildFragmentManager(), "picker");
    }

    private void pickBirthday() {
        // The current text is read back with the same day pattern it is written with; when that
        // gives null, the dialog opens on today.
        Calendar birthday = DateTimeUtils.convertStringToCalendar(etBirthday.getContent(), AppUtilities.DAY_PATTERN);
        Calendar shown = birthday != null ? birthday : Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The month is zero-based both in the listener and in Calendar.set, so it is used as
            // given.
            picked.set(year, month, day);
            etBirthday.setContent(DateTimeUtils.convertCalendarToString(picked, AppUtilities.DAY_PATTERN));
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        // Only the two names are required; &= runs both checks, so each empty name shows its
        // error.
        boolean valid = !etFirstName.isEmpty(mActivity);
        valid &= !etLastName.isEmpty(mActivity);
        if (!valid) {
            return;
        }
        ProfileRequest request = new ProfileRequest();
        // Names are trimmed; the other text fields are sent as entered.
        request.setFirstName(etFirstName.getContent().trim());
        request.setLastName(etLastName.getContent().trim());
        request.setGender(rgGender.getCheckedRadioButtonId() == R.id.rbMale ? ProfileFragment.GENDER_MALE
                : rgGender.getCheckedRadioButtonId() == R.id.rbFemale ? ProfileFragment.GENDER_FEMALE : 0);
        request.setBirthday(etBirthday.getContent());
        request.setAddress(etAddress.getContent());
        request.setPhone(etPhone.getContent());
        request.setDescription(etDescription.getContent());
        // The pickers' "none" entry is sent as no id.
        request.setCountryId(NO_SELECTION.equals(mCountryId) ? "" : mCountryId);
        request.setCityId(NO_SELECTION.equals(mCityId) ? "" : mCityId);
        request.setClubId(NO_SELECTION.equals(mClubId) ? "" : mClubId);
        request.setPhoto(mPhoto);
        presenter.updateProfile(request);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or a result without a content address leave the form as
        // it is.
        if (requestCode != GalleryUtils.REQUEST_PICK_GALLERY || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The upload needs a file: the picked picture is copied into the cache.
        File photo = new File(requireContext().getCacheDir(), "profile_photo.jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            // Set only after the whole picture has been written, so a failed copy keeps the
            // earlier photo choice.
            mPhoto = photo;
            ivAvatar.setImageUri(Uri.fromFile(photo).toString());
        } catch (IOException e) {
            // On failure only the message is shown; the avatar is not replaced.
            showMessage(getString(R.string.maintabs_photo_failed));
        }
    }

    @Override
    public void displayUser(UserProfileWrapper userProfileWrapper) {
        UserResponse user = userProfileWrapper.getUserResponse();
        // Without a user in the wrapper, the form stays as it is.
        if (user == null) {
            return;
        }
        ivAvatar.setImageUri(user.getAvatar());
        etFirstName.setContent(user.getFirstName());
        etLastName.setContent(user.getLastName());
        rgGender.check(user.getGender() == ProfileFragment.GENDER_MALE ? R.id.rbMale
                : user.getGender() == ProfileFragment.GENDER_FEMALE ? R.id.rbFemale : View.NO_ID);
        etBirthday.setContent(user.getBirthday());
        etAddress.setContent(user.getAddress());
        etPhone.setContent(user.getPhone());
        etDescription.setContent(user.getDescription());
        // Ids become strings so they can be compared with the pickers' keys; a missing value gets
        // NO_SELECTION, the key of the none entry.
        mCountryId = user.getCountry() != null ? String.valueOf(user.getCountry().getId()) : NO_SELECTION;
        mCityId = user.getCity() != null ? String.valueOf(user.getCity().getId()) : NO_SELECTION;
        mClubId = user.getClub() != null ? String.valueOf(user.getClub().getId()) : NO_SELECTION;
        // Each picker field shows its name or, when none is set, its prompt or the no-club text.
        etCountry.setContent(user.getCountry() != null ? user.getCountry().getName() : getString(R.string.global_edit_profile_select_country));
        etRegion.setContent(user.getCity() != null ? user.getCity().getName() : getString(R.string.global_edit_profile_select_region));
        etClub.setContent(user.getClub() != null ? user.getClub().getName() : getString(R.string.no_favourite_club));
    }

    @Override
    public void updateSuccessful(UserResponse userResponse) {
        // ProfileFragment and MoreFragment refetch the profile on this event.
        bus.send(new UserEvent());
        // Closes only once OK is pressed.
        showMessage(R.string.maintabs_profile_saved, R.string.ok, ok -> mActivity.finish());
    }

    @Override
    public void getCountrySuccessful(ArrayList<ExtKeyValuePair> countries) {
        // Each page of countries that reaches the view gets the current country marked; the two
        // methods below do the same for regions and clubs.
        markSelected(countries, mCountryId);
    }

    @Override
    public void getCitiesSuccessful(ArrayList<ExtKeyValuePair> cities) {
        markSelected(cities, mCityId);
    }

    @Override
    public void getClubSuccessful(ArrayList<ExtKeyValuePair> clubs) {
        markSelected(clubs, mClubId);
    }

    /**
     * The picker's page marks the entry now chosen.
     */
    private static void markSelected(ArrayList<ExtKeyValuePair> choices, String selectedKey) {
        for (ExtKeyValuePair choice : choices) {
            // Every entry is set, so only an entry whose key equals selectedKey stays marked, and
            // a null key marks none.
            choice.setSelected(choice.getKey().equals(selectedKey));
        }
    }
}
