/*
 * Drives a line-up screen for one team and round: it loads the team's pitch view, optionally
 * joined with the team's game week list, and swaps single players or changes the whole formation.
 * Every request goes through the API service from the base presenter as an RxJava stream, and each
 * subscription is kept in mCompositeDisposable. Subscriptions start only when getOptView has a
 * view. Successful pitch view responses all end in loadResponse, which hands the main and extra
 * player lists to the view. A formation change first posts the new formation, then re-slots the
 * given players locally with updateTeamWithSamePosition and posts one pitch view update per
 * player.
 */
package com.renvato.fantasy.global.pickTeam.lineup;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.BaseResponse;
import com.renvato.models.PitchViewWrapper;
import com.renvato.models.requests.GlobalPickTeamRequest;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamPitchViewResponse;
import com.renvato.utilities.ErrorHelper;
import com.renvato.utilities.RxUtilities;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Objects;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import okhttp3.MultipartBody;

/**
 * Holds no state of its own; the view, the data module and the disposable container come from
 * BaseDataPresenter.
 */
class LineUpGlobalPresenter extends BaseDataPresenter<ILineUpGlobalView> implements ILineUpGlobalPresenter<ILineUpGlobalView> {

    LineUpGlobalPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void addPlayerToPitchView(int teamId, int round, PlayerResponse fromPlayer, PlayerResponse toPlayer, int position, int order) {
        // Posts one swap as a multipart form and redraws both player lists from the pitch view the
        // server returns. A null fromPlayer is sent as player id 0.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService()
                .updateGlobalPitchView(teamId, getPlayerData(fromPlayer, toPlayer, round, position, order)), new ApiCallback<TeamPitchViewResponse>() {

            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(TeamPitchViewResponse response) {
                loadResponse(view, response);
            }

            @Override
            public void onError(String error) {
                view.showMessage(error);
            }
        })));
    }

    @Override
    public void getPitchViewData(Integer teamId, Integer round, Integer gameWeekId, final String formation) {
        getOptView().doIfPresent(view -> {
            view.showLoading(true);

            // zip pairs the pitch view request with the game week request and emits one wrapper
            // only after both have emitted; an error from either one ends the stream in onError.
            DisposableObserver observer = Observable.zip(setUpPitchView(teamId, round, gameWeekId, formation), dataModule.getApiService()
                    .getGlobalGameWeek(teamId), (teamPitchViewResponse, gameWeekResponse) -> {

                PitchViewWrapper pitchViewWrapper = new PitchViewWrapper();

                // An unsuccessful pitch view response leaves the wrapper's pitch view null, so
                // onNext then shows nothing except clearing the loading state in onComplete.
                Optional.from(teamPitchViewResponse).doIfPresent(baseDataResponse -> {
                    if (baseDataResponse.isSuccess()) {
                        pitchViewWrapper.setTeamPitchViewResponse(baseDataResponse.getResponse());
                    }
                });

                Optional.from(gameWeekResponse).doIfPresent(baseDataResponse -> {
                    // Each game week becomes a pair with its id as a string key and its title as
                    // the value; an empty or failed list leaves both gameweek fields of the
                    // wrapper unset.
                    if (baseDataResponse.isSuccess() && !CollectionUtils.isNullOrEmpty(baseDataResponse.getResponse())) {

                        List<ExtKeyValuePair> gameWeekPairList = new ArrayList<>();

                        for (GameWeekResponse gameWeekResponseData : baseDataResponse.getResponse()) {
                            ExtKeyValuePair keyValuePair = new ExtKeyValuePair();
                            keyValuePair.setKey(String.valueOf(gameWeekResponseData.getId()));
                            keyValuePair.setValue(gameWeekResponseData.getTitle());
                            gameWeekPairList.add(keyValuePair);
                        }

                        pitchViewWrapper.setGameweekPairs(gameWeekPairList);
                        pitchViewWrapper.setGameweeks(baseDataResponse.getResponse());
                    }
                });

                // The result is held back 500 ms, work is subscribed on the IO scheduler, and
                // results are observed on the Android main thread so the view calls below run
                // there.
                return pitchViewWrapper;
            }).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new DisposableObserver<PitchViewWrapper>() {

                        @Override
                        public void onNext(PitchViewWrapper pitchViewWrapper) {
                            Optional.from(pitchViewWrapper.getTeamPitchViewResponse()).doIfPresent(teamPitchViewResponse -> {
                                view.displayTeam(teamPitchViewResponse.getTeam());
                                view.checkRound(teamPitchViewResponse.getLockRound(), teamPitchViewResponse.getLockFormation());
                                view.displayGameWeek(teamPitchViewResponse.getGameWeek(), pitchViewWrapper.getGameweeks(),
                                        pitchViewWrapper.getGameweekPairs());
                                loadResponse(view, teamPitchViewResponse);
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading is cleared here as well, because an RxJava observer gets
                            // onComplete only when no error occurred.
                            view.showLoading(false);
                            view.showMessage(ErrorHelper.getBaseErrorText(view, ErrorHelper.createErrorBody(e)));
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }
                    });
            mCompositeDisposable.add(observer);
        });
    }

    @Override
    public void getTeamLineupByGameweek(Integer teamId, Integer round, Integer gameWeekId, final String formation) {
        // Reloads only the pitch view for a given game week, without the game week list, so
        // displayGameWeek is not called on this path.
        getOptView().doIfPresent(view -> mCompositeDisposable
                .add(RxUtilities.async(view, setUpPitchView(teamId, round, gameWeekId, formation), new ApiCallback<TeamPitchViewResponse>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(TeamPitchViewResponse teamPitchViewResponse) {
                        view.displayTeam(teamPitchViewResponse.getTeam());
                        view.checkRound(teamPitchViewResponse.getLockRound(), teamPitchViewResponse.getLockFormation());
                        loadResponse(view, teamPitchViewResponse);
                    }

                    @Override
                    public void onError(String error) {
                        view.showMessage(error);
                    }
                })));
    }

    @Override
    public void changeTeamFormation(List<PlayerResponse> listPlayers, Integer teamId, Integer round, String newFormation) {
        // The formation post must succeed before any player is moved; on failure its message
        // becomes an IllegalStateException. On success the re-slotted players are emitted one by
        // one, and each becomes its own pitch view update with from_player_id 0 and the new
        // position and order.
        Observable observable = dataModule.getApiService()
                .globalChangeTeamFormation(teamId,
                        new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("round", String.valueOf(round))
                                .addFormDataPart("formation", newFormation)
                                .build())
                .flatMap(integerBaseResponse -> integerBaseResponse.isSuccess()
                        ? Observable.just(updateTeamWithSamePosition(newFormation, listPlayers))
                        .flatMap(Observable::fromIterable)
                        : Observable.<PlayerResponse>error(new IllegalStateException(integerBaseResponse.getMessage())))
                .flatMap(playerResponse -> dataModule.getApiService()
                        .updateGlobalPitchView(teamId, getPlayerData(null, playerResponse, round, playerResponse.getMainPosition(), playerResponse.getOrder()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));

        getOptView().doIfPresent(v -> mCompositeDisposable.add(RxUtilities.async(v, observable, new ApiCallback<TeamPitchViewResponse>() {
            @Override
            public void onStart() {
                v.showLoading(true);
            }

            @Override
            public void onComplete() {
                v.showLoading(false);
            }

            @Override
            public void onSuccess(TeamPitchViewResponse data) {
                loadResponse(v, data);
            }

            @Override
            public void onError(String error) {
                v.showMessage(error);
            }
        })));
    }

    /**
     * Builds the query map: filter is a Gson JSON array holding the request builder's toJson
     * output, with formation as the value. A gameWeekId of -1 means no game week, so neither the
     * builder's game week nor real_round_id is set. gameWeekId is unboxed for the comparison, so
     * it must not be null.
     */
    private Observable<BaseResponse<TeamPitchViewResponse>> setUpPitchView(Integer teamId, Integer round, Integer gameWeekId, String formation) {
        GlobalPickTeamRequest.Builder builder = new GlobalPickTeamRequest.Builder().setOperator("eq").setProperty("formation").setRela("team_round");
        builder.setValue(formation);
        if (gameWeekId != -1) {
            builder.setGameWeek(String.valueOf(gameWeekId));
        }
        final ArrayList list = new ArrayList();
        list.add(builder.build().toJson());
        Map<String, String> m = new HashMap<>();
        m.put("filter", new Gson().toJson(list));
        if (gameWeekId != -1) {
            m.put("real_round_id", String.valueOf(gameWeekId));
        }

        return dataModule.getApiService().getGlobalPitchView(teamId, m);
    }

    /**
     * Each list is shown only when it is non-null, so a response missing one list leaves that part
     * of the view unchanged.
     */
    final void loadResponse(ILineUpGlobalView v, TeamPitchViewResponse response) {
        Optional.from(response).doIfPresent(teamPitchViewResponse -> {
            if (teamPitchViewResponse.getPlayers() != null) {
                v.displayMainPlayers(teamPitchViewResponse.getPlayers());
            }
            if (teamPitchViewResponse.getMorePlayers() != null) {
                v.displayMinorPlayers(teamPitchViewResponse.getMorePlayers());
            }
        });
    }

    /**
     * Disables player selection only when the current round exists and the current time lies
     * strictly between its start and end; otherwise selection is enabled.
     */
    @Deprecated
    private void isLockedSetupView(ILineUpGlobalView v, TeamPitchViewResponse response) {

        if (response.getCurrentRound() != null && response.getCurrentRound().getStartAtCalendar().getTimeInMillis() < System.currentTimeMillis()
                && System.currentTimeMillis() < response.getCurrentRound().getEndAtCalendar().getTimeInMillis()) {
            v.disableSelectedPlayer(true);
        } else {
            v.disableSelectedPlayer(false);
        }
    }

    /**
     * Fills up to 18 slots position by position (0 to 3), each position getting as many slots as
     * the formation count. Example: for "4-4-2" the counts are [2,4,4,1], so positions start at
     * offsets 0, 2, 6 and 10 and the line-up holds 11 players. Players beyond a position's count
     * are dropped.
     */
    private List<PlayerResponse> updateTeamWithSamePosition(String newFormation, List<PlayerResponse> listPlayers) {
        if (CollectionUtils.isNullOrEmpty(listPlayers)) {
            // An empty or null input yields an empty list, so changeTeamFormation then sends no
            // player updates.
            return new ArrayList<>();
        }
        //list number of players each position
        int formationCounts[];
        formationCounts = getFormation(newFormation);
        // The counts must add up to at most 18, or offset + j runs past the array.
        PlayerResponse players[] = new PlayerResponse[18];
        for (int index = 0; index < players.length; index++) {
            players[index] = null;
        }

        int offset = 0;
        for (int i = 0; i < 4; i++) {
            List<PlayerResponse> listPosition = getPlayerByPosition(listPlayers, i);

            if (!CollectionUtils.isNullOrEmpty(listPosition)) {
                for (int j = 0; j < formationCounts[i]; j++) {
                    // If a position has fewer players than its count, the remaining slots stay
                    // null and are removed at the end.
                    if (listPosition.size() > 0 && listPosition.size() > j) {
                        players[offset + j] = listPosition.get(j);
                        // These setters change the caller's PlayerResponse objects, because the
                        // filtered lists hold the same references as listPlayers.
                        players[offset + j].setMainPosition(i);
                        players[offset + j].setOrder(j + 1);
                    }
                }
            }
            offset += formationCounts[i];
        }
        // Dropping the null slots keeps the players ordered by position, then by order within a
        // position.
        return StreamSupport.stream(Arrays.asList(players)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Returns null instead of an empty list for empty input; the caller handles both through
     * isNullOrEmpty. Null entries are skipped.
     */
    private List<PlayerResponse> getPlayerByPosition(List<PlayerResponse> listAll, final int position) {
        if (com.zenvelio.collection.CollectionUtils.isNullOrEmpty(listAll)) {
            return null;
        }

        return StreamSupport.stream(listAll).filter(playerResponse -> (playerResponse != null && playerResponse.getMainPosition() == position)).collect(Collectors.toList());
    }

    // Counts per position, filled in reverse formation order; the last position always holds one player.
    private int[] getFormation(String formation) {
        // The formation must have at most three dash-separated numbers; a fourth part would write
        // to index -1, and a non-numeric part throws NumberFormatException.
        String[] split = formation.split("-");
        int[] positionCounts = new int[4];
        for (int i = 0; i < split.length; i++) {
            // The first number goes to index 2 and the last to index 0, so "4-3-3" gives [3,3,4]
            // before index 3 is set.
            positionCounts[2 - i] = Integer.parseInt(split[i]);
        }
        positionCounts[3] = 1;
        return positionCounts;
    }

    /**
     * All values are sent as multipart form strings. toPlayer must not be null, while a null
     * fromPlayer is sent as id 0.
     */
    private MultipartBody getPlayerData(PlayerResponse fromPlayer, PlayerResponse toPlayer, int round, int position, int order) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("round", String.valueOf(round))
                .addFormDataPart("from_player_id", String.valueOf(fromPlayer != null ? fromPlayer.getId() : 0))
                .addFormDataPart("to_player_id", String.valueOf(toPlayer.getId())).addFormDataPart("position", String.valueOf(position))
                .addFormDataPart("order", String.valueOf(order)).build();
    }

}
