/*
 * Declares the screen callbacks the step-one presenter drives: one-time setup of parameters and
 * views, and delivery of loaded country and city pages.
 */
package com.renvato.fantasy.fragments.account.infor.step1;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;

import java.util.List;

public interface IRegisterInforStep1View extends IBaseMvpView {

    void initParams();

    void initView();

    void displayCountries(List<CountryDetailResponse> countries);

    void displayCities(List<CityDetailResponse> cities);
}
