/*
 * View contract for the filter screen: on top of IBaseMvpView it receives the loaded club list for
 * display.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.filter;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.RealClubResponse;

import java.util.List;

public interface IFilterView extends IBaseMvpView {

    void displayClubs(List<RealClubResponse> clubResponses);
}
