/*
 * Contract for loading a country's cities page by page, with search filtering and teardown.
 */
package com.renvato.fantasy.fragments.account.infor.region;

public interface IRegionBottomSheetPresenter {
    void getRegionsById(Integer countryId, String query);
    void setPageCityIndex(int pageIndex);
    void incrementCityPage();
    void onDestroyView();
}
