/*
 * Fetches the real rounds from the API and tells the league view whether a league may be created,
 * based on how many entries come back. The request is made only while a view is attached. Loading
 * is shown from start to completion, and errors are passed to the view as a message. The
 * subscription is added to the shared composite disposable.
 */
package com.renvato.fantasy.fragments.leagues;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

public class LeagueDataPresenter extends BaseDataPresenter<ILeagueView> implements ILeaguePresenter<ILeagueView> {

    protected LeagueDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void checkRealLeagues() {
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getRealRounds(), new ApiCallback<PagingResponse<LeagueResponse>>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(PagingResponse<LeagueResponse> response) {
                    if (response != null && response.getData() != null) {
                        // Six or more entries allow creation: for example, 7 entries gives
                        // doCreateLeague(true, 7) and 5 entries gives doCreateLeague(false, 5).
                        view.doCreateLeague(response.getData().size() >= 6, response.getData().size());
                    } else {
                        // A null response or a null data list counts as zero entries, so creation
                        // is refused.
                        view.doCreateLeague(false, 0);
                    }
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }
}
