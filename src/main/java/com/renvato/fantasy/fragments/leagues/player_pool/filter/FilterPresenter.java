/*
 * Loads the real clubs for the filter screen and hands them to the view. getRealClubs does work
 * only while a view is attached. It passes the API call to RxUtilities.async with a callback that
 * turns the loading indicator on and off around the request. The callback then shows either the
 * club list or the error text. The subscription is added to mCompositeDisposable.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.filter;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.RealClubResponse;
import com.renvato.utilities.RxUtilities;

public class FilterPresenter extends BaseDataPresenter<IFilterView> implements IFilterPresenter<IFilterView> {
    public FilterPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getRealClubs() {
        // With no view present nothing is requested, and the callback always uses the view
        // captured here.
        getOptView().doIfPresent(view -> (mCompositeDisposable).add(RxUtilities.async(view,
                dataModule.getApiService().getRealClubs(), new ApiCallback<PagingResponse<RealClubResponse>>() {

                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(PagingResponse<RealClubResponse> data) {
                        // Only the data list of the paging response reaches the view; its other
                        // paging fields are dropped.
                        view.displayClubs(data.getData());
                    }

                    @Override
                    public void onError(String errorMessage) {
                        view.showMessage(errorMessage);
                    }
                }
        )));
    }
}
