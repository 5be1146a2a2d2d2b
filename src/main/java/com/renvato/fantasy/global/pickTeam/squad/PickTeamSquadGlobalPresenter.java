/*
 * Fetches a team's squad for one game week from the API with a server-side sort on total points.
 * It then reorders the players by main position and flags the first player of each position group
 * as a header before passing them to the view. The request runs asynchronously and is held in the
 * composite disposable, and the view gets loading, success and error callbacks.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamSquadResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PickTeamSquadGlobalPresenter extends BaseDataPresenter<IPickTeamSquadGlobalView> implements IPickTeamSquadGlobalPresenter<IPickTeamSquadGlobalView> {
    PickTeamSquadGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void loadTeamSquad(Integer teamId, Integer gameWeekId) {
        // Nothing is requested when no view is attached.
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            try {
                // The sort spec is a JSON array holding one object with property total_point and
                // direction asc, and it is sent in string form under the key soft.
                obj.put("property", "total_point");
                obj.put("direction", "asc");
                array.put(obj);
            } catch (JSONException e) {
                // A JSON failure is only printed; the request still goes out with whatever the
                // array holds.
                e.printStackTrace();
            }
            params.put("soft", array.toString());
            // String.valueOf on a null Integer yields the text null rather than failing.
            params.put("real_round_id", String.valueOf(gameWeekId));

            // softPlayers runs on the response before any callback sees it, and the disposable is
            // added to mCompositeDisposable.
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getGlobalSquad(teamId, params).map(this::softPlayers),
                    new ApiCallback<TeamSquadResponse>() {
                        @Override
                        public void onStart() {
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }

                        @Override
                        public void onSuccess(TeamSquadResponse data) {
                            // Receives players already reordered by softPlayers.
                            view.displaySquad(data.getPlayers());
                        }

                        @Override
                        public void onError(String message) {
                            // Errors reach the view only as a message.
                            view.showMessage(message);
                        }
                    }));
        });
    }

    /**
     * Sorts players by main position, highest first, and marks the first player of each position
     * as a header. For example, positions 1,3,3,2 become 3,3,2,1, with headers on the first 3, on
     * the 2 and on the 1. Failed or empty responses are returned untouched.
     */
    private BaseResponse<TeamSquadResponse> softPlayers(BaseResponse<TeamSquadResponse> response) {
        if (response != null && response.isSuccess() && !CollectionUtils.isNullOrEmpty(response.getResponse().getPlayers())) {
            final List<PlayerResponse> lstPlayers = response.getResponse().getPlayers();
            if (CollectionUtils.isNullOrEmpty(lstPlayers)) {
                return response;
            }
            List<PlayerResponse> lstPlyNew = StreamSupport.stream(lstPlayers)
                    .sorted((ply1, ply2) -> Integer.compare(ply2.getMainPosition(), ply1.getMainPosition()))
                    .collect(Collectors.toList());
            // The tracker starts at 0, so a leading group whose main position is 0 gets no header.
            int position = 0;
            for (PlayerResponse ply : lstPlyNew) {
                if (position != ply.getMainPosition()) {
                    position = ply.getMainPosition();
                    // Only ever sets the flag; players that do not start a group keep whatever
                    // header value they arrived with.
                    ply.setHeader(true);
                }
            }
            // The sorted copy replaces the list inside the response, and the same response object
            // is returned.
            response.getResponse().setPlayers(lstPlyNew);
        }
        return response;
    }
}
