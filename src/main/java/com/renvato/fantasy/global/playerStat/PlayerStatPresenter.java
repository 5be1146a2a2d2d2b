/*
 * Fetches player stat lists from the API and turns them into header and row entries for the view.
 * A load sends one request per stat key, or one request for the given key, each for the current
 * page. The results are gathered into one list and passed to displayPlayerStat. The page counter
 * is shared state: each successful load advances it, and resetPage sets it back to 1 before a new
 * search.
 */
package com.renvato.fantasy.global.playerStat;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zenvelio.collection.CollectionUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.stats.StatResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PlayerStatPresenter extends BaseDataPresenter<IPlayerStatView> implements IPlayerStatPresenter<IPlayerStatView> {

    /**
     * Number of rows kept per section in all-data mode.
     */
    private static final int MAX_ITEM = 3;
    /**
     * Page size for every request. A combined result shorter than this counts as the last page.
     */
    private static final int PER_PAGE = 15;
    /**
     * Read when each request is built, so it must be reset before a fresh list is loaded.
     */
    private int page = 1;

    public PlayerStatPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void loadPlayerStats(Integer mode, String key, String keyword) {

        // one request per stat key, or only the given key
        String[] playerTypes = (!TextUtils.isEmpty(key))
                ? new String[]{key}
                : new String[]{PlayerStatKey.KEY_POINT,
                PlayerStatKey.KEY_GOALS,
                PlayerStatKey.KEY_ASSISTS,
                PlayerStatKey.KEY_CLEAN_SHEET,
                PlayerStatKey.KEY_DUELS_THEY_WIN,
                PlayerStatKey.KEY_PASSES,
                PlayerStatKey.KEY_SHOTS,
                PlayerStatKey.KEY_SAVES,
                PlayerStatKey.KEY_YELLOW_CARDS,
                PlayerStatKey.KEY_DRIBBLES,
                PlayerStatKey.KEY_BALLS_RECOVERED,
                PlayerStatKey.KEY_FOULS_COMMITTED

        };

        // The observable is cold: building it sends nothing, and requests start only when it is
        // subscribed below.
        Observable<List<List<StatResponse>>> observable = Observable.fromArray(playerTypes)
                .flatMap(type -> {
                    Map<String, String> queries = new HashMap<>();
                    queries.put("per_page", String.valueOf(PER_PAGE));
                    // The page value is read when each query map is built during subscription, not
                    // when loadPlayerStats is called.
                    queries.put("page", String.valueOf(page));
                    queries.put("order_by", type);
                    queries.put("sort_by", "desc");

                    // set keyword when set
                    if (!TextUtils.isEmpty(keyword))
                        queries.put("keyword", keyword);

                    return Observable.just(queries);

                })
                .flatMap(queries -> dataModule.getApiService().getPlayerStats(queries)
                        .map(
                                response -> {
                                    // An unsuccessful response, or one without a body, yields an
                                    // empty list, so one failed stat does not drop the others. An
                                    // error signalled by the call itself fails the whole batch.
                                    if (response.isSuccess() && response.getResponse() != null)
                                        return progressPlayers(
                                                queries.get("order_by"),
                                                mode,
                                                response.getResponse().getData());
                                    return new ArrayList<StatResponse>();
                                }
                        ))
                .toList()
                .toObservable();

        // The request is subscribed only inside the view callback, so it needs a present view.
        getOptView().doIfPresent(view -> {
            this.mCompositeDisposable
                    .add(RxUtilities
                            .asyncNonBase(view, observable
                                    , new ApiCallback<List<List<StatResponse>>>() {
                                        @Override
                                        public void onStart() {
                                            view.showLoading(true);
                                        }

                                        @Override
                                        public void onComplete() {
                                            view.showLoading(false);
                                        }

                                        @Override
                                        public void onSuccess(List<List<StatResponse>> response) {
                                            LogUtils.e("response",response);
                                            // Flattens the per-key lists into one list, giving the
                                            // headers and rows of each stat in turn.
                                            List<StatResponse> players = StreamSupport.stream(response)
                                                    .flatMap(StreamSupport::stream)
                                                    .collect(Collectors.toList());
                                            // In by-key mode, 15 players means more may follow,
                                            // while 9 players ends paging. In both cases the page
                                            // then moves from 1 to 2.
                                            view.displayPlayerStat(players.size() < PER_PAGE, players);
                                            pageIncrement();
                                        }

                                        @Override
                                        public void onError(String message) {
                                            view.showMessage(message);
                                        }
                                    }));
        });
    }

    @Override
    public void pageIncrement() {
        page++;
    }

    @Override
    public void resetPage() {
        page = 1;
    }

    private List<StatResponse> progressPlayers(String header, Integer mode, List<PlayerResponse> players) {
        List<StatResponse> temp = new ArrayList<>();
        // A key with no players adds nothing, not even a header.
        if (CollectionUtils.isNullOrEmpty(players))
            return temp;


        List<StatResponse> playerStats = StreamSupport.stream(players)
                .map(player -> new StatResponse(false, false, false, player))
                .collect(Collectors.toList());

        if (mode == PlayerStatMode.MODE_LOAD_ALL_DATA) {
            // Keeps at most three rows: 15 players leave 3 rows, and 2 players stay as 2.
            playerStats = playerStats.subList(0, Math.min(MAX_ITEM, playerStats.size()));
            // The header goes first and is built with whether more than MAX_ITEM players came
            // back: true for 15 players, false for 3.
            temp.add(new StatResponse(true, players.size() > MAX_ITEM, 0, header));
        }

        // Marks the section's first and last rows for the adapter's rounded backgrounds. A single
        // row is both start and end.
        if (playerStats.size() == 1) {
            playerStats.get(0).setEndSection(true);
            playerStats.get(0).setStartSection(true);
        } else {
            playerStats.get(0).setStartSection(true);
            playerStats.get(playerStats.size() - 1).setEndSection(true);
        }
        // set headers and datas
        temp.addAll(playerStats);
        return temp;
    }

    /**
     * Groups players the same way as progressPlayers, but only those whose main position equals
     * position. Returns null, not an empty list, when none match.
     */
    private List<StatResponse> getPlayerByPosition(int position, List<PlayerResponse> players) {
        List<StatResponse> results =  StreamSupport.stream(players)
                .filter(data -> data.getMainPosition() == position)
                .map(data -> new StatResponse(false, false,false, data))
                .collect(Collectors.toList());
        if (CollectionUtils.isNullOrEmpty(results))
            return null;

        if (results.size() == 1){
            results.get(0).setEndSection(true);
            results.get(0).setStartSection(true);
        }else{
            results.get(0).setStartSection(true);
            results.get(results.size() - 1).setEndSection(true);
        }
        return results;
    }
}
