/*
 * Sends a forgot-password request for the given email as a multipart form with a single "email"
 * field, but only while a view is attached. The request runs through RxUtilities.async and its
 * subscription is held in mCompositeDisposable. The view's loading indicator is shown when the
 * call starts and hidden when it completes. On success the view shows a confirmation message, and
 * on error it shows the server's message.
 */
package com.renvato.fantasy.fragments.account.forgot_success;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

public class ForgotPasswordSuccessDataPresenter extends BaseDataPresenter<IForgotPasswordSuccessView>
    implements IForgotPasswordSuccessPresenter<IForgotPasswordSuccessView> {
  protected ForgotPasswordSuccessDataPresenter(AppComponent component) {
    super(component);
  }

  @Override
  public void forgotPassword(String email) {
    // With no attached view nothing is built or sent, so a call made after the view is gone is
    // silently dropped.
    getOptView()
        .doIfPresent(
            view -> {
              mCompositeDisposable.add(
                  RxUtilities.async(
                      view,
                      dataModule
                          .getApiService()
                          .forgotPassword(
                              new MultipartBody.Builder()
                                  .setType(MultipartBody.FORM)
                                  .addFormDataPart("email", email)
                                  .build()),
                      new ApiCallback<Object>() {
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
                          // view.onSuccess runs only from the OK action of this message, so the
                          // view's success handling waits until the user dismisses it.
                          view.showMessage(R.string.resend_forgot_success, R.string.ok, v -> view.onSuccess());
                        }

                        @Override
                        public void onError(String message) {
                          view.showMessage(message);
                        }
                      }));
            });
  }
}
