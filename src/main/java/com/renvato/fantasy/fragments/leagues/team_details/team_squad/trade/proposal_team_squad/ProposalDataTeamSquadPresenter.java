/*
 * Fetches a team squad in trade mode for the attached view and pushes the result back through the
 * view callbacks. getLineup builds a query map with a JSON sort clause and a fixed mode,
 * subscribes to the API call through RxUtilities.async, and tracks the subscription in the shared
 * composite disposable. Nothing is requested when no view is attached.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TeamSquadResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProposalDataTeamSquadPresenter extends BaseDataPresenter<IProposalTeamSquadView>
        implements IProposalTeamSquadPresenter<IProposalTeamSquadView> {

    protected ProposalDataTeamSquadPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getLineup(Integer attachUserId, String headerSelected, String value) {
        // The request is only made while a view is attached; otherwise the call is dropped without
        // any callback.
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject data = new JSONObject();
                data.put("property", headerSelected);
                data.put("direction", value);
                jsonArray.put(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The array is empty only if building the sort object threw, and then the sort
            // parameter is left out rather than sent as an empty list.
            if (jsonArray.length() > 0) {
                params.put("sort", jsonArray.toString());
            }
            params.put("mode", "trade");
            // The page argument is always 0, and the subscription goes into mCompositeDisposable
            // so it can be disposed along with the presenter's other requests.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeamSquad(attachUserId, params, 0), new ApiCallback<TeamSquadResponse>() {
                @Override
                public void onComplete() {
                    view.stopLoading();
                }

                @Override
                public void onSuccess(TeamSquadResponse percentageResponse) {
                    view.displayPlayers(percentageResponse.getPlayers());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }
}
