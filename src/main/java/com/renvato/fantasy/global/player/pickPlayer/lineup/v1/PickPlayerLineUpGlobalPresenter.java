/*
 * Runs the server calls behind the pick-player lineup screen: adding a player, removing one, and
 * completing the lineup for a team. Each call goes through the API service inside
 * RxUtilities.async, is tracked in mCompositeDisposable, and reports loading, results and errors
 * back to the view. After an add or remove succeeds, the view's statistics and lineup are updated
 * and calculatorBudget is run on the returned team. displayBudget overrides the base hook to push
 * the bank and team value to the view and refresh the complete button. The isAddingPlayer flag
 * keeps a second add from starting while one is pending.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v1;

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

class PickPlayerLineUpGlobalPresenter extends
        PlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView>
        implements IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView> {
    /**
     * True from an add request's start until its completion; checked before another add is sent.
     */
    boolean isAddingPlayer;

    PickPlayerLineUpGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void addPlayer(PlayerResponse player, Integer teamId, int position, int playerIndex) {

        getOptView()
                .doIfPresent(view -> {

                    // A second add while one is pending shows a warning and sends nothing.
                    if (isAddingPlayer) {
                        view.showMessage(R.string.waring_in_process_adding_player, R.string.ok, null);
                        return;
                    }

                    // The form carries player_id and order as strings; for example, player 57 at
                    // order 3 sends player_id=57 and order=3.
                    mCompositeDisposable.add(RxUtilities.async(view,
                            dataModule.getApiService().addPlayerIntoGlobalTeam(
                                    teamId,
                                    new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("player_id", String.valueOf(player.getId()))
                                            .addFormDataPart("order", String.valueOf(playerIndex))
                                            .build()), new ApiCallback<PropsPlayerResponse>() {
                                @Override
                                public void onStart() {
                                    // The flag is set here and cleared in onComplete, bracketing
                                    // the request.
                                    isAddingPlayer = true;
                                    view.showLoading(true);
                                }

                                @Override
                                public void onComplete() {
                                    isAddingPlayer = false;
                                    view.showLoading(false);
                                    // Completion reports success through handleCallback with an
                                    // empty message.
                                    view.handleCallback(true, "");
                                }

                                @Override
                                public void onSuccess(PropsPlayerResponse data) {
                                    view.addPlayerSuccess(player, playerIndex);
                                    // A position of -1 falls back to the player's main position,
                                    // and the count for that position rises by 1.
                                    view.updateStatistic(position == -1 ? player.getMainPosition() : position, 1);
                                    // The budget is recomputed from the returned team with the
                                    // added player and 1 as the last argument; remove passes 2 and
                                    // a full lineup load passes 0.
                                    calculatorBudget(null, data.getTeam(), player, 1);

                                }

                                @Override
                                public void onError(String message) {
                                    view.showMessage(message);
                                    // Errors are both shown and passed to handleCallback with the
                                    // server message.
                                    view.handleCallback(false, message);
                                }
                            }));
                });

    }

    @Override
    public void removePlayer(PlayerResponse player, Integer teamId, int position, int playerIndex) {
        getOptView()
                .doIfPresent(view -> {
                    // Only player_id is sent; position is used only for the local statistic
                    // update, and playerIndex is not used.
                    mCompositeDisposable.add(RxUtilities.async(view,
                            dataModule.getApiService().removePlayerFromGlobalTeam(
                                    teamId,
                                    new MultipartBody.Builder()
                                            .setType(MultipartBody.FORM)
                                            .addFormDataPart("player_id", String.valueOf(player.getId()))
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
                                public void onSuccess(PropsPlayerResponse data) {
                                    // The statistic for the given position drops by 1; unlike add,
                                    // -1 is not mapped to a main position here.
                                    view.updateStatistic(position, -1);
                                    // removePlayerSuccess receives the updated team from the
                                    // response along with the removed player.
                                    view.removePlayerSuccess(data.getTeam(), player);
                                    calculatorBudget(null, data.getTeam(), player, 2);

                                }

                                @Override
                                public void onError(String message) {
                                    // A failed removal only shows the message; handleCallback is
                                    // not called.
                                    view.showMessage(message);
                                }
                            }));
                });
    }


    @Override
    public void completeLineup(Integer teamId) {
        // On success the view handles the finished lineup through doCompleteLineupSuccessful;
        // failures only show the message.
        getOptView()
                .doIfPresent(view ->
                        mCompositeDisposable.add(RxUtilities.async(view,
                                dataModule.getApiService().completeLineup(teamId), new ApiCallback<Object>() {
                                    @Override
                                    public void onStart() {
                                        view.showLoading(true);
                                    }

                                    @Override
                                    public void onComplete() {
                                        view.showLoading(false);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        view.doCompleteLineupSuccessful();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        view.showMessage(message);
                                    }
                                }))
                );
    }


    @Override
    protected void displayBudget(TeamResponse team) {
        getOptView().doIfPresent(view -> {
            // The current budget feeds both the bank label and the complete button, which the
            // fragment enables only when it is non-negative.
            view.updateBank(team.getCurrentBudget());
            view.updateTeamValues(getTotalTeamValues());
            view.updateCompleteButton(team.getCurrentBudget(), getTotalTeamValues());

        });
    }

    /**
     * Applies a whole loaded lineup: it sets it on the view, shows statistics and players, then
     * recomputes the budget from the full player list with no single player.
     */
    private void setLineUp(LineupResponse teamResponse) {
        getOptView().doIfPresent(view -> {
            view.setLineup(teamResponse);
            view.displayStatistic(teamResponse.getStatistic());
            view.displayLineupPlayers(teamResponse.getPlayers());
            calculatorBudget(teamResponse.getPlayers(), teamResponse.getTeam(), null, 0);
        });
    }

}
