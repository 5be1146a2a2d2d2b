/*
 * Fetches one page of cities for a country from the API service and hands them to the view. Paging
 * state lives in cityPage, which the view resets to 1 or increments before calling getRegionsById.
 * A page of 1 means a fresh list, so any pending request is cleared first. Each request is bound
 * to the view's DESTROY_VIEW event and is also tracked in a CompositeDisposable that onDestroyView
 * disposes.
 */
package com.renvato.fantasy.fragments.account.infor.region;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.interactors.IDataModule;
import com.renvato.models.BaseResponse;
import com.renvato.models.responses.CityResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegionBottomPresenter implements IRegionBottomSheetPresenter {
    private final IRegionBottomSheetView view;

    /**
     * One-based page number sent as the "page" parameter; it changes only through setPageCityIndex
     * and incrementCityPage.
     */
    private int cityPage = 1;

    @Inject
    protected IDataModule dataModule;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public RegionBottomPresenter(IRegionBottomSheetView view, AppComponent component) {
        // Injection runs first so dataModule is set before any request is built.
        component.inject(this);
        this.view = view;
    }


    /**
     * Set the city page index
     *
     * @param page - page number
     */
    @Override
    public void setPageCityIndex(int page) {
        cityPage = page;
    }

    @Override
    public void getRegionsById(final Integer countryId, String queryString) {
        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string; for example, country 5 on page 2 gives page=2 and
        // country_id=5, and name is added only for a non-empty query.
        params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        params.put("page", String.valueOf(cityPage));
        params.put("country_id", String.valueOf(countryId));
        if (!TextUtils.isEmpty(queryString)) params.put("name", queryString);

        // A first page starts a new list, so a request still pending for the old one is dropped.
        if (cityPage == 1) mCompositeDisposable.clear();
        Optional.from(view).doIfPresent(v -> {
            // The loading indicator is requested only for a first page; later pages pass false.
            v.showLoading(cityPage == 1);
            mCompositeDisposable.add(dataModule.getApiService()
                .getCities(params)
                .compose(v.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse<CityResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CityResponse> baseResponse) {
                        Optional.from(baseResponse).doIfPresent(e -> {
                            if (e.isSuccess()) {
                                // A successful response with no body still reaches the view, as a
                                // null list.
                                if (e.getResponse() == null) v.displayCities(null);
                                else v.displayCities(e.getResponse().getData());
                            } else v.showMessage(R.string.unknown_error);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete is not called, so showLoading(false) is not
                        // sent for a failed request.
                        v.showMessage(R.string.unknown_error);
                    }

                    @Override
                    public void onComplete() {
                        v.showLoading(false);
                    }
                }));
        });
    }

    @Override
    public void onDestroyView() {
        // Once disposed, the container disposes anything added later at once, so requests made
        // after this point never deliver.
        if (!mCompositeDisposable.isDisposed()) mCompositeDisposable.dispose();
    }


    @Override
    public void incrementCityPage() {
        // Called before a load-more request so the next call fetches the following page.
        ++cityPage;
    }
}
