/*
 * Builds a query for one page of players from the filter arguments, sends it through the API
 * service and passes the result to the view. The callbacks turn the paging list's loading
 * indicator on and off, show the players on success and show the message on error. Only the latest
 * player request is tracked: each call takes the previous subscription out of the shared composite
 * before adding the new one. Subclasses pick the concrete view type.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup;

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

public abstract class BasePlayerPopupDataPresenter<V extends IBasePlayerPopupView> extends BaseDataPresenter<V> implements IBasePlayerPopupPresenter<V> {
    /**
     * Subscription of the most recent player request, kept so the next call can remove it.
     */
    private Disposable disposableGetPlayers;

    protected BasePlayerPopupDataPresenter(AppComponent dataModule) {
        super(dataModule);
    }


    /**
     * Only these values are sent when set: season_id above zero, team_id other than -1, a
     * non-empty real_club_id or keyword, and sortValue other than -1. league_id, main_position,
     * page and per_page are always sent, so a null main_position goes out as the text "null".
     */
    @Override
    public void getPlayers(int team_id, int season_id, int league_id, int sortValue, int page, String keyword,
                           Integer main_position, String real_club_id) {

        // All work happens inside this callback, so no request is made when doIfPresent does not
        // run it.
        getOptView().doIfPresent(view -> {
                Map<String, String> params = new HashMap<>();

                if (season_id > 0) {
                    params.put("season_id", String.valueOf(season_id));
                }

                // -1 means no specific team
                if (team_id != -1) {
                    params.put("team_id", String.valueOf(team_id));
                }

                params.put("league_id", String.valueOf(league_id));
                params.put("main_position", String.valueOf(main_position));
                params.put("page", String.valueOf(page));
                // Page size comes from the list view's constant, so each response fills one page
                // of the paging list.
                params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));

                if(!TextUtils.isEmpty(real_club_id)){
                    params.put("real_club_id", real_club_id);
                }

                // sortValue 1 gives [{"property":"value","direction":"asc"}], and any other value
                // than -1 or 1, such as 0, gives direction "desc". If building the object throws,
                // the empty array "[]" is still sent.
                if (sortValue != -1) {
                    JSONArray jsonArray = new JSONArray();
                    {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("property", "value");
                            jsonObject.put("direction", (sortValue == 1) ? "asc" : "desc");
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    params.put("sort", jsonArray.toString());
                }

                if (!TextUtils.isEmpty(keyword)) {
                    params.put("keyword", keyword);
                }

                // Removing from the composite also disposes the older subscription, so an earlier
                // page request still running can no longer update the view.
                if (disposableGetPlayers != null) {
                    mCompositeDisposable.remove(disposableGetPlayers);
                }

                disposableGetPlayers = RxUtilities.async(view
                        , dataModule.getApiService().getPlayerList(params)
                        , new ApiCallback<ExtPagingResponse<PlayerResponse>>() {

                    @Override
                    public void onStart() {
                        view.showLoadingPagingListView(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoadingPagingListView(false);
                    }

                    @Override
                    public void onSuccess(ExtPagingResponse<PlayerResponse> playerResponseExtPagingResponse) {
                        view.displayPlayers(playerResponseExtPagingResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                });

                mCompositeDisposable.add(disposableGetPlayers);
            });

    }
}
