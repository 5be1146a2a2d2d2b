/*
 * View callbacks for showing the loaded user and completing logout.
 */
package com.renvato.fantasy.fragments.more;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.UserResponse;

public interface IMoreView extends IBaseMvpView {
    void logout();
    void displayUser(UserResponse user);
}
