/*
 * Contract that the city picker view offers its presenter: loading state, city lists and messages,
 * plus chained setters for the country and callbacks. It is also a fragment lifecycle provider, so
 * the presenter can bind its requests to view teardown.
 */
package com.renvato.fantasy.fragments.account.infor.region;

import android.app.Dialog;

import com.renvato.models.responses.CityDetailResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import java8.util.function.BiConsumer;
import java8.util.function.Consumer;

public interface IRegionBottomSheetView extends LifecycleProvider<FragmentEvent> {
    void showLoading(boolean loading);

    IRegionBottomSheetView setCountryId(int countryId);

    void displayCities(List<CityDetailResponse> cities);

    IRegionBottomSheetView setOnSkipListener(Consumer<Boolean> doSkipListener);

    IRegionBottomSheetView setOnSelectedListener(BiConsumer<Dialog, CityDetailResponse> doSelectedListener);

    void showMessage(int messageId);
}
