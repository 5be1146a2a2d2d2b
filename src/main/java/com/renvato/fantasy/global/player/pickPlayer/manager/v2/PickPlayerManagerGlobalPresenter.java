/*
 * Runs the auto-pick and remove-auto-pick requests for the global manager screen and refreshes the
 * lineup afterwards. Each method chains the action call into a fetch of the global team lineup for
 * the same id. It subscribes through RxUtilities only while a view is attached and routes
 * progress, errors and the new lineup back to that view. The subscription is added to
 * mCompositeDisposable from the base presenter.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v2;

import com.zenvelio.interfaces.Optional;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.global.player.pickPlayer.manager.abs.BasePlayerManagerPresenter;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.Observable;

class PickPlayerManagerGlobalPresenter extends BasePlayerManagerPresenter<IPickPlayerManagerGlobalView>
        implements IPickPlayerManagerGlobalPresenter<IPickPlayerManagerGlobalView> {

    public PickPlayerManagerGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void autoPick(int leagueId) {
        // If the auto-pick response is not a success, the chain switches to an empty Observable,
        // so no lineup reaches onSuccess and the screen keeps its current one. On success, the
        // lineup is requested again with the same leagueId.
        Observable<BaseResponse<LineupResponse>> observable = dataModule.getApiService().autoPick(leagueId)
                .flatMap(baseResponse -> baseResponse.isSuccess() ? dataModule.getApiService().getGlobalTeamLineUp
                        (leagueId) : Observable.empty());

        // With no view attached, the observable is never subscribed.
        getOptView().doIfPresent(
                view -> mCompositeDisposable.add(RxUtilities.async(view, observable, new ApiCallback<LineupResponse>() {
                    @Override
                    public void onSuccess(LineupResponse result) {
                        // A null result is skipped, so getTeamLineUpSuccessful only ever receives
                        // a lineup.
                        Optional.from(result).doIfPresent(view::getTeamLineUpSuccessful);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onStart() {
                        // onStart and onComplete bracket the request with the loading indicator.
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }
                }))
        );
    }

    @Override
    public void removeAutoPick(int leagueId) {
        // Same flow as autoPick but through the removeAutoPick endpoint. A failed response again
        // leads to no lineup update.
        Observable<BaseResponse<LineupResponse>> observable = dataModule.getApiService().removeAutoPick(leagueId)
                .flatMap(baseResponse -> baseResponse.isSuccess() ? dataModule.getApiService().getGlobalTeamLineUp
                        (leagueId) : Observable.empty());

        getOptView().doIfPresent(
                view -> mCompositeDisposable.add(RxUtilities.async(view, observable, new ApiCallback<LineupResponse>() {
                    @Override
                    public void onSuccess(LineupResponse result) {
                        Optional.from(result).doIfPresent(view::getTeamLineUpSuccessful);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }
                }))
        );
    }
}
