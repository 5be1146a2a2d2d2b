package com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

/**
 * My line-up in a transfer league: each player in or out is saved on the server at once (which
 * checks budget and club limits), then the line-up is read again; Complete closes it.
 */
public class LineupTransferPresenter extends BaseDataPresenter<ILineupTransferView> implements ILineupTransferPresenter<ILineupTransferView> {
    /**
     * The team whose line-up was read last; a player is taken out of that team.
     */
    private int mTeamId;

    public LineupTransferPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getLineup(int idTeam) {
        mTeamId = idTeam;
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getLineup(idTeam), new ApiCallback<LineupResponse>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onSuccess(LineupResponse lineup) {
                view.displayTeamState(lineup.getTeam());
                view.displayLineupPlayers(lineup.getPlayers());
                view.displayStatistic(lineup.getStatistic());
                view.checkCompleted();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }
        })));
    }

    @Override
    public void completeLineup(int teamId) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().completeLineup(teamId), new ApiCallback<Object>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onSuccess(Object object) {
                view.completeLineupSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }
        })));
    }

    /**
     * uuid is the team's id; viewIndex and rowIndex are the line (position) and the place in it.
     */
    @Override
    public void addPlayer(PlayerResponse player, int uuid, int viewIndex, int rowIndex) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().addPlayerIntoTeam(uuid,
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("player_id", String.valueOf(player.getId()))
                        .addFormDataPart("order", String.valueOf(rowIndex))
                        .build()), new LineupChangeCallback(view))));
    }

    @Override
    public void removePlayer(PlayerResponse player, int viewIndex, int rowIndex) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().removePlayerFromTeam(mTeamId,
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("player_id", String.valueOf(player.getId()))
                        .build()), new LineupChangeCallback(view))));
    }

    /**
     * After a change the team's budget is shown and the line-up read again; a refusal is shown as
     * the server words it.
     */
    private class LineupChangeCallback extends ApiCallback<TeamResponse> {
        private final ILineupTransferView view;

        LineupChangeCallback(ILineupTransferView view) {
            this.view = view;
        }

        @Override
        public void onStart() {
            view.showLoading(true);
        }

        @Override
        public void onSuccess(TeamResponse team) {
            view.displayTeamState(team);
            getLineup(team.getId());
        }

        @Override
        public void onError(String message) {
            view.showMessage(message);
        }

        @Override
        public void onComplete() {
            view.showLoading(false);
        }
    }
}
