package com.renvato.fantasy.fragments.more.profile.edit;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.UserProfileWrapper;
import com.renvato.models.responses.UserResponse;

import java.util.ArrayList;

/**
 * Edit-profile screen as its presenter drives it: the profile with its first choice pages, the
 * saved profile, and each page of countries, regions or clubs asked for.
 */
public interface IEditProfileView extends IBaseMvpView {
    void displayUser(UserProfileWrapper userProfileWrapper);

    void updateSuccessful(UserResponse userResponse);

    void getCountrySuccessful(ArrayList<ExtKeyValuePair> countries);

    void getCitiesSuccessful(ArrayList<ExtKeyValuePair> cities);

    void getClubSuccessful(ArrayList<ExtKeyValuePair> clubs);
}
