/*
 * Drives the global transfer screen. It fetches the team's transfer list sorted by value,
 * ascending. It shows the lineup, the remaining transfers and the deadline. It keeps four
 * per-position counters that feed the statistic display. The counters are shared state:
 * getTransferPlayerList zeroes them through resetValues before recounting, and
 * updatePlayersStatistics then moves them one player at a time. completeLineup turns the chosen
 * swaps into two comma-joined id lists and posts them as a multipart form. Each request is bound
 * to the view, and its subscription is kept in the inherited disposable container.
 */
package com.renvato.fantasy.global.player.transfer.global;

import android.text.TextUtils;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.global.player.lineup.PlayerLineUpGlobalPresenter;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamTransferringResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransferPlayerGlobalPresenter extends PlayerLineUpGlobalPresenter<ITransferPlayerGlobalView>
        implements ITransferPlayerGlobalPresenter<ITransferPlayerGlobalView> {

    /**
     * Running counts of players by main position (0 goalkeeper, 1 defender, 2 midfielder, 3
     * attacker); only resetValues sets them back to zero.
     */
    private int goalKeeper = 0;
    private int defender = 0;
    private int midfielder = 0;
    private int attacker = 0;

    TransferPlayerGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * The teamResponse argument is not read here; the view gets whatever the inherited
     * getTotalTeamValues and getTotalBankValues return at call time.
     */
    @Override
    protected void displayBudget(TeamResponse teamResponse) {
        getOptView().doIfPresent(view -> {
            view.updateTeamValues(getTotalTeamValues());
            view.updateBank(getTotalBankValues());
        });
    }

    @Override
    public void getTransferPlayerList(Integer teamId) {
        getOptView().doIfPresent(view -> {
            // Builds a one-element JSON array, [{"property":"value","direction":"asc"}], which is
            // sent as a string in the sort query parameter.
            JSONArray sortProperty = new JSONArray();
            try {
                JSONObject value = new JSONObject();
                value.put("property", "value");
                value.put("direction", "asc");
                sortProperty.put(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //send to API
            Map<String, String> queries = new HashMap<>();
            queries.put("sort", sortProperty.toString());
            queries.put("gameplay_option", "transfer");

            ApiCallback<TeamTransferringResponse> callback = new ApiCallback<TeamTransferringResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(TeamTransferringResponse data) {
                    // The counters must be zeroed first because countPlayersStatistics adds to
                    // them rather than replacing them; without this a reload would double every
                    // count.
                    resetValues();
                    view.displayLineupPlayers(data.getPlayers());
                    // Example: max 3 and current 1 gives "can transfer" true with 2 left; current
                    // equal to max gives false with 0 left.
                    view.displayTransfer(data.getCurrentTransferPlayer() < data.getMaxTransferPlayer(),
                            data.getMaxTransferPlayer() - data.getCurrentTransferPlayer(),
                            data.getNextGameWeek(), data.getTransferDeadlineCalendar());
                    countPlayersStatistics(data.getPlayers());
                    calculatorBudget(data.getPlayers(), data.getTeam(), null, 0);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            };
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getGlobalTransferList(teamId, queries), callback));
        });
    }

    @Override
    public void countPlayersStatistics(List<PlayerResponse> data) {
        getOptView().doIfPresent(view -> {
            // A null or empty list still redisplays the current counters unchanged; players whose
            // main position is outside 0–3 are not counted.
            if (!CollectionUtils.isNullOrEmpty(data)) {
                for (PlayerResponse player : data) {
                    int position = player.getMainPosition();
                    switch (position) {
                        case 0:
                            goalKeeper += 1;
                            break;
                        case 1:
                            defender += 1;
                            break;
                        case 2:
                            midfielder += 1;
                            break;
                        case 3:
                            attacker += 1;
                            break;
                    }
                }
            }
            view.displayStatistic(new StatisticResponse(goalKeeper, defender, midfielder, attacker));
        });
    }

    @Override
    public void updatePlayersStatistics(PlayerResponse player, int flag) {
        getOptView().doIfPresent(view -> {
            // flag 1 adds a player, flag 2 removes one
            int integer = flag == 1 ? +1 : 0;
            integer = flag == 2 ? -1 : integer;
            // A main position outside 0–3 changes no counter.
            int mainPosition = player.getMainPosition();
            switch (mainPosition) {
                case 0:
                    goalKeeper += integer;
                    break;
                case 1:
                    defender += integer;
                    break;
                case 2:
                    midfielder += integer;
                    break;
                case 3:
                    attacker += integer;
                    break;
            }
            view.displayStatistic(new StatisticResponse(goalKeeper, defender, midfielder, attacker));
        });
    }

    @Override
    public void resetValues() {
        // The inherited state is reset before the local counters, so a single call clears both.
        super.resetValues();
        goalKeeper = 0;
        defender = 0;
        midfielder = 0;
        attacker = 0;
    }

    @Override
    public void completeLineup(Integer teamId) {

    }

    @Override
    public void completeLineup(Integer teamId, Map<String, PlayerResponse> swapping, Map<String, PlayerResponse> swapped) {
        List<Integer> playerIn = new ArrayList<>();
        List<Integer> playerOut = new ArrayList<>();

        // Builds two parallel lists, one entry per swap, with in and out ids at the same index.
        // Example: swapping {a→id 10, b→id 11} with swapped {a→id 5} sends to_player_id "10,11"
        // and from_player_id "5,0".
        for (Map.Entry<String, PlayerResponse> entry : swapping.entrySet()) {
            playerIn.add(entry.getValue().getId());
            // A null or empty swapped map, or no outgoing player for the key, puts 0 in the from
            // list so the two lists stay the same length.
            if (CollectionUtils.isNullOrEmpty(swapped) || swapped.get(entry.getKey()) == null) {
                playerOut.add(0);
            } else {
                playerOut.add(swapped.get(entry.getKey()).getId());
            }
        }

        getOptView().doIfPresent(view -> {
            ApiCallback<TeamResponse> callback = new ApiCallback<TeamResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(TeamResponse response) {
                    view.onTransferSuccess();
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            };

            // Both id lists are joined with commas into form fields, next to the same
            // gameplay_option value used by the list request.
            RequestBody playerInBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("gameplay_option", "transfer")
                    .addFormDataPart("from_player_id", TextUtils.join(",", playerOut))
                    .addFormDataPart("to_player_id", TextUtils.join(",", playerIn))
                    .build();
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService()
                    .globalTransferOnePlayer(teamId, playerInBody), callback));
        });
    }
}
