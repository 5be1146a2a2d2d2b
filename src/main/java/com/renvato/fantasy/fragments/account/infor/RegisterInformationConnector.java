/*
 * Callbacks a host implements to collect the chosen club, region and country, report whether all
 * three are set, and move on by skipping ahead or completing.
 */
package com.renvato.fantasy.fragments.account.infor;

import com.renvato.models.responses.CityDetailResponse;
import com.renvato.models.responses.ClubDetailResponse;
import com.renvato.models.responses.CountryDetailResponse;

public interface RegisterInformationConnector {
  void setClub(ClubDetailResponse club);

  void setRegion(CityDetailResponse region);

  void setCountry(CountryDetailResponse country);

  boolean isCheckComplete();

  void doComplete();

  void doSkip();
}
