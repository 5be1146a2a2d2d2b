/*
 * Presenter for a fantasy league team screen. It loads the user's current team, the team list and
 * the game weeks, fetches the pitch lineup for a round, changes the formation, swaps players on
 * the pitch, and lists squad players, real matches and the team of the week. Most requests go
 * through RxUtilities.async with an ApiCallback that toggles the loading indicator and reports
 * errors to the view. The last lineup is kept in shared fields: the pitch-view cache, the main and
 * minor player lists, and the formation lock flag. The squad split and the formation change rely
 * on these, so a lineup should be loaded before either is used. getGameWeekById only finds entries
 * after getTeamDetail or getUserTeamInfo has stored the game weeks.
 */
package com.renvato.fantasy.global.global.v2;

import android.text.TextUtils;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DateTimeUtils;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.GlobalTeamWrapper;
import com.renvato.models.PagingResponse;
import com.renvato.models.requests.GlobalPickTeamRequest;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.RealMatchResponse;
import com.renvato.models.responses.TeamPitchViewResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamSquadResponse;
import com.renvato.models.responses.team.TeamOfTheWeekResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.ErrorHelper;
import com.renvato.utilities.RxUtilities;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state between calls: the last pitch view, the lineup split into main and minor players,
 * the formation lock, and the loaded game weeks. Every request is added to mCompositeDisposable,
 * and nothing is sent when no view is attached.
 */
public class GlobalLeagueV2Presenter extends BaseDataPresenter<IGlobalLeagueV2View> implements IGlobalLeagueV2Presenter<IGlobalLeagueV2View> {
    private static final int REAL_LEAGUE_PAGE = 1;
    /**
     * Last pitch view from getTeamLineupByGameWeek or addOrReplacePlayerToPitchView;
     * revertTeamOfTheWeek redraws the lineup from it without a request.
     */
    TeamPitchViewResponse mTeamPitchViewCache;
    private TeamOfTheWeekResponse mTeamOfTheWeekCache;
    /**
     * Filled by getTeamDetail or getTeams and searched by getGameWeekById.
     */
    private List<GameWeekResponse> mGameWeekResponses;
    /**
     * Set from the current team's game week in getTeams and from the team-of-the-week response.
     */
    GameWeekResponse mCurrentGameWeek = null;
    /**
     * Starts true, so isCanChangeFormation reports false until a lineup response has set the real
     * lock state.
     */
    Boolean isLockFormation = true;
    /**
     * The pitch view's "more players" list from the last lineup response. progressPlayerList uses
     * these ids to decide which squad players go in the second list.
     */
    List<PlayerResponse> mMinorPlayer;
    /**
     * Players on the pitch in the last lineup response. progressPlayerList matches squad players
     * against these ids.
     */
    List<PlayerResponse> mMainPlayer;

    /**
     * Instantiates a new global league presenter.
     *
     * @param component the component
     */
    public GlobalLeagueV2Presenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getUserTeamInfo() {
        this.getOptView().doIfPresent(v -> {
            v.showLoading(true);
            getTeams(v);
        });
    }

    @Override
    public void getTeamLineupByGameWeek(Integer teamId, Integer teamRoundId, Integer roundId, String formation) {
        getOptView().doIfPresent(v -> {
            Observable<BaseResponse<TeamPitchViewResponse>> observable = setUpPitchView(teamId, teamRoundId, roundId, formation);
            mCompositeDisposable.add(RxUtilities.async(v, observable, new ApiCallback<TeamPitchViewResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onComplete() {
                    v.showLoading(false);
                }


                @Override
                public void onSuccess(TeamPitchViewResponse response) {
                    // The response is cached before the team check, so a response without a team
                    // still replaces the cache. revertTeamOfTheWeek then finds no team and does
                    // nothing.
                    mTeamPitchViewCache = response;
                    Optional.from(response).doIfPresent(response1 -> {
                        if (response1.getTeam() != null) {
                            v.displayGameWeek(response1.getGameWeek());
                            v.displayTeam(response1.getTeam());
                            v.displayFormation(response1.getTeam().getFormation());
                            v.lockFormation(response1.getLockFormation(), response1.getLockRound());
                            v.displayLineup(response1.getTeam().getFormation(), response1.getPlayers());
                            // Stored after the view is told, and read by changeTeamFormation
                            // through isCanChangeFormation.
                            isLockFormation = response1.getLockFormation();
                            mMainPlayer = response1.getPlayers();
                            mMinorPlayer = response1.getMorePlayers();
                        }
                    });
                }

                @Override
                public void onError(String e) {
                    v.displayTeamError();
                    v.showMessage(e);
                }
            }));
        });
    }

    @Override
    public void changeTeamFormation(List<PlayerResponse> mainPlayer, Integer teamId, Integer round, String newFormation) {
        // An empty lineup or formation is ignored without telling the view.
        if (CollectionUtils.isNullOrEmpty(mainPlayer) || TextUtils.isEmpty(newFormation)) {
            return;
        }
        // A locked formation ends here with a message, and no request is made.
        if (!isCanChangeFormation()) {
            getOptView().doIfPresent(v -> v.showMessage(R.string.can_not_change_formation_after_current_game_week, R.string.ok, null));
            return;
        }

        // The formation change is posted first, and only after it succeeds is each re-slotted
        // player sent as its own pitch-view update; an unsuccessful answer ends in an error.
        // Because flatMap subscribes to every inner request on the io scheduler, the player
        // updates run concurrently and can finish in any order.
        Observable<BaseResponse<TeamPitchViewResponse>> changeTeamFormationObservable = dataModule.getApiService().globalChangeTeamFormation(teamId, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("round", String.valueOf(round))
                .addFormDataPart("formation", newFormation).build())
                .flatMap(teamResponseOptional -> (teamResponseOptional.isSuccess()
                        ? Observable.just(updateTeamWithSamePosition(newFormation, mainPlayer))
                        : Observable.<List<PlayerResponse>>error(new IllegalStateException(teamResponseOptional.getMessage()))).flatMap(Observable::fromIterable)
                        .flatMap(playerResponseOptional -> dataModule.getApiService()
                                .updateGlobalPitchView(teamId, getPlayerData(null, playerResponseOptional, round, playerResponseOptional.getMainPosition(), playerResponseOptional.getOrder()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())));

        getOptView().doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, changeTeamFormationObservable,
                new ApiCallback<TeamPitchViewResponse>() {
                    @Override
                    public void onStart() {
                        v.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        v.showLoading(false);
                    }

                    // Each player update response that reaches this point replaces the lineup
                    // lists and redraws. The pitch-view cache is not updated here, so
                    // revertTeamOfTheWeek still shows the lineup from before the change.
                    @Override
                    public void onSuccess(TeamPitchViewResponse response) {
                        BiOptional.from(response, response.getTeam())
                                .doIfBothPresent((response1, teamResponse) -> {
                                    mMainPlayer = response1.getPlayers();
                                    mMinorPlayer = response1.getMorePlayers();
                                    v.displayLineup(teamResponse.getFormation(), response1.getPlayers());
                                });
                    }

                    @Override
                    public void onError(String e) {
                        v.showMessage(e);
                    }
                })));
    }

    /**
     * Builds fresh PlayerResponse objects holding only id, position and order. For each position
     * from 3 down to 0 it takes as many players as the formation allows. With "4-4-2",
     * getFormation gives [2,4,4,1]: position 3 fills slots 0–1, position 2 fills slots 2–5,
     * position 1 fills slots 6–9 and position 0 fills slot 10. Extra players in a position are
     * dropped, and the order restarts at 1 in each position.
     */
    private List<PlayerResponse> updateTeamWithSamePosition(String formation, List<PlayerResponse> mainPlayers) {
        if (CollectionUtils.isNullOrEmpty(mainPlayers)) {
            return new ArrayList<>();
        }
        int[] intFormation = getFormation(formation);
        // Slots are indexed maxPlayers + j, so the formation's numbers plus the fixed single slot
        // for position 0 must total at most 18.
        PlayerResponse[] players = new PlayerResponse[18];
        //clear before set data.
        for (int i = 0; i < 18; i++) {
            players[i] = null;
        }

        int maxPlayers = 0;
        for (int i = 0; i < 4; i++) {
            int position = 3 - i;
            List<PlayerResponse> playerResponses = getPlayerByPosition(mainPlayers, position);
            if (!CollectionUtils.isNullOrEmpty(playerResponses)) {
                for (int j = 0; j < intFormation[i]; j++) {
                    // A position with fewer players than the formation asks for leaves its
                    // remaining slots null.
                    if (playerResponses.size() > 0 && playerResponses.size() > j) {
                        PlayerResponse player = new PlayerResponse();
                        player.setId(playerResponses.get(j).getId());
                        player.setMainPosition(position);
                        player.setOrder(j + 1);
                        players[maxPlayers + j] = player;
                    }
                }
            }
            // The offset advances by the full formation count even when players are missing, so
            // every position keeps a fixed block of slots.
            maxPlayers += intFormation[i];
        }
        // Null gaps are removed while array order is kept, so the result lists position 3 first
        // and position 0 last.
        return StreamSupport.stream(Arrays.asList(players)).
                filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Same form fields as addOrReplacePlayerToPitchView builds. A null fromPlayer is sent as
     * from_player_id "0", which is what changeTeamFormation always passes.
     */
    private MultipartBody getPlayerData(PlayerResponse fromPlayer, PlayerResponse toPlayer, int round, int position, int order) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("round", String.valueOf(round))
                .addFormDataPart("from_player_id", String.valueOf(fromPlayer == null ? 0 : fromPlayer.getId()))
                .addFormDataPart("to_player_id", String.valueOf(toPlayer.getId()))
                .addFormDataPart("position", String.valueOf(position))
                .addFormDataPart("order", String.valueOf(order))
                .build();
    }

    @Override
    public void loadPlayerList(Integer teamId, Integer round) {
        getOptView().doIfPresent(v -> {
            Map<String, String> requestData = new HashMap<>();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // Only string values are put, but if a JSONException occurred the request would still
            // go out with whatever the array held at that point.
            try {
                jsonObject.put("property", "total_point");
                jsonObject.put("direction", "asc");
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestData.put("soft", jsonArray.toString());
            requestData.put("real_round_id", String.valueOf(round));
            Observable<BaseResponse<TeamSquadResponse>> observable = dataModule.getApiService().getGlobalSquad(teamId, requestData)
                    .map(playersResponseOptional -> GlobalLeagueV2Presenter.this.softPlayers(playersResponseOptional));

            mCompositeDisposable.add(RxUtilities.async(v, observable,
                    new ApiCallback<TeamSquadResponse>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }


                        @Override
                        public void onSuccess(TeamSquadResponse response) {
                            Optional.from(response).doIfPresent(playersResponse -> {
                                progressPlayerList(v, playersResponse.getPlayers());
                            });
                        }

                        @Override
                        public void onError(String e) {
                            v.showMessage(e);
                        }
                    }));
        });
    }

    /**
     * When no lineup is cached, every squad player goes to the second list and the first stays
     * empty. Otherwise each list keeps only squad players whose id appears in the matching cached
     * list, in squad order. Example: squad ids 1, 2, 3 with main {1} and minor {2} display [1] and
     * [2], and id 3 is shown in neither. An empty squad displays nothing. The input list is
     * returned unchanged either way.
     */
    final List<PlayerResponse> progressPlayerList(IGlobalLeagueV2View v, List<PlayerResponse> players) {
        if (!CollectionUtils.isNullOrEmpty(players)) {
            List<PlayerResponse> mainPlayers = new ArrayList<>();
            List<PlayerResponse> morePlayers = new ArrayList<>();
            if (CollectionUtils.isNullOrEmpty(mMainPlayer)
                    && CollectionUtils.isNullOrEmpty(mMinorPlayer)) {
                morePlayers = players;
            } else {
                // When only one cached list has players, the list for the other stays empty.
                if (!CollectionUtils.isNullOrEmpty(mMinorPlayer)) {
                    morePlayers = StreamSupport.stream(players).filter(v1 ->
                            StreamSupport.stream(mMinorPlayer).anyMatch(v2 -> v2.getId() == v1.getId())).collect(Collectors.toList());
                }

                if (!CollectionUtils.isNullOrEmpty(mMainPlayer)) {
                    mainPlayers = StreamSupport.stream(players).filter(v2 ->
                            StreamSupport.stream(mMainPlayer).anyMatch(v1 -> v1.getId() == v2.getId())).collect(Collectors.toList());
                }
            }

            v.displayPlayers(mainPlayers, morePlayers);
        }
        return players;
    }

    @Override
    public void getTeamDetail(Integer teamId) {
        Observable observable = Observable.zip(dataModule.getApiService().getGlobalTeamDetail(teamId),
                dataModule.getApiService().getGlobalGameWeek(teamId), this::getGlobalTeamWrapper);

        getOptView().doIfPresent(v -> mCompositeDisposable.add((Disposable) observable.delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<GlobalTeamWrapper>() {
                            @Override
                            protected void onStart() {
                                v.showLoading(true);
                            }

                            @Override
                            public void onNext(GlobalTeamWrapper globalTeamWrapper) {
                                // Loading is switched off here and in onError only.
                                if (globalTeamWrapper.getTeamResponse() != null && !globalTeamWrapper.getTeamResponse().getCompleted()) {
                                    v.teamHasNotCompleted();
                                    v.showLoading(false);
                                    return;
                                }

                                Optional.from(globalTeamWrapper.getGameWeekPairs()).doIfPresent(v::displayGameWeek);
                                Optional.from(globalTeamWrapper.getTeamResponse()).doIfPresent(v::onGetUserTeamInfoSuccessful);
                                Optional.from(globalTeamWrapper.getGameWeeks()).doIfPresent(gameWeekResponses -> mGameWeekResponses = gameWeekResponses);
                            }

                            @Override
                            public void onError(Throwable e) {
                                v.showLoading(false);
                                // The throwable is turned into an error body and then into display
                                // text by ErrorHelper.
                                v.showMessage(ErrorHelper.getBaseErrorText(v, ErrorHelper.createErrorBody(e)));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })));
    }

    @Override
    public void getGameWeekScore(Integer teamId, Integer roundId) {
        if (roundId == -1) {
            return;
        }

        Map<String, String> filter = new HashMap<>();
        filter.put("real_round_id", String.valueOf(roundId));

        getOptView().doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().
                getGlobalTeamDetail(teamId, filter), new ApiCallback<TeamResponse>() {
            @Override
            public void onStart() {
                v.showLoading(true);
            }

            @Override
            public void onSuccess(TeamResponse teamResponse) {
                Optional.from(teamResponse).doIfPresent(teamResponse1 -> {
                    v.displayGameWeekScore(teamResponse1.getGameWeek());
                });
            }

            @Override
            public void onComplete() {
                v.showLoading(false);
            }

            @Override
            public void onError(String e) {
                v.showMessage(e);
            }
        })));
    }

    @Override
    public void addOrReplacePlayerToPitchView(Integer teamId, Integer round, PlayerResponse fromPlayer, PlayerResponse toPlayer, Integer position, Integer order) {
        getOptView().doIfPresent(v -> {
            HashMap<String, String> headers = new HashMap<>();
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("round", String.valueOf(round))
                    .addFormDataPart("from_player_id", String.valueOf(fromPlayer == null ? 0 : fromPlayer.getId()))
                    .addFormDataPart("to_player_id", String.valueOf(toPlayer.getId()))
                    .addFormDataPart("position", String.valueOf(position))
                    .addFormDataPart("order", String.valueOf(order))
                    .build();
            Observable<BaseResponse<TeamPitchViewResponse>> observable = dataModule.getApiService().updatePitchView(teamId, requestBody, headers);
            mCompositeDisposable.add(RxUtilities.async(v, observable,
                    new ApiCallback<TeamPitchViewResponse>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }

                        @Override
                        public void onSuccess(TeamPitchViewResponse response) {
                            mTeamPitchViewCache = response;
                            BiOptional.from(response, response.getTeam()).doIfBothPresent((response1, teamResponse) -> {
                                mMainPlayer = response1.getPlayers();
                                mMinorPlayer = response1.getMorePlayers();
                                v.displayLineup(teamResponse.getFormation(), response1.getPlayers());
                            });

                        }

                        @Override
                        public void onError(String e) {
                            v.showMessage(e);
                        }
                    }));
        });
    }

    /**
     * Sorts players by main position, highest first, and flags the first player of each position
     * as a header so the list can show section titles. Example: positions [1,3,0,3] become
     * [3,3,1,0], with headers on the first 3, the 1 and the 0. prePosition starts at 0, so
     * position 0 gets a header only when a higher position comes before it. Failed or empty
     * responses pass through untouched.
     */
    private BaseResponse<TeamSquadResponse> softPlayers(BaseResponse<TeamSquadResponse> playersResponseOptional) {
        if (playersResponseOptional == null || !playersResponseOptional.isSuccess() ||
                CollectionUtils.isNullOrEmpty(playersResponseOptional.getResponse().getPlayers())) {
            return playersResponseOptional;
        }

        List<PlayerResponse> playerResponses = playersResponseOptional.getResponse().getPlayers();

        if (CollectionUtils.isNullOrEmpty(playerResponses)) {
            return playersResponseOptional;
        }
        //Sort by main position, descending; the first player of each position is marked as header.
        playerResponses = StreamSupport.stream(playerResponses).sorted((o1, o2) -> Integer.compare(o2.getMainPosition(), o1.getMainPosition())).collect(Collectors.toList());
        int prePosition = 0;
        for (PlayerResponse playerResponse : playerResponses) {
            if (prePosition != playerResponse.getMainPosition()) {
                prePosition = playerResponse.getMainPosition();
                playerResponse.setHeader(true);
            }
        }
        // The sorted list replaces the response's list, and the header flags are set on the same
        // player objects.
        playersResponseOptional.getResponse().setPlayers(playerResponses);
        return playersResponseOptional;
    }

    /**
     * Builds one filter (formation equals the given value on team_round), adding the game week
     * when roundId is not -1. The filter is serialised to a JSON string, and the list holding it
     * is serialised again by Gson, so the "filter" entry is a JSON array of JSON strings.
     * real_round_id is added only for a real round.
     */
    private Observable<BaseResponse<TeamPitchViewResponse>> setUpPitchView(Integer teamId, Integer teamRoundId, Integer roundId, String formation) {
        GlobalPickTeamRequest.Builder builder = new GlobalPickTeamRequest.Builder()
                .setOperator("eq").setProperty("formation").setRela("team_round")
                .setValue(formation);
        if (roundId != -1) {
            builder.setGameWeek(String.valueOf(roundId));
        }
        List<String> pickTeamRequests = new ArrayList<>();
        String json = builder.build().toJson();
        pickTeamRequests.add(json);
        Map<String, String> headers = new HashMap<>();
        headers.put("filter", new Gson().toJson(pickTeamRequests));
        if (roundId != -1) {
            headers.put("real_round_id", String.valueOf(roundId));
        }
        return dataModule.getApiService().getGlobalPitchView(teamId, headers);
    }

    /**
     * Zips the current team with the team list, then fetches game weeks for that team (id -1 when
     * there is no current team), and delivers the result 500 ms later on the main thread.
     */
    private void getTeams(IGlobalLeagueV2View v) {
        mCompositeDisposable.add(getGlobalZip()
                .flatMap(this::handleTeamResponseWithGameWeek)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GlobalTeamWrapper>() {
                    @Override
                    protected void onStart() {
                        v.showLoading(true);
                    }

                    @Override
                    public void onNext(GlobalTeamWrapper globalTeamWrapper) {
                        v.showLoading(false);
                        if (globalTeamWrapper != null) {
                            if (globalTeamWrapper.getTeamResponse() != null) {
                                // Current game week comes from the team response; getTeamOfTheWeek
                                // later overwrites it.
                                mCurrentGameWeek = globalTeamWrapper.getTeamResponse().getGameWeek();
                                v.onGetUserTeamInfoSuccessful(globalTeamWrapper.getTeamResponse());
                            }
                            if (globalTeamWrapper.getTeamResponses() != null) {
                                // The team list becomes name-to-id pairs for team selection. The
                                // list is only set when the server returned teams.
                                v.prepareForSelectTeam(progressTeams(globalTeamWrapper.getTeamResponses()));
                            }
                            if (globalTeamWrapper.getGameWeeks() != null) {
                                mGameWeekResponses = globalTeamWrapper.getGameWeeks();
                                v.displayGameWeek(globalTeamWrapper.getGameWeekPairs());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showLoading(false);
                        v.showMessage(ErrorHelper.getBaseErrorText(v, ErrorHelper.createErrorBody(e)));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void getMatch() {
        getOptView().doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getFlowPlayDays(),
                new ApiCallback<PagingResponse<RealMatchResponse>>() {
                    @Override
                    public void onStart() {
                        v.showLoading(true);
                    }

                    @Override
                    public void onSuccess(PagingResponse<RealMatchResponse> response) {
                        if (response != null && !CollectionUtils.isNullOrEmpty(response.getData())) {
                            convertData(v, response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        v.showLoading(false);
                    }

                    @Override
                    public void onError(String e) {
                        v.showMessage(e);
                    }
                })));
    }

    @Override
    public void revertTeamOfTheWeek() {
        getOptView().doIfPresent(v -> {
            BiOptional.from(mTeamPitchViewCache, mTeamPitchViewCache == null ? null : mTeamPitchViewCache.getTeam()).doIfBothPresent((response, teamResponse) -> {
                mMainPlayer = response.getPlayers();
                mMinorPlayer = response.getMorePlayers();
                v.displayLineup(teamResponse.getFormation(), response.getPlayers());
            });
        });
    }

    @Override
    public void getTeamOfTheWeek(Integer playDayId, Integer gameWeekId, int[] formation, boolean isCurrent) {
        getOptView().doIfPresent(v -> {
            Map<String, String> headers = new HashMap<>();
            if (playDayId != -1) {
                headers.put("real_round_id", String.valueOf(playDayId));
            }

            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getTeamOfTheWeek(headers), new ApiCallback<TeamOfTheWeekResponse>() {
                @Override
                public void onStart() {
                    v.showLoading(true);
                }

                @Override
                public void onSuccess(TeamOfTheWeekResponse response) {
                    v.showLoading(false);
                    Optional.from(response).doIfPresent(teamOfTheWeekResponse -> {
                        showTeamOfTheWeekLineUp(response, formation);
                        v.displayGameWeek(response.getGameweek());
                        mCurrentGameWeek = response.getCurrentGameWeek();
                    });
                }

                @Override
                public void onError(String e) {
                    v.showLoading(false);
                    v.showMessage(e);
                }

                @Override
                public void onComplete() {

                }
            }));
        });
    }

    @Override
    public void showTeamOfTheWeekLineUp(TeamOfTheWeekResponse response, int[] formation) {
        getOptView().doIfPresent(v -> {
            if (response != null) {
                List<PlayerResponse> players = processPlayerData(response.getPlayers(), formation);
                v.disPlayTeamOfTheWeek(players);
            }
            if (mTeamOfTheWeekCache != null) {
                v.disPlayTeamOfTheWeek(processPlayerData(mTeamOfTheWeekCache.getPlayers(), formation));
            }

        });
    }

    /**
     * Picks the team-of-the-week lineup by taking formation[i] players from position 3 - i and
     * numbering them 1..n within each position. The orders are written onto the response's own
     * objects. A position with fewer than formation[i] players contributes only the players it has.
     * Returns null when there are no players or no formation.
     */
    private List<PlayerResponse> processPlayerData(List<PlayerResponse> players, int[] formation) {
        if (CollectionUtils.isNullOrEmpty(players) || formation == null) {
            return null;
        }
        List<PlayerResponse> mainPlayer = new ArrayList<>();
        // Buckets are keyed 3 down to 0, matching the position order formation[0..3] refers to.
        Map<Integer, List<PlayerResponse>> lineupPlayer = new HashMap<>();
        lineupPlayer.put(3, filterPlayerByPosition(players, 3));
        lineupPlayer.put(2, filterPlayerByPosition(players, 2));
        lineupPlayer.put(1, filterPlayerByPosition(players, 1));
        lineupPlayer.put(0, filterPlayerByPosition(players, 0));
        for (int i = 0; i < 4; i++) {
            int position = 3 - i;
            List<PlayerResponse> playerResponses = lineupPlayer.get(position);
            int count = 0;
            if (!CollectionUtils.isNullOrEmpty(playerResponses)) {
                // Example: with formation [2,4,4,1] and three position-3 players, the first two
                // get orders 1 and 2 and the third is left out.
                for (int j = 0; j < formation[i] && j < playerResponses.size(); j++) {
                    playerResponses.get(j).setOrder(++count);
                    mainPlayer.add(playerResponses.get(j));
                }
            }
        }
        return mainPlayer;
    }

    /**
     * Null entries are skipped before the position test.
     */
    private List<PlayerResponse> filterPlayerByPosition(List<PlayerResponse> players, int position) {
        return StreamSupport.stream(players).filter(Objects::nonNull).filter(response -> response.getMainPosition() == position).collect(Collectors.toList());
    }

    @Override
    public GameWeekResponse getGameWeekById(int id) {
        if (CollectionUtils.isNullOrEmpty(mGameWeekResponses)) {
            return null;
        }
        return StreamSupport.stream(mGameWeekResponses).filter(response -> response.getId() == id).findFirst().orElse(null);
    }

    @Override
    public List<PlayerResponse> getMinorPlayers() {
        return mMinorPlayer;
    }

    @Override
    public void validateTransfer(Integer teamId, Integer playDayId) {
        Map<String, String> headers = new HashMap<>();
        if (playDayId != -1) {
            headers.put("real_round_id", String.valueOf(playDayId));
        }
        getOptView().doIfPresent(v -> {
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().validateGlobalTransfer(teamId, headers),
                    new ApiCallback<Object>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            v.canTransfer();
                        }

                        @Override
                        public void onError(String e) {
                            v.showMessage(e);
                        }
                    }));
        });

    }

    @Override
    public Boolean isCanChangeFormation() {
        return !isLockFormation;
    }

    private Observable<BaseResponse<PagingResponse<TeamResponse>>> getMyTeams() {
        return dataModule.getApiService().myTeamsGlobal();
    }

    /**
     * On the io thread it sorts matches by effective start time: the delayed start when non-empty,
     * otherwise the scheduled start. It then groups them by formatted day and emits one RealMatch
     * per day. The view gets the page's game week round, or 0 when there is none.
     */
    private void convertData(IGlobalLeagueV2View v, PagingResponse<RealMatchResponse> pagingResponse) {
        mCompositeDisposable.add(Single.create((SingleEmitter<List<RealMatch>> emitter) -> {
            if (CollectionUtils.isNullOrEmpty(pagingResponse.getData())) {
                emitter.onSuccess(new ArrayList<>());
            } else {
                Map<String, List<RealMatchResponse>> groupMatch = new HashMap<>();
                List<String> days = new ArrayList<>();
                List<RealMatchResponse> tmp = StreamSupport.stream(pagingResponse.getData())
                        .sorted((o1, o2) -> {
                            String start1 = TextUtils.isEmpty(o1.getDelayStartAt()) ? o1.getStartAt() :
                                    o1.getDelayStartAt();
                            String start2 = TextUtils.isEmpty(o2.getDelayStartAt()) ? o2.getStartAt() :
                                    o2.getDelayStartAt();
                            Calendar calendar1 = DateTimeUtils.convertStringToCalendar(start1, "yyyy-MM-dd HH:mm:ss");
                            Calendar calendar2 = DateTimeUtils.convertStringToCalendar(start2, "yyyy-MM-dd HH:mm:ss");
                            if (calendar2 != null && calendar1 != null) {
                                return Long.compare(calendar1.getTimeInMillis(), calendar2.getTimeInMillis());
                            }
                            // When either time fails to parse, the two matches compare as equal.
                            return 0;
                        }).collect(Collectors.toList());


                for (RealMatchResponse response : tmp) {
                    // The same effective start used for sorting is formatted into the group key,
                    // so a delayed match is grouped under its delayed day.
                    final String startDayDayOfWeek = AppUtilities.getDateFormatted(TextUtils.isEmpty(response.getDelayStartAt()) ? response.getStartAt() : response.getDelayStartAt());
                    if (!groupMatch.containsKey(startDayDayOfWeek)) {
                        final List<RealMatchResponse> matchResponses = new ArrayList<>();
                        matchResponses.add(response);
                        groupMatch.put(startDayDayOfWeek, matchResponses);
                        // HashMap has no order, so days records first appearance; because input is
                        // sorted, groups come out chronologically and each keeps its sorted
                        // matches.
                        days.add(startDayDayOfWeek);
                    } else {
                        groupMatch.get(startDayDayOfWeek).add(response);
                    }
                }
                List<RealMatch> realMatches = new ArrayList<>();
                for (String day : days) {
                    realMatches.add(new RealMatch(day, groupMatch.get(day)));
                }
                emitter.onSuccess(realMatches);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> v.displayRealMatches(pagingResponse.getGameweek() != null ? pagingResponse.getGameweek().getRound() : 0, response)));
    }

    /**
     * Team name becomes the key and the id as text becomes the value.
     */
    private ExtKeyValuePair progressTeamItem(TeamResponse teamResponse) {
        if (teamResponse == null) {
            return null;
        }
        return new ExtKeyValuePair(teamResponse.getName(), String.valueOf(teamResponse.getId()));
    }

    /**
     * Returns null for an empty list and skips null teams.
     */
    private List<ExtKeyValuePair> progressTeams(List<TeamResponse> teamResponses) {
        if (CollectionUtils.isNullOrEmpty(teamResponses)) {
            return null;
        }
        List<ExtKeyValuePair> pairs = new ArrayList<>();
        for (TeamResponse teamResponse : teamResponses) {
            if (teamResponse == null) {
                continue;
            }
            pairs.add(progressTeamItem(teamResponse));
        }
        return pairs;
    }

    /**
     * zip pairs one current-team response with one team-list response, and both requests must
     * emit.
     */
    private Observable<GlobalTeamWrapper> getGlobalZip() {
        return Observable.zip(dataModule.getApiService().myTeamGlobal(), dataModule.getApiService().myTeamsGlobal(), this::getGlobalTeamsWrapper);
    }

    /**
     * Numbers are stored in reverse into slots 2, 1, 0, and slot 3 is always 1. Example: "4-4-2"
     * gives [2,4,4,1] and "3-5" gives [0,5,3,1]. More than three numbers would index below zero,
     * and a non-numeric part makes parseInt throw.
     */
    private int[] getFormation(String formation) {
        String[] splitFormation = formation.split("-");
        int[] intFormation = new int[4];
        for (int i = 0; i < splitFormation.length; i++) {
            intFormation[2 - i] = Integer.parseInt(splitFormation[i]);
        }
        intFormation[3] = 1;
        return intFormation;
    }

    /**
     * Returns null for an empty input and skips null players.
     */
    private List<PlayerResponse> getPlayerByPosition(List<PlayerResponse> players, int position) {
        if (CollectionUtils.isNullOrEmpty(players)) {
            return null;
        }
        return StreamSupport.stream(players).filter(response -> response != null && response.getMainPosition() == position).collect(Collectors.toList());
    }


    /**
     * When there is a current team, every listed team is marked default exactly when its id equals
     * the current team's id. Without a current team the wrapper stays empty, and the team list is
     * dropped too.
     */
    private GlobalTeamWrapper getGlobalTeamsWrapper(BaseResponse<TeamResponse> teamResponse, BaseResponse<PagingResponse<TeamResponse>> pagingResponse) {
        GlobalTeamWrapper globalTeamWrapper = new GlobalTeamWrapper();
        if (teamResponse.getResponse() != null) {
            if (pagingResponse.getResponse() != null && !CollectionUtils.isNullOrEmpty(pagingResponse.getResponse().getData())) {
                List<TeamResponse> teamResponses = new ArrayList<>();
                for (TeamResponse teamResponse1 : pagingResponse.getResponse().getData()) {
                    if (teamResponse1 == null) {
                        continue;
                    }
                    teamResponse1.setDefault(teamResponse1.getId() == teamResponse.getResponse().getId());
                    teamResponses.add(teamResponse1);
                }
                globalTeamWrapper.setTeamResponses(teamResponses);
            }
            globalTeamWrapper.setTeamResponse(teamResponse.getResponse());
        }
        return globalTeamWrapper;
    }

    /**
     * Game week pairs use the id as key and the title as value. They and the raw list are set only
     * for a successful, non-empty answer, and only when the team response has a team.
     */
    private GlobalTeamWrapper getGlobalTeamWrapper(BaseResponse<TeamResponse> teamResponse,
                                                   BaseResponse<List<GameWeekResponse>> gameWeeks) {

        GlobalTeamWrapper globalTeamWrapper = new GlobalTeamWrapper();

        if (teamResponse.getResponse() != null) {
            Optional.from(gameWeeks).doIfPresent(gameWeekResponseBaseResponse -> {
                if (gameWeekResponseBaseResponse.isSuccess() &&
                        !CollectionUtils.isNullOrEmpty(gameWeekResponseBaseResponse.getResponse())) {
                    List<ExtKeyValuePair> gameWeekList = new ArrayList<>();
                    for (GameWeekResponse gameWeekResponse : gameWeekResponseBaseResponse.getResponse()) {
                        ExtKeyValuePair gameWeekItem = new ExtKeyValuePair();
                        gameWeekItem.setKey(String.valueOf(gameWeekResponse.getId()));
                        gameWeekItem.setValue(gameWeekResponse.getTitle());
                        gameWeekList.add(gameWeekItem);
                    }
                    globalTeamWrapper.setGameWeekPairs(gameWeekList);
                    globalTeamWrapper.setGameWeeks(gameWeekResponseBaseResponse.getResponse());
                }
            });
            globalTeamWrapper.setTeamResponse(teamResponse.getResponse());
        }

        return globalTeamWrapper;
    }

    /**
     * With no current team, -1 is sent as the team id and the request still goes out. The game
     * weeks are written into the same wrapper, which passes through unchanged on a failed or empty
     * answer.
     */
    private Observable<GlobalTeamWrapper> handleTeamResponseWithGameWeek(GlobalTeamWrapper globalTeamWrapper) {
        int teamId;
        if (globalTeamWrapper.getTeamResponse() != null) {
            teamId = globalTeamWrapper.getTeamResponse().getId();
        } else {
            teamId = -1;
        }

        return dataModule.getApiService().getGlobalGameWeek(teamId)
                .map(gameWeekResponseBaseResponse -> {
                    Optional.from(gameWeekResponseBaseResponse).doIfPresent(gameWeekResponseBaseResponse1 -> {
                        if (gameWeekResponseBaseResponse1.isSuccess() &&
                                !CollectionUtils.isNullOrEmpty(gameWeekResponseBaseResponse1.getResponse())) {
                            List<ExtKeyValuePair> gameWeekList = new ArrayList<>();
                            for (GameWeekResponse gameWeekResponse : gameWeekResponseBaseResponse1.getResponse()) {
                                ExtKeyValuePair gameWeekItem = new ExtKeyValuePair();
                                gameWeekItem.setKey(String.valueOf(gameWeekResponse.getId()));
                                gameWeekItem.setValue(gameWeekResponse.getTitle());
                                gameWeekList.add(gameWeekItem);
                            }
                            globalTeamWrapper.setGameWeekPairs(gameWeekList);
                            globalTeamWrapper.setGameWeeks(gameWeekResponseBaseResponse1.getResponse());
                        }
                    });
                    return globalTeamWrapper;
                });
    }
}
