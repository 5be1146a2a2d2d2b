/*
 * Loads the current user's profile from the API service and pushes the result or error to the
 * attached IProfileView. getProfile hands the request and an ApiCallback to RxUtilities.async, and
 * the callback turns the view's loading indicator on at start and off at completion.
 */
package com.renvato.fantasy.fragments.more.profile;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.UserResponse;
import com.renvato.utilities.RxUtilities;

public class ProfileDataPresenter extends BaseDataPresenter<IProfileView> implements IProfilePresenter<IProfileView> {

    protected ProfileDataPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getProfile() {
        // Work starts only through doIfPresent, so every callback below targets the view captured
        // here; the returned subscription goes into mCompositeDisposable with the presenter's
        // other work.
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(
                        RxUtilities.async(
                                view,
                                dataModule.getApiService().getProfile(),
                                new ApiCallback<UserResponse>() {
                                    @Override
                                    public void onStart() {
                                        view.showLoading(true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        view.showLoading(false);
                                    }

                                    @Override
                                    public void onSuccess(UserResponse userResponse) {
                                        view.displayUser(userResponse);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // Errors arrive as display text and are shown unchanged.
                                        view.showMessage(error);
                                    }
                                })));
    }
}
