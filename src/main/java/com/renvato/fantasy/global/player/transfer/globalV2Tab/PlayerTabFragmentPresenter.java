/*
 * Builds the query for one page of transfer-market players, calls the player-list API and hands
 * the result to the tab view. A single page counter moves forward after each successful response
 * and goes back to 1 through resetPage, so repeated loads step through the pages until a short
 * page ends paging. Only one request is tracked at a time: starting a new one removes the previous
 * one's disposable from the composite.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlayerTabFragmentPresenter extends BaseDataPresenter<IPlayerTabFragmentView> implements IPlayerTabFragmentPresenter<IPlayerTabFragmentView> {

    private Disposable disposableGetPlayers;



    /**
     * Next page to request, counting from 1; it moves forward after every successful response,
     * even one with no body.
     */
    int page = 1;

    public PlayerTabFragmentPresenter(@NonNull AppComponent appComponent) {
        super(appComponent);
    }


    @Override
    public void getPlayers(
            int tabId,
            @NonNull SeasonResponse season,
            @NonNull TeamResponse team,
            List<PlayerResponse> teamPlayer,
            Integer positionId,
            String searchQuery,
            String property,
            String direction
    ) {
        // Nothing is requested when no view is attached.
        getOptView().doIfPresent(e -> {
            // Sort goes out as a JSON array holding one object, such as
            // [{"property":"value","direction":"desc"}].
            JSONArray sortArr = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("property", property);
                jsonObject.put("direction", direction);
                sortArr.put(jsonObject);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            Map<String, String> params = new HashMap<>();
            params.put("sort", sortArr.toString());
            List<Integer> selectedIDs = new ArrayList<>();
            if (season.getId() != null) {
                params.put("season_id", String.valueOf(season.getId()));
            }

            if (team.getLeague() != null && team.getLeague().getId() != null) {
                params.put("league_id", String.valueOf(team.getLeague().getId()));
            }

            // A null or -1 position id means no position filter.
            if (positionId != null && positionId != -1) {
                params.put("main_position", String.valueOf(positionId));
            }

            // On position tabs the squad ids go out joined by commas as selected_player_id, e.g.
            // 12,40,7; the all tab sends none and instead flags owned players after the response.
            if (tabId != 0 && !CollectionUtils.isNullOrEmpty(teamPlayer)) {
                for (PlayerResponse player : teamPlayer) {
                    selectedIDs.add(player.getId());
                }
            }

            if (!CollectionUtils.isNullOrEmpty(selectedIDs)) {
                String selectedPlayerIDs = TextUtils.join(",", selectedIDs);
                params.put("selected_player_id", selectedPlayerIDs);
            }

            if (!TextUtils.isEmpty(searchQuery)) {
                params.put("keyword", searchQuery);
            }

            params.put("page", String.valueOf(page));
            params.put("action", "player_has_left_transfer");
            params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));

            // Removing the earlier request's disposable from the composite disposes it, so only
            // the newest request stays tracked.
            if (disposableGetPlayers != null) {
                mCompositeDisposable.remove(disposableGetPlayers);
            }
            disposableGetPlayers = RxUtilities.async(
                    e, dataModule.getApiService().getPlayerList(params),
                    new ApiCallback<ExtPagingResponse<PlayerResponse>>() {
                        @Override
                        public void onStart() {
                            // The full-screen loader appears only for page 1; later pages use just
                            // the list's paging indicator.
                            if(page == 1) {
                                e.showLoading(true);
                            }
                            e.showLoadingPagingListView(true);
                        }

                        @Override
                        public void onComplete() {
                            e.showLoading(false);
                            e.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(ExtPagingResponse<PlayerResponse> response) {

                            if (response != null && response.getData() != null) {

                                List<PlayerResponse> players = response.getData();

                                // On the all tab, each listed player whose id matches a squad
                                // member is flagged inTeamAlready, which hides the adapter's add
                                // icon.
                                if (tabId == 0 && !CollectionUtils.isNullOrEmpty(teamPlayer)) {
                                    // in tab all tab so set inTeamAlready for each player
                                    StreamSupport.stream(players)
                                            .forEach(
                                                    n -> n.setInTeamAlready(StreamSupport.stream(teamPlayer)
                                                            .anyMatch(d -> d.getId() == n.getId())));
                                }

                                // A page shorter than NUMBER_PER_PAGE counts as the last, so a
                                // full final page leads to one more request that comes back
                                // shorter or empty.
                                e.displayPlayers(players, response.getData().size() < ExtPagingListView.NUMBER_PER_PAGE);
                                e.displayStatistic(response.getStatistic());
                            }

                            incrementPage();
                        }

                        @Override
                        public void onError(String message) {
                            // Errors only show a message; the page counter stays put, so the next
                            // load asks for the same page again.
                            e.showMessage(message);
                        }
                    });

            mCompositeDisposable.add(disposableGetPlayers);
        });
    }

    @Override
    public void resetPage() {
        page = 1;
    }

    @Override
    public void incrementPage() {
        page++;
    }

}
