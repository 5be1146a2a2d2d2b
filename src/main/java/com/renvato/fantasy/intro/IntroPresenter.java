/*
 * Loads intro content from the API and picks the next screen, acting only while a view is
 * attached. getIntroInfo runs the request through RxUtilities.async, shows loading on start and
 * hides it on completion. It adds the subscription to mCompositeDisposable, which comes from the
 * base presenter. checkRegisterState runs a profile check against the app context and calls one of
 * the view's two navigation callbacks.
 */
package com.renvato.fantasy.intro;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.intro.IntroResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.RxUtilities;

public class IntroPresenter extends BaseDataPresenter<IIntroView> implements IIntroPresenter<IIntroView> {

    public IntroPresenter(AppComponent dataComponent) {
        super(dataComponent);
    }

    @Override
    public void getIntroInfo() {
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getIntro(),
                    new ApiCallback<IntroResponse>() {
                        @Override
                        public void onStart() {
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }

                        @Override
                        public void onSuccess(IntroResponse introResponse) {
                            // A null response is passed on as inactive with null images, and the
                            // fragment then goes to the registration check.
                            view.onSuccess(introResponse != null && introResponse.getActive(), introResponse != null ? introResponse.getImages() : null);
                        }

                        @Override
                        public void onError(String msg) {
                            view.onGetIntroFailed(msg);
                        }
                    }
            ));
        });
    }

    @Override
    public void checkRegisterState() {
        getOptView().doIfPresent(view -> {
            // A true result from the check calls goHome and a false result calls updateProfile;
            // the context is read through the view's activity.
            if (AppUtilities.checkNeedToUpdateProfile(view.getAppActivity().getAppContext()))
                view.goHome();
            else
                view.updateProfile();
        });
    }
}
