/*
 * View callbacks for a successful password change and a rejected current password.
 */
package com.renvato.fantasy.fragments.more.profile.change;

import com.renvato.common.views.IBaseMvpView;

public interface IChangePasswordView extends IBaseMvpView {

    void changePasswordSuccessful();

    void displayCurrentPasswordError();
}
