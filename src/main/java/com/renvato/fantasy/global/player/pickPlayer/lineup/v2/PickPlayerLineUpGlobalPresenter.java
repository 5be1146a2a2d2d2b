/*
 * Presenter for the pick-player lineup that calls the global team API. Add and remove send
 * multipart forms holding the player id, and add also sends the order; complete finalizes the
 * lineup. Each call goes through RxUtilities.async and its disposable is kept in
 * mCompositeDisposable. The callbacks toggle the view's loading state and, on success, push the
 * player change to the view and recompute the budget through calculatorBudget. The isAddingPlayer
 * flag rejects a second add while one is in flight.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v2;

import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.player.lineup.PlayerLineUpGlobalPresenter;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.PropsPlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

class PickPlayerLineUpGlobalPresenter extends PlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView>
        implements IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView> {

    /**
     * True from onStart to onComplete of an add request.
     */
    boolean isAddingPlayer;

    PickPlayerLineUpGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    protected void displayBudget(TeamResponse team) {
        // Bank, team value and Complete-button state are all refreshed from the same team budget;
        // updateCompleteButton also stores the bank that the fragment later hands to the popup.
        getOptView().doIfPresent(view -> {
            view.updateBank(team.getCurrentBudget());
            view.updateTeamValues(getTotalTeamValues());
            view.updateCompleteButton(team.getCurrentBudget(), getTotalTeamValues());
        });
    }


    @Override
    public void addPlayer(PlayerResponse player, int teamId, int position, int order) {
        getOptView().doIfPresent(view -> {
            // A second add while one is running shows a warning instead of starting a parallel
            // request.
            if (isAddingPlayer) {
                view.showMessage(R.string.waring_in_process_adding_player, R.string.ok, null);
                return;
            }
            // The form carries player_id and order; position is not sent and is only used for the
            // statistic update.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().addPlayerIntoGlobalTeam(teamId,
                    new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("player_id", String.valueOf(player.getId()))
                            .addFormDataPart("order", String.valueOf(order))
                            .build()), new ApiCallback<PropsPlayerResponse>() {
                @Override
                public void onStart() {
                    // The flag is raised when the request starts, not when addPlayer is called.
                    isAddingPlayer = true;
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    isAddingPlayer = false;
                    view.showLoading(false);
                    // Reports success to the view's callback with an empty message.
                    view.handleCallback(true, "");
                }

                @Override
                public void onSuccess(PropsPlayerResponse response) {
                    view.addPlayerSuccess(player, order);
                    // Position -1 falls back to the player's main position: adding a player whose
                    // main position is 2 with position -1 updates the statistic for position 2 by
                    // 1.
                    view.updateStatistic(position == -1 ? player.getMainPosition() : position, 1);
                    // Mode 1 here; removePlayer passes 2 and setLineUp passes 0.
                    calculatorBudget(null, response.getTeam(), player, 1);
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                    // Failure reaches the view's callback with the server message, as well as
                    // showing a message.
                    view.handleCallback(false, message);
                }
            }));
        });
    }

    @Override
    public void removePlayer(PlayerResponse playerResponse, int teamId, int position, int order) {
        // The remove form carries only player_id.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().removePlayerFromGlobalTeam(teamId,
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("player_id", String.valueOf(playerResponse.getId()))
                        .build()), new ApiCallback<PropsPlayerResponse>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(PropsPlayerResponse response) {
                // The statistic for the given position is lowered by 1 before the view drops the
                // player using the team returned by the server.
                view.updateStatistic(position, -1);
                view.removePlayerSuccess(response.getTeam(), playerResponse);
                calculatorBudget(null, response.getTeam(), playerResponse, 2);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void completeLineup(Integer teamId) {
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().completeLineup(teamId), new ApiCallback<Object>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(Object response) {
                    // Presenter values are reset before the view is told that completion
                    // succeeded.
                    resetValues();
                    view.doCompleteLineupSuccessful();
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }

    /**
     * Fills the view from a full lineup response, then recomputes the budget over all its players
     * with mode 0 and no single player.
     */
    private void setLineUp(LineupResponse lineupResponse) {
        getOptView().doIfPresent(view -> {
            view.setLineup(lineupResponse);
            view.displayStatistic(lineupResponse.getStatistic());
            view.displayLineupPlayers(lineupResponse.getPlayers());
            calculatorBudget(lineupResponse.getPlayers(), lineupResponse.getTeam(), null, 0);
        });
    }


}
