/*
 * Presenter contract for the registration information screen. getUserInformation loads the current
 * profile, which updateInformation needs before it can submit the chosen country, city and club.
 */
package com.renvato.fantasy.fragments.account.infor;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.ClubDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;

public interface IRegisterInformationPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
  void updateInformation(
      CountryDetailResponse selectCountry,
      CityDetailResponse selectCity,
      ClubDetailResponse selectClub);

  void getUserInformation();
}
