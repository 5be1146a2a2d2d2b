/*
 * Serves one ranking tab: it loads the game weeks for a team and pages that tab's ranking,
 * optionally filtered to one game week. getGlobalGameWeek prepends an "all" entry, finds and marks
 * the requested game week, and reports the list, the item and its index to the view. getRanking
 * maps the tab index to a ranking type and keeps its latest request in disposableGetPlayers, so a
 * new first-page request cancels the previous one; later pages do not. Results go to
 * displayHighlight and displayRanking as in the base presenter.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.global.globalRanking.GlobalRankingPresenter;
import com.renvato.fantasy.global.globalRanking.RankingType;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalRankingV2TabPresenter extends GlobalRankingPresenter<IGlobalRankingV2TabView>
        implements IGlobalRankingV2TabPresenter<IGlobalRankingV2TabView> {

    /**
     * Latest ranking request; replaced on every call but disposed only when a page-1 request
     * starts.
     */
    private Disposable disposableGetPlayers;

    public GlobalRankingV2TabPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getRanking(Integer leagueId,
                           Integer currentGameWeekId,
                           Integer tabIndex,
                           Integer page) {
        getOptView().doIfPresent(v -> {
            Map<String, String> query = new HashMap<>();
            query.put("type", getTypeByTabIndex(tabIndex));
            query.put("page", String.valueOf(page));
            query.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            // -1 stands for the "all" entry, so no by_gameweek filter is sent and the ranking
            // covers every game week.
            if (currentGameWeekId != -1) {
                query.put("by_gameweek", String.valueOf(currentGameWeekId));
            }
            // CompositeDisposable.remove also disposes, so a refresh or game week switch cancels
            // the previous request and its late results cannot be appended to the cleared list.
            if (disposableGetPlayers != null && page == 1) {
                mCompositeDisposable.remove(disposableGetPlayers);
            }
            disposableGetPlayers = RxUtilities.async(v, dataModule.getApiService().getGlobalRanking(leagueId, query),
                    new ApiCallback<PagingResponse<TeamResponse>>() {
                        @Override
                        public void onStart() {
                            v.showLoadingPagingListView(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(PagingResponse<TeamResponse> data) {
                            v.displayHighlight(data.getTeam());
                            List<TeamResponse> ranking = com.zenvelio.collection.CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData();
                            v.displayRanking(ranking);
                        }

                        @Override
                        public void onError(@Nullable String message) {
                            v.showMessage(message);
                        }
                    });
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }

    @Override
    public void getGlobalGameWeek(Integer teamId, Integer currentGameWeekId) {
        getOptView().doIfPresent(v -> {
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalGameWeek(teamId),
                    new ApiCallback<List<GameWeekResponse>>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onSuccess(List<GameWeekResponse> data) {

                            // When data is non-empty, progressGameWeek inserts the "all" entry
                            // into data itself, so the two lookups below see it at index 0 and an
                            // id of -1 matches it.
                            ArrayList<GameWeekResponse> gameWeeks = progressGameWeek(data);
                            // The match is marked selected in place, and gameWeeks holds the same
                            // objects, so the strip shows the selection. Example: data [w10, w11]
                            // with id 11 becomes [all, w10, w11], giving item w11 and index 2.
                            GameWeekResponse currentGameWeek = findCurrentGameWeek(data, currentGameWeekId);
                            v.onGetGameWeekSuccess(gameWeeks, currentGameWeek, findCurrentGameWeekId(data, currentGameWeekId));
                        }

                        @Override
                        public void onError(@Nullable String message) {
                            v.showLoading(false);
                            v.onGetGameWeekFailed(message);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }
                    }));
        });
    }

    // Prepends an "all game weeks" entry (id -1) to the list
    @NonNull
    final ArrayList<GameWeekResponse> progressGameWeek(List<GameWeekResponse> data) {
        // Only the id is set on this entry, and a new one is made on each call.
        GameWeekResponse gameWeekAll = new GameWeekResponse();
        gameWeekAll.setId(-1);

        // For empty input a new one-item list is returned and data is left alone; otherwise data
        // is changed in place and then copied.
        if (CollectionUtils.isEmpty(data)) {
            return new ArrayList<GameWeekResponse>() {{
                add(gameWeekAll);
            }};
        } else {
            data.add(0, gameWeekAll);
            return new ArrayList<>(data);
        }
    }

    final int findCurrentGameWeekId(List<GameWeekResponse> gameWeekResponses, Integer currentGameWeekId) {
        // Returns the index of the first id match, or 0 when nothing matches or the list is empty,
        // so the strip then scrolls to the first entry.
        int index = 0;
        if (!CollectionUtils.isEmpty(gameWeekResponses)) {
            for (GameWeekResponse item : gameWeekResponses) {
                if (item.getId() == currentGameWeekId) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    final GameWeekResponse findCurrentGameWeek(List<GameWeekResponse> gameWeekResponses, Integer currentGameWeekId) {
        // Returns the first match after marking it selected, or null; selection flags on the other
        // items are left as they are.
        if (!CollectionUtils.isEmpty(gameWeekResponses)) {
            for (GameWeekResponse item : gameWeekResponses) {
                if (item.getId() == currentGameWeekId) {
                    item.setSelected(true);
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public String getTypeByTabIndex(int tabIndex) {
        // Tab indexes 0 to 3 map to global, country, city and club; any other index yields null.
        String type = null;
        switch (tabIndex) {
            case 0:
                type = RankingType.TYPE_GLOBAL;
                break;
            case 1:
                type = RankingType.TYPE_COUNTRY;
                break;
            case 2:
                type = RankingType.TYPE_CITY;
                break;
            case 3:
                type = RankingType.TYPE_CLUB;
                break;
        }
        return type;
    }
}
