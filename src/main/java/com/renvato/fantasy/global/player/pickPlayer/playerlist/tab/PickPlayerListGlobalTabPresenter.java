/*
 * Builds the query map for one page of players and runs the request asynchronously, passing each
 * page and its statistic to the view. Requests are made only while a view is attached. A request
 * for page 1 disposes of the most recent earlier request, so its results cannot land in a freshly
 * cleared list.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.tab;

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

public class PickPlayerListGlobalTabPresenter extends BaseDataPresenter<IPickPlayerListGlobalTabView> implements IPickPlayerListGlobalTabPresenter<IPickPlayerListGlobalTabView> {
    private Disposable disposableGetPlayers;

    public PickPlayerListGlobalTabPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void loadPlayers(int teamId, int seasonId, int leagueId, int page, boolean sortDesc, String position, String keyword, String clubId) {
        // With no view attached the request is skipped entirely, so nothing is sent or shown.
        getOptView().doIfPresent(view -> {
            final Map<String, String> options = new HashMap<>();
            options.put("season_id", String.valueOf(seasonId));
            options.put("team_id", String.valueOf(teamId));
            options.put("league_id", String.valueOf(leagueId));
            options.put("page", String.valueOf(page));
            options.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            // TextUtils.isEmpty is true for both null and "", so an unset position, club or
            // keyword is left out of the query instead of being sent empty.
            if (!TextUtils.isEmpty(position)) {
                options.put("main_position", position);
            }
            if (!TextUtils.isEmpty(clubId)) {
                options.put("real_club_id", clubId);
            }

            // With sortDesc true the value sent is [{"property":"value","direction":"desc"}]; if a
            // JSONException were thrown it is only logged and the empty array is sent as [].
            final JSONArray sortJsonArray = new JSONArray();
            try {
                final JSONObject sortParam = new JSONObject();
                sortParam.put("property", "value");
                sortParam.put("direction", sortDesc ? "desc" : "asc");

                sortJsonArray.put(sortParam);
            } catch (JSONException throwable) {
                throwable.printStackTrace();
            }
            options.put("sort", sortJsonArray.toString());
            if (!TextUtils.isEmpty(keyword)) {
                options.put("keyword", keyword);
            }

            // a new first page replaces any pending request
            if (disposableGetPlayers != null && page == 1) {
                // CompositeDisposable.remove also disposes, so the earlier request's callbacks
                // stop; later pages cancel nothing, letting load-more requests run alongside.
                mCompositeDisposable.remove(disposableGetPlayers);
            }

            // The field holds only the latest request, so only that one can be cancelled by the
            // next page-1 load.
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
                public void onSuccess(ExtPagingResponse<PlayerResponse> res) {
                    // The view appends the data, and the statistic is passed on to update the tab
                    // counters.
                    view.displayPlayers(res.getData());
                    view.displayStatistic(res.getStatistic());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }
}
