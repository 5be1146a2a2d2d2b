/*
 * Builds the query for one page of the player list, calls the player-list API asynchronously and
 * feeds the result back to the attached view. Each request is added to the base class's composite
 * disposable. The handle of the latest one is kept so that a new first-page query can cancel it.
 * The lineup methods required by the interface do nothing here.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v1;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PickPlayerListGlobalPresenter extends BaseDataPresenter<IPickPlayerListGlobalView> implements IPickPlayerListGlobalPresenter<IPickPlayerListGlobalView> {

    private Disposable disposableGetPlayers;

    PickPlayerListGlobalPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getPlayersList(int teamId, int seasonId, int leagueId, int page, boolean descending, String position, String keyword, String clubId) {

        // Runs only while a view is attached; with no view, no request is made and nothing is
        // shown.
        getOptView().doIfPresent(view -> {
            Map<String, String> options = new HashMap<>();
            options.put("season_id", String.valueOf(seasonId));
            options.put("team_id", String.valueOf(teamId));
            options.put("league_id", String.valueOf(leagueId));
            options.put("page", String.valueOf(page));
            options.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            // Empty or null position, club and keyword values are left out of the query rather
            // than sent as empty strings.
            if (!TextUtils.isEmpty(position))
                options.put("main_position", position);

            if (!TextUtils.isEmpty(clubId))
                options.put("real_club_id", clubId);


            // The sort goes out as a JSON array string holding one object on the value property;
            // descending true gives direction desc, false gives asc.
            JSONArray sort = new JSONArray();

            try {
                JSONObject tempSort = new JSONObject();
                tempSort.put("property", "value");
                tempSort.put("direction", descending ? "desc" : "asc");
                sort.put(tempSort);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            options.put("sort", sort.toString());

            if (!TextUtils.isEmpty(keyword))
                options.put("keyword", keyword);

            // a new first page replaces any pending request
            if (disposableGetPlayers != null && page == 1)
                mCompositeDisposable.remove(disposableGetPlayers);
            // The start and complete callbacks toggle the paging spinner, a success shows the
            // page's players and then its statistics, and an error is shown as a message.
            disposableGetPlayers = RxUtilities.async(view, dataModule.getApiService().getPlayerList(options), new ApiCallback<ExtPagingResponse<PlayerResponse>>() {

                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(ExtPagingResponse<PlayerResponse> response) {
                    view.displayPlayers(response.getData());
                    view.displayStatistic(response.getStatistic());
                }

                @Override
                public void onError(String error) {
                    view.showMessage(error);
                }
            });
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }

    @Override
    public void getLineup(int teamId) {

    }

    @Override
    public void completeLineup(int teamId) {

    }
}
