/*
 * Fetches a list of teams for an id and pushes it to the attached choose-a-team view. It shows a
 * paging loader while the request runs and a message if the request fails.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

public class ChooseATeamDataPresenter extends BaseDataPresenter<IChooseATeamView> implements IChooseATeamPresenter<IChooseATeamView> {

    protected ChooseATeamDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeams(int id) {
        // Does nothing when no view is attached. The subscription is added to mCompositeDisposable
        // so it can be disposed along with the presenter, and every callback writes to the view
        // captured here.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeams(id), new ApiCallback<PagingResponse<TeamResponse>>() {
            @Override
            public void onStart() {
                view.showLoadingPagingListView(true);
            }

            @Override
            public void onComplete() {
                view.showLoadingPagingListView(false);
            }

            @Override
            public void onSuccess(PagingResponse<TeamResponse> response) {
                view.displayTeams(response.getData());
            }

            @Override
            public void onError(String error) {
                view.showMessage(error);
            }
        })));
    }
}
