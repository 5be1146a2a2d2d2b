/*
 * Drives the draft variant of the player list. It fetches paged, filtered and sorted players over
 * the API, and talks to the draft room over the app's socket to join or leave it, end a turn, and
 * add or remove a pick. Player fetches share one tracked disposable, so each new request replaces
 * the previous one. The socket methods reach the socket through the view's app context. The pick
 * and end-turn emits run on the io scheduler and write their fields into the JSON object the
 * caller passes in.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.draft;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.application.AppContext;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.PlayerListPresenter;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.DraftCountdownResponse;
import com.renvato.models.responses.LineupResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerListDraftPresenter extends PlayerListPresenter<IPlayerListDraftView> implements IPlayerListDraftPresenter<IPlayerListDraftView> {
    private static final String TAG = "LineupDraftPresenter";
    /**
     * Holds the latest player-list request so the next getPlayers call can remove it from
     * mCompositeDisposable, which in RxJava 2 also disposes it.
     */
    private Disposable disposableGetPlayers;

    /**
     * Lineup data only updates the draft status on the view, and nothing happens when no view is
     * attached.
     */
    @Override
    protected void setLineup(LineupResponse lineup) {
        getOptView().doIfPresent(view -> {
            view.displayDraftStatus(lineup);
        });
    }

    public PlayerListDraftPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * Builds the query map afresh on each call. Null or empty position, clubId and sortKey are
     * left out rather than sent blank, and sortKey travels as keyword, not inside sort.
     */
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
            // The sort value is a JSON array with one object whose property is always value, so
            // asc false sends direction desc on value.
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
            // Disposing the earlier request stops a late response for an older page or filter from
            // reaching the view after a newer request.
            if (disposableGetPlayers != null) {
                mCompositeDisposable.remove(disposableGetPlayers);
            }
            // Unlike the transfer list, this uses asyncDelay with 3000L. The draft callback
            // overrides no start or completion hook.
            disposableGetPlayers = RxUtilities.asyncDelay(view, dataModule.getApiService().getPlayerList(params), new PlayerListDraftCallback(this, view), 3000L);
            mCompositeDisposable.add(disposableGetPlayers);
        });
    }

    /**
     * Emits join_room for the room named room_ plus the id, so draftId 42 gives room_42. It reads
     * the view with get() rather than doIfPresent, so a view must be attached.
     */
    @Override
    public void joinRoom(int draftId) {
        Log.i(TAG, "joinRoom: ");


        JSONObject jsonJoinRoom = new JSONObject();
        try {
            jsonJoinRoom.put("room", "room_" + draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getOptView().get().getAppActivity().getAppContext().getSocket().emit("join_room", jsonJoinRoom);
        log("EVENT_JOINT_ROOM", jsonJoinRoom.toString());

    }

    /**
     * Mirrors joinRoom, using the leave_room event on the same room name.
     */
    @Override
    public void leaveLeague(int draftId) {
        Log.i(TAG, "leaveLeague: ");
        JSONObject jsonLeaveLeague = new JSONObject();
        try {
            jsonLeaveLeague.put("room", "room_" + draftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getOptView().get().getAppActivity().getAppContext().getSocket().emit("leave_room", jsonLeaveLeague);
        log("EVENT_LEAVE_LEAGUE", jsonLeaveLeague.toString());
    }

    @Override
    protected void completeLineupSuccess() {
    }

    /**
     * Reports the end of the countdown over the API and shows the draft time left returned by the
     * server, or shows the error message. The call is tracked in mCompositeDisposable.
     */
    @Override
    public void endCountdown(int draftId) {
        Log.i(TAG, "endCountdown: ");
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().endCountdown(draftId), new ApiCallback<DraftCountdownResponse>() {
                @Override
                public void onSuccess(DraftCountdownResponse res) {
                    view.setCountdown(res.getDraftTimeLeft());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }

    /**
     * Sets endturn true on the caller's object in place and emits it as end_turn on an io thread.
     * Any exception in the block, including a JSONException from put, is only printed.
     */
    @Override
    public void endTurnNew(JSONObject jsonLeague) {
        Completable.create(emitter -> {
            jsonLeague.put("endturn", true);
            getOptView().get().getAppActivity().getAppContext().getSocket().emit("end_turn", jsonLeague);
            log("EVENT_END_TURN", jsonLeague.toString());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Nests the pick under playerData in the caller's league object, replacing any earlier
     * playerData, and emits it as add_remove_player. The token is read from preferences under
     * key_token, and round is sent as pick_round.
     */
    @Override
    public void addPlayer(JSONObject jsonLeague, int teamId, int playerId, int order, int round, int pickOrder) {
        Completable.create(emitter -> {
            AppContext appContext = getOptView().get().getAppActivity().getAppContext();
            String token = AppPreferences.getInstance(appContext).getString("key_token");
            JSONObject jsonPlayer = new JSONObject();
            jsonPlayer.put("action", "add_player");
            jsonPlayer.put("token", token);
            jsonPlayer.put("team_id", teamId);
            jsonPlayer.put("player_id", playerId);
            jsonPlayer.put("order", order);
            jsonPlayer.put("pick_order", pickOrder);
            jsonPlayer.put("pick_round", round);
            jsonLeague.put("playerData", jsonPlayer);
            // the payload carries the user token, so only ids are logged
            Log.e(TAG, "addPlayer: team " + teamId + ", player " + playerId);
            appContext.getSocket().emit("add_remove_player", jsonLeague);
            log("EVENT_ADD_PLAYER", jsonLeague.toString());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Builds the same payload and event as addPlayer, but with action remove_player and no order
     * field, so only the action value separates the two emits.
     */
    @Override
    public void removePlayer(JSONObject jsonLeague, int teamId, int playerId, int round, int pickOrder) {
        Completable.create(emitter -> {
            AppContext appContext = getOptView().get().getAppActivity().getAppContext();
            String token = AppPreferences.getInstance(appContext).getString("key_token");
            JSONObject jsonPlayer = new JSONObject();
            jsonPlayer.put("action", "remove_player");
            jsonPlayer.put("token", token);
            jsonPlayer.put("team_id", teamId);
            jsonPlayer.put("player_id", playerId);
            jsonPlayer.put("pick_order", pickOrder);
            jsonPlayer.put("pick_round", round);
            jsonLeague.put("playerData", jsonPlayer);
            // the payload carries the user token, so only ids are logged
            Log.e(TAG, "removePlayer: team " + teamId + ", player " + playerId);
            appContext.getSocket().emit("add_remove_player", jsonLeague);
            log("EVENT_REMOVE_PLAYER", jsonLeague.toString());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace);
    }

    private void log(String name, String data) {
    }
}
