/*
 * Turns the two id arrays from TradeProposalFragment into one multipart form request and sends it
 * through the API service. Loading, errors and the created trade are reported back to the view.
 * Each id list travels as a JSON array string, and the subscription is kept in
 * mCompositeDisposable.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

import org.json.JSONArray;

/**
 * Sends a trade proposal: the own team offers its players for players of the other team.
 */
public class TradeProposalPresenter extends BaseDataPresenter<ITradeProposalView> implements ITradeProposalPresenter<ITradeProposalView> {

    protected TradeProposalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void makeProposal(int ownTeamId, int homeTeamId, int[] playerOwnTeam, int[] playerHomeTeam) {
        // Everything runs in the lambda given to doIfPresent, and the view it supplies is the
        // target of all four callbacks.
        getOptView().doIfPresent(view -> {
            // Ids become JSON array text: own ids 12 and 34 are sent as offer_player_ids
            // "[12,34]". The fragment checks both rows, so neither array is empty here.
            JSONArray offer = new JSONArray();
            for (int id : playerOwnTeam) offer.put(id);
            JSONArray request = new JSONArray();
            for (int id : playerHomeTeam) request.put(id);
            // team_id is the offering team and to_team_id the team asked, in the same order as the
            // method's arguments.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("team_id", String.valueOf(ownTeamId))
                    .addFormDataPart("to_team_id", String.valueOf(homeTeamId))
                    .addFormDataPart("offer_player_ids", offer.toString())
                    .addFormDataPart("request_player_ids", request.toString())
                    .build();
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().makeProposal(body), new ApiCallback<TradeResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(TradeResponse response) {
                    // On success, TradeProposalFragment broadcasts the trade events and closes.
                    view.submitSuccess(response);
                }

                @Override
                public void onError(String message) {
                    // The error path hides the loading indicator itself as well as showing the
                    // message, so it does not rely on onComplete.
                    view.showLoading(false);
                    view.showMessage(message);
                }
            }));
        });
    }
}
