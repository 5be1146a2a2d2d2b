/*
 * Loads the transfer player list. Each getPlayers call, made only while a view is attached, builds
 * the same query as the draft list: season, league, page and fixed page size, optional position,
 * club and keyword filters, and a one-entry sort on value. The query is sent through
 * RxUtilities.async, and the lineup hooks from the base presenter are left empty here.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.PlayerListPresenter;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerListTransferPresenter extends PlayerListPresenter<IPlayerListTransferView> implements IPlayerListTransferPresenter<IPlayerListTransferView> {
    private Disposable disposableGetPlayers;

    public PlayerListTransferPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getPlayers(int seasonId, int leagueId, boolean asc, int page, String sortKey, String position, String clubId) {
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("season_id", String.valueOf(seasonId));
            params.put("league_id", String.valueOf(leagueId));
            params.put("page", String.valueOf(page));
            params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            if (!TextUtils.isEmpty(position)) {
                params.put("main_position", String.valueOf(position));
            }
            if (!TextUtils.isEmpty(clubId)) {
                params.put("real_club_id", String.valueOf(clubId));
            }
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonSort = new JSONObject();
                jsonSort.put("property", "value");
                jsonSort.put("direction", asc ? "asc" : "desc");
                jsonArray.put(jsonSort);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("sort", jsonArray.toString());
            if (!TextUtils.isEmpty(sortKey)) {
                params.put("keyword", sortKey);
            }
            // Removing the previous request from the composite also disposes it, so only the
            // latest page or filter delivers results to the view.
            if (disposableGetPlayers != null) {
                mCompositeDisposable.remove(disposableGetPlayers);
            }
            // No delay argument is passed here, unlike the draft list, and
            // PlayerListTransferCallback shows and hides the loading indicator itself.
            disposableGetPlayers = RxUtilities.async(view, dataModule.getApiService().getPlayerList(params), new PlayerListTransferCallback(this, view));
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }

    /**
     * Lineup data has no effect on the transfer list.
     */
    @Override
    protected void setLineup(LineupResponse lineup) {

    }

    @Override
    protected void completeLineupSuccess() {

    }
}
