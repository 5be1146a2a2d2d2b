/*
 * Package-private presenter for the v1 manager screen. It loads a team's global lineup, shows
 * loading around the call, and passes the result or the error message to the view.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v1;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

class PickPlayerManagerGlobalPresenter extends BaseDataPresenter<IPickPlayerManagerGlobalView>
        implements IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView> {

    PickPlayerManagerGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeamLineUp(int teamId) {
        // Skipped when no view is attached. The callbacks use the view captured at the start, even
        // if they fire later.
        getOptView().doIfPresent(view -> {
            // Kept in mCompositeDisposable, so disposing that composite cancels the request.
            mCompositeDisposable.add(RxUtilities.async(
                    view,
                    dataModule.getApiService().getGlobalTeamLineUp(teamId),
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
                        public void onSuccess(LineupResponse lineupResponse) {
                            // Hands the lineup to the fragment, which fills both pages and the
                            // deadline labels.
                            view.getTeamLineUpSuccessful(lineupResponse);
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    }
            ));
        });
    }
}
