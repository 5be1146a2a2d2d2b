/*
 * Fetches one player's details from the API service for the attached view. It turns the view's
 * loading state on when the call starts and off when it completes, and hands the view either the
 * player or the error message.
 */
package com.renvato.fantasy.fragments.leagues.player_details;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.RxUtilities;

public class PlayerDetailPresenter extends BaseDataPresenter<IPlayerDetailView> implements IPlayerDetailPresenter<IPlayerDetailView> {

    public PlayerDetailPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getPlayer(int playerId) {
        // Does nothing when no view is attached. The subscription is kept in mCompositeDisposable
        // with the presenter's other subscriptions.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().getPlayerDetail(playerId), new ApiCallback<PlayerResponse>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(PlayerResponse player) {
                        view.displayPlayer(player);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        view.showMessage(errorMessage);
                    }
                })));
    }
}
