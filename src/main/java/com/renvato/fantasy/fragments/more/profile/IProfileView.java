/*
 * View contract that adds one callback, displayUser, for showing a loaded UserResponse.
 */
package com.renvato.fantasy.fragments.more.profile;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.UserResponse;

public interface IProfileView extends IBaseMvpView {

    void displayUser(UserResponse userResponse);
}
