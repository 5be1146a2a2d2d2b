/*
 * Loads five global statistics lists for a statistics screen and hands each result to the attached
 * view. Every public method follows one path: it acts only if getOptView yields a view, starts an
 * API call through RxUtilities.async, and adds the returned handle to the inherited
 * mCompositeDisposable. Each callback turns the paging loading indicator on in onStart and off in
 * onComplete, passes errors to showMessage, and passes data to one display method on the view. The
 * four paged lists send a page number with a fixed page size of five, and their no-argument
 * variants request page one.
 */
package com.renvato.fantasy.global.statistics;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class StatisticsGlobalPresenter extends BaseDataPresenter<IStatisticsGlobalView> implements IStatisticsGlobalPresenter<IStatisticsGlobalView> {


    /**
     * dataModule and mCompositeDisposable are inherited fields used by every request below; this
     * class declares no state of its own.
     */
    StatisticsGlobalPresenter(AppComponent dataAccess) {
        super(dataAccess);
    }

    @Override
    public void getTeamPoint() {
        // Unpaged request for a single TeamResponse; nothing is sent when no view is attached, and
        // no request is queued for later.
        getOptView()
                .doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsTeamPoint(), new ApiCallback<TeamResponse>() {
                    @Override
                    public void onStart() {
                        v.showLoadingPagingListView(true);
                    }

                    @Override
                    public void onComplete() {
                        v.showLoadingPagingListView(false);
                    }

                    @Override
                    public void onSuccess(TeamResponse data) {
                        // A null body is not skipped: the view still gets displayTeamPoint, with
                        // null as its argument, so it must accept null there.
                        v.displayTeamPoint(data != null ? data.getGameWeek() : null);
                    }

                    @Override
                    public void onError(String message) {
                        v.showMessage(message);
                    }
                })));
    }

    @Override
    public void getLastInjuries() {
        // Same request as getLastInjuries(int) with page 1, so the query map becomes page=1 and
        // per_page=5.
        getLastInjuries(1);
    }

    @Override
    public void getMostTeamValues() {
        getMostTeamValues(1);
    }

    @Override
    public void getTopPlayersByRound() {
        // Unpaged request that returns one GameWeekResponse per round; entries without a player
        // are filtered out before display.
        getOptView()
                .doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsTopPlayer(), new ApiCallback<List<GameWeekResponse>>() {
                    @Override
                    public void onStart() {
                        v.showLoadingPagingListView(true);
                    }

                    @Override
                    public void onComplete() {
                        v.showLoadingPagingListView(false);
                    }

                    @Override
                    public void onSuccess(List<GameWeekResponse> data) {
                        // A null or empty body still reaches the view as a new empty list, so
                        // displayTopPlayerByRound never receives null.
                        if (CollectionUtils.isNullOrEmpty(data)) {
                            v.displayTopPlayerByRound(new ArrayList<>());
                        } else {
                            // Removes, in place on the response list, each week whose player is
                            // null; Iterator.remove is used because removing through the list
                            // inside a for-each loop would throw ConcurrentModificationException.
                            // Example: three weeks where the second has no player leave two
                            // entries, in their original order.
                            Iterator<GameWeekResponse> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                GameWeekResponse gameWeekResponse = iterator.next();
                                if (gameWeekResponse.getPlayer() == null) {
                                    iterator.remove();
                                }
                            }
                            // If every entry was removed, a fresh empty list is passed instead of
                            // the emptied response list.
                            v.displayTopPlayerByRound(CollectionUtils.isNullOrEmpty(data) ? new ArrayList<>() : data);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        v.showMessage(message);
                    }
                })));
    }

    @Override
    public void getTopPlayersTransferIn() {
        getTopPlayersTransferIn(1);
    }

    @Override
    public void getTopPlayersTransferOut() {
        getTopPlayersTransferOut(1);
    }

    @Override
    public void getLastInjuries(int page) {
        getOptView().doIfPresent(v -> {
            // A new query map is built for each call. The page is sent as its decimal string, so
            // page 3 gives page=3 and per_page=5.
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsLastInjuries(map), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    v.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    v.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> data) {
                    // Only the data list inside the page wrapper reaches the view; a null or empty
                    // list there becomes a new empty ArrayList.
                    v.displayLastInjuries(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }

    @Override
    public void getMostTeamValues(int page) {
        getOptView().doIfPresent(v -> {
            // Same paging scheme as getLastInjuries(int), but it calls the most-values endpoint
            // and is typed to TeamResponse instead of PlayerResponse.
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsMostValues(map), new ApiCallback<PagingResponse<TeamResponse>>() {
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
                    // Teams are passed unchanged; an empty or null page shows as an empty list
                    // rather than leaving the previous content untouched.
                    v.displayMostTeamValues(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }

    @Override
    public void getTopPlayersTransferIn(int page) {
        getOptView().doIfPresent(v -> {
            // Same page and per_page map as the other paged requests, sent to the transfer-in
            // endpoint.
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsTransferIn(map), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    v.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    v.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> data) {
                    v.displayStatisticPlayersTransferIn(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }

    @Override
    public void getTopPlayersTransferOut(int page) {
        getOptView().doIfPresent(v -> {
            // Mirrors getTopPlayersTransferIn(int) but uses the transfer-out endpoint and
            // displayStatisticPlayersTransferOut, so the two lists reach the view through separate
            // methods.
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("per_page", "5");
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsTransferOut(map), new ApiCallback<PagingResponse<PlayerResponse>>() {
                @Override
                public void onStart() {
                    v.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    v.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PlayerResponse> data) {
                    v.displayStatisticPlayersTransferOut(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }
}
