/*
 * Loads a team's lineup from the API service for the attached view and shows a loading indicator
 * from onStart until onComplete. A successful response is split into team state, players and
 * statistics for the view. Errors are shown as a message.
 */
package com.renvato.fantasy.fragments.leagues.team_preview;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

public class LineupPreviewDataPresenter extends BaseDataPresenter <ILineupPreviewView>
    implements ITeamPreviewPresenter<ILineupPreviewView> {


/**
 * The constructor is protected, so only this package or a subclass can create the presenter.
 */
protected LineupPreviewDataPresenter(AppComponent appComponent) {
  super(appComponent);
}

@Override
public void getLineup(int teamId) {
  // Without an attached view, no request is made and nothing is added to the composite.
  getOptView().doIfPresent(view -> {
    mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getLineup(teamId),
        new ApiCallback<LineupResponse>() {
          @Override
          public void onStart() {
            view.showLoading(true);
          }

          @Override
          public void onComplete() {
            view.showLoading(false);
          }
          @Override
          public void onSuccess(LineupResponse response) {
            // The three parts of one response reach the view in this order: team, then players,
            // then statistics.
            view.displayTeamState(response.getTeam());
            view.displayLineupPlayers(response.getPlayers());
            view.displayStatistic(response.getStatistic());
          }
          @Override
          public void onError(String errorMsg) {
            view.showMessage(errorMsg);
          }
        }));
  });
}
}
