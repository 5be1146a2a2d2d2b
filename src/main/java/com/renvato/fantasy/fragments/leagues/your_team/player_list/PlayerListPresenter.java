/*
 * Runs the two lineup API calls for a player list and passes their results to subclasses through
 * setLineup and completeLineupSuccess. Each call starts only when a view is present, and its
 * subscription is added to mCompositeDisposable. Errors go to the view's showMessage, and
 * onComplete hides the loading indicator.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

public abstract class PlayerListPresenter<V extends IPlayerListView> extends BaseDataPresenter<V> implements IPlayerListPresenter<V> {

    public PlayerListPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getLineup(int lineupId) {
        // Unlike completeLineup, this callback does not override onStart to call
        // showLoading(true), but it still hides loading on completion.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getLineup(lineupId), new ApiCallback<LineupResponse>() {
            @Override
            public void onSuccess(LineupResponse lineupResponse) {
                setLineup(lineupResponse);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }
        })));
    }

    @Override
    public void completeLineup(int lineupId) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().completeLineup(lineupId), new ApiCallback<Object>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onSuccess(Object object) {
                completeLineupSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }
        })));
    }

    /**
     * Called with no arguments after the complete request succeeds; the response body is
     * discarded.
     */
    protected abstract void completeLineupSuccess();

    /**
     * Receives the fetched lineup on success; the presenter itself keeps no copy of it.
     */
    protected abstract void setLineup(LineupResponse lineupResponse);
}
