/*
 * Loads countries and cities for the first registration step, page by page, from the API service.
 * Each call builds a query map of page size, current page and an optional name filter, then
 * subscribes through RxUtilities.async. The subscription is added to mCompositeDisposable, and
 * results go to the view's display methods. The fragment owns the paging order: it calls
 * setPageIndex or incrementPage before getCountries, and the city counterparts before
 * getRegionsById.
 */
package com.renvato.fantasy.fragments.account.infor.step1;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.CityResponse;
import com.renvato.models.responses.CountryResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class RegisterInforStep1Presenter extends BaseDataPresenter<IRegisterInforStep1View> implements IRegisterInforStep1Presenter<IRegisterInforStep1View> {
    /**
     * One-based page counters, one for countries and one for cities; nothing here bounds them, so
     * the callers must reset them to 1 when a list starts over.
     */
    int page = 1, cityPage = 1;

    public RegisterInforStep1Presenter(AppComponent compositeComponent) {
        super(compositeComponent);
    }

    @Override
    public void getCountries(String query) {
        Map<String, String> map = new HashMap<>();
        map.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        // The counter is read when the request is built, so a later incrementPage does not change
        // a request that is already in flight.
        map.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(query)) {
            map.put("name", query);
        }

        // With no view attached, no request is made at all.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(
                view,
                dataModule.getApiService().getCountries(map),
                new ApiCallback<CountryResponse>() {
                    @Override
                    public void onStart() {
                        // The blocking loader appears only for the first page; later pages call
                        // showLoading(false), e.g. page 3 gives showLoading(false).
                        view.showLoading(page == 1);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(CountryResponse data) {
                        // A null response body is passed on as a null list rather than an empty
                        // one.
                        if (data == null) {
                            view.displayCountries(null);
                        } else {
                            view.displayCountries(data.getData());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void getRegionsById(Integer id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
        map.put("page", String.valueOf(cityPage));
        // String.valueOf on a null Integer yields the text "null", which is what gets sent as
        // country_id when no id is set.
        map.put("country_id", String.valueOf(id));
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(
                view,
                dataModule.getApiService().getCities(map),
                new ApiCallback<CityResponse>() {
                    @Override
                    public void onStart() {
                        // The condition uses cityPage, so only the first region page shows the
                        // blocking loader.
                        view.showLoading(cityPage == 1);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(CityResponse data) {
                        if (data == null) {
                            view.displayCities(null);
                        } else {
                            view.displayCities(data.getData());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void setPageIndex(int page) {
        this.page = page;
    }

    @Override
    public void incrementPage() {
        page++;
    }

    @Override
    public void setPageCityIndex(int page) {
        this.cityPage = page;
    }

    @Override
    public void incrementCityPage() {
        cityPage++;
    }
}
