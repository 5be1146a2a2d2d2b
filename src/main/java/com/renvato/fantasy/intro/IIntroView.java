/*
 * Callbacks the intro presenter calls on its view: the result or failure of loading the intro, and
 * the two screens the user can be sent to afterwards.
 */
package com.renvato.fantasy.intro;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.attachment.AttachmentResponse;

import java.util.List;

public interface IIntroView extends IBaseMvpView {

    void onGetIntroFailed(String msg);

    void onSuccess(Boolean active, List<AttachmentResponse> images);

    void updateProfile();

    void goHome();
}
