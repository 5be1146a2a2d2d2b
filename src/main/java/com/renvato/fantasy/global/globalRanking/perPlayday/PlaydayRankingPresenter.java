/*
 * Loads the list of rounds for a team from the API and passes the result to the attached view.
 * getAllGameWeek does nothing when no view is attached. Otherwise it runs the call through the
 * async helper, shows the loading indicator at the start, and hides it again before passing on
 * either the list or the error message.
 */
package com.renvato.fantasy.global.globalRanking.perPlayday;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.utilities.RxUtilities;

import java.util.List;

public class PlaydayRankingPresenter extends BaseDataPresenter<IPlaydayRankingView>
        implements IPlaydayRankingPresenter<IPlaydayRankingView> {

    public PlaydayRankingPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getAllGameWeek(Integer teamId) {
        // The subscription is added to the shared composite disposable so that it can be disposed
        // together with the presenter's other calls. The callbacks use the view captured here, not
        // whichever view is attached when they run.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(
                RxUtilities.async(view, dataModule.getApiService().getGlobalGameWeek(teamId),
                        new ApiCallback<List<GameWeekResponse>>() {

                            @Override
                            public void onStart() {
                                view.showLoading(true);
                            }

                            @Override
                            public void onSuccess(List<GameWeekResponse> response) {
                                view.showLoading(false);
                                view.onGetGameWeekSuccess(response);
                            }

                            @Override
                            public void onError(String error) {
                                view.showLoading(false);
                                view.onGetGameWeekFailed(error);
                            }
                        })));
    }
}
