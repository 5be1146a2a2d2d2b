/*
 * Fetches one team's statistics from the API service and routes the result to the attached view.
 * On success the whole response goes to displayTeamStatistic. On failure the paging loader is
 * turned off and the error text is shown.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_statistics;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TeamStatisticResponse;
import com.renvato.utilities.RxUtilities;

public class TeamStatisticPresenter extends BaseDataPresenter <ITeamStatisticView>
    implements ITeamStatisticPresenter<ITeamStatisticView> {

  public TeamStatisticPresenter(AppComponent appComponent) {
    super(appComponent);
  }

  @Override
  public void getTeamStatistic(int teamId) {
    // Runs only while a view is attached; with none, no request is started and nothing is added to
    // the composite.
    getOptView().doIfPresent(view -> {
      mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeamStatistic(teamId),
          new ApiCallback<TeamStatisticResponse>() {
            @Override
            public void onSuccess(TeamStatisticResponse response) {
              view.displayTeamStatistic(response);
            }
            @Override
            public void onError(String errorMsg) {
              view.showLoadingPagingListView(false);
              view.showMessage(errorMsg);
            }
          }));
    });
  }
}
