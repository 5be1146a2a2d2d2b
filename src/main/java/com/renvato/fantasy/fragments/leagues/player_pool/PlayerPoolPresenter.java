/*
 * Loads seasons and pages of players for the player pool screen, and hands each result or error
 * message to the attached view. Both requests start only while a view is present. Both are
 * registered in the base presenter's composite disposable, so they end with it. Player requests
 * replace one another: the previous one is taken out of the composite before the next starts. On
 * completion the view's paging spinner is switched off.
 */
package com.renvato.fantasy.fragments.leagues.player_pool;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PlayerPoolPresenter extends BaseDataPresenter<IPlayerPoolView> implements IPlayerPoolPresenter<IPlayerPoolView> {
    /**
     * Only the latest list request is kept, so an older page can't land after a newer query.
     */
    private Disposable disposableGetPlayers;

    public PlayerPoolPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getSeasons() {
        // With no view attached nothing is requested. The seasons arrive as the data of a paging
        // response, and only that list reaches the view.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().getSeasons(), new ApiCallback<PagingResponse<SeasonResponse>>() {
                    @Override
                    public void onSuccess(PagingResponse<SeasonResponse> data) {
                        view.displaySeasons(data.getData());
                    }

                    @Override
                    public void onError(String errorMessage) {
                        view.showMessage(errorMessage);
                    }
                })));
    }

    @Override
    public void getPlayers(Map<String, String> query) {
        getOptView().doIfPresent(view -> {
            if (disposableGetPlayers != null) {
                // CompositeDisposable.remove also disposes the earlier request, so its callbacks
                // stop reaching the view once a new query starts.
                mCompositeDisposable.remove(disposableGetPlayers);
            }
            // The query map goes to the player list call as it is, so paging and filters are
            // whatever keys the caller put in it.
            disposableGetPlayers = RxUtilities.async(view, dataModule.getApiService().getPlayerList(query),
                    new ApiCallback<ExtPagingResponse<PlayerResponse>>() {
                        @Override
                        public void onComplete() {
                            view.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(ExtPagingResponse<PlayerResponse> data) {
                            view.displayPlayers(data.getData());
                        }

                        @Override
                        public void onError(String errorMessage) {
                            view.showMessage(errorMessage);
                        }
                    });
            // Added to the composite as well, so clearing the presenter also cancels a player
            // request still in flight.
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }
}
