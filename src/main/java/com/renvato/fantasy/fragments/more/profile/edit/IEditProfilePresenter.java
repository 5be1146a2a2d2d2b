package com.renvato.fantasy.fragments.more.profile.edit;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairServiceDialogFragment;
import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.requests.ProfileRequest;

/**
 * Edit-profile presenter. A picker dialog given to the list calls gets each page appended; null
 * gives the page to the view only.
 */
public interface IEditProfilePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getProfile();

    void updateProfile(ProfileRequest request);

    void getCountry(int page, String query, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment);

    void getCities(String countryId, String query, int page, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment);

    void getClub(int page, ExtKeyValuePairServiceDialogFragment<ExtKeyValuePair> fragment);
}
