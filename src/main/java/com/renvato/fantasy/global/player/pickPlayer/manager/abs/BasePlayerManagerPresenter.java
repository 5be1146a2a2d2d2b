/*
 * Fetches a team's global lineup for any view extending IBasePlayerManagerView. It toggles the
 * loading indicator around the call and routes the result to getTeamLineUpSuccessful or the error
 * text to showMessage.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.abs;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

public abstract class BasePlayerManagerPresenter<V extends IBasePlayerManagerView>
        extends BaseDataPresenter<V>
        implements IBasePlayerManagerPresenter<V> {
    public BasePlayerManagerPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeamLineUp(int teamId) {
        // Does nothing when no view is attached. The view captured here is the one every callback
        // below uses, even if they fire later.
        getOptView().doIfPresent(view -> {
            // Adding the subscription to mCompositeDisposable means disposing that composite
            // cancels this request too.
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
