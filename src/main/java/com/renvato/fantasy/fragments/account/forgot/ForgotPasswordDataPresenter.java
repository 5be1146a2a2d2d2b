/*
 * Sends a password reset request for an email address and reports its progress and result to the
 * attached forgot-password view. The email goes to the data module's API service as a multipart
 * form, and the resulting subscription is added to the presenter's composite disposable.
 */
package com.renvato.fantasy.fragments.account.forgot;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

public class ForgotPasswordDataPresenter extends BaseDataPresenter<IForgotPasswordView>
        implements IForgotPasswordPresenter<IForgotPasswordView> {
    protected ForgotPasswordDataPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void forgotPassword(String email) {
        // Nothing is sent when no view is present. The callbacks use the view captured at call
        // time: loading shows on start and hides on complete, success passes the original email
        // back, and errors surface as a message.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(
                RxUtilities.async(view, dataModule.getApiService().forgotPassword(
                        new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("email", email)
                                .build()), new ApiCallback<Object>() {
                            @Override
                            public void onStart() {
                                view.showLoading(true);
                            }

                            @Override
                            public void onComplete() {
                                view.showLoading(false);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                view.onSuccess(email);
                            }

                            @Override
                            public void onError(String message) {
                                view.showMessage(message);
                            }
                        })
        ));
    }
}
