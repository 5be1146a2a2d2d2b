/*
 * Sends a change-password request for the attached IChangePasswordView and maps the outcome onto
 * it. changePassword packs the passwords into a multipart form and hands it with an ApiCallback to
 * RxUtilities.async. Success, a wrong current password and any other error each go to a different
 * view call.
 */
package com.renvato.fantasy.fragments.more.profile.change;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

public class ChangePasswordDataPresenter extends BaseDataPresenter<IChangePasswordView> implements IChangePasswordPresenter<IChangePasswordView> {


    protected ChangePasswordDataPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void changePassword(final String oldPass, final String newPass) {
        getOptView().doIfPresent(view -> {
            // The new password fills both password and password_confirmation, so the form always
            // matches its own confirmation.
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("current_password", oldPass)
                    .addFormDataPart("password", newPass)
                    .addFormDataPart("password_confirmation", newPass).build();

            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().changePassword(multipartBody),
                    new ApiCallback<Object>() {
                        // No loading indicator is shown for this request.
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSuccess(Object response) {
                            view.changePasswordSuccessful();
                        }

                        @Override
                        public void onError(String error) {
                            // The error text is compared with the localized
                            // password_current_failure string; only an exact match goes to the
                            // field-level error.
                            if (error.equals(view.getAppActivity().getString(R.string.password_current_failure)))
                                view.displayCurrentPasswordError();
                            else
                                view.showMessage(error);
                        }
                    })
            );
        });
    }
}
