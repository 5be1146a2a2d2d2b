/*
 * Loads a team's squad for one round, sorted by one column and direction, and hands the result to
 * the attached view. getTeamSquad builds a one-entry JSON sort array and passes it as the "sort"
 * option to the API call. The subscription is tracked in the base presenter's
 * mCompositeDisposable. Nothing is requested when no view is attached.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad;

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

public class TeamSquadPresenter extends BaseDataPresenter<ITeamSquadView> implements ITeamSquadPresenter<ITeamSquadView> {
    public TeamSquadPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getTeamSquad(Integer teamId, String sortByColumn, String sortByValue, int round) {
        getOptView().doIfPresent(view -> {
            Map<String, String> options = new HashMap<>();

            JSONArray sortArray = new JSONArray();
            // Example: sortByColumn "points" and sortByValue "desc" give a sort value holding one
            // object with property points and direction desc.
            try {
                JSONObject orderProperty = new JSONObject();
                orderProperty.put("property", sortByColumn);
                orderProperty.put("direction", sortByValue);
                sortArray.put(orderProperty);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The array is empty only when the try block failed before adding the object, and then
            // the sort option is left out of the request.
            if (sortArray.length() > 0) {
                options.put("sort", sortArray.toString());
            }

            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeamSquad(teamId, options, round), new ApiCallback<TeamSquadResponse>() {
                @Override
                public void onSuccess(TeamSquadResponse rp) {
                    // On success the view receives the league's gameplay option first, then the
                    // squad, then handleAction, in that order.
                    view.displayViews(rp.getLeague().getGameplayOption());
                    view.displayTeamSquad(rp);
                    view.handleAction();
                }

                @Override
                public void onError(String msg) {
                    view.showMessage(msg);
                }
            }));
        });
    }
}
