/*
 * Builds the query for a team's transfer list from the league, the season, one sort column and the
 * filled filters, loads it, and splits the answer into the full player list, the selected injured
 * players, and a header of day flag, transfers left, time to the deadline and budget. A second
 * call posts one transfer as a form holding the league, the outgoing player and the incoming
 * player. Both requests run through RxUtilities.async with an ApiCallback that drives the view's
 * loading state, and each subscription is added to mCompositeDisposable. Both methods do their
 * work only inside getOptView().doIfPresent, and all callbacks act on the view handed in there.
 */
package com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring;

import android.text.TextUtils;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamTransferringResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a team's players and the players free in its league for the transfer screen, and makes a
 * transfer (one player of the team out, one free player in).
 */
public class TransferringPresenter extends BaseDataPresenter<ITransferringView> implements ITransferringPresenter<ITransferringView> {

    protected TransferringPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * sortCol is sorted in the direction of the first column with an order in listOrderDisplay
     * (above 0 ascending, below 0 descending); filters with a value are sent as they are.
     */
    @Override
    public void getTeamTransferring(Integer teamId, String leagueId, String tournamentId, String sortCol, List<ExtKeyValuePair> filters, int[] listOrderDisplay) {
        getOptView().doIfPresent(view -> {
            Map<String, String> query = new HashMap<>();
            query.put("league_id", leagueId);
            query.put("season_id", tournamentId);
            // order ends as the first non-zero entry of listOrderDisplay, because the check stops
            // later entries from replacing it: {0, -1, 1} gives -1, so "desc". An empty array or
            // one of all zeros leaves 0, and then no sort is sent.
            int order = 0;
            for (int value : listOrderDisplay) {
                if (order == 0) order = value;
            }
            // The sort is sent as a one-element JSON array, e.g.
            // [{"property":"point","direction":"asc"}]; if building it throws, the query goes out
            // without a sort.
            if (!TextUtils.isEmpty(sortCol) && order != 0) {
                try {
                    JSONObject sort = new JSONObject();
                    sort.put("property", sortCol);
                    sort.put("direction", order > 0 ? "asc" : "desc");
                    query.put("sort", new JSONArray().put(sort).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Empty and null values are skipped. Filters go into the same map after league_id and
            // season_id, so a filter with either of those keys, or a repeated key, replaces the
            // earlier value.
            for (ExtKeyValuePair filter : filters) {
                if (!TextUtils.isEmpty(filter.getValue())) {
                    query.put(filter.getKey(), filter.getValue());
                }
            }
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeamTransferring(teamId, query),
                    new ApiCallback<TeamTransferringResponse>() {
                        @Override
                        public void onStart() {
                            view.showLoadingPagingListView(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(TeamTransferringResponse response) {
                            List<PlayerResponse> injured = new ArrayList<>();
                            // Only players that are both selected and injured go to the injured
                            // list; displayPlayers still gets every player.
                            for (PlayerResponse player : response.getPlayers()) {
                                if (player.isSelected() && player.getInjured()) injured.add(player);
                            }
                            view.displayPlayers(response.getPlayers());
                            view.displayInjuredPlayers(injured);
                            Calendar now = Calendar.getInstance();
                            Calendar deadline = response.getTransferDeadlineCalendar();
                            // Milliseconds left until the deadline, never below zero: a deadline
                            // two hours ahead gives 7,200,000, and a passed or missing deadline
                            // gives 0.
                            long timeLeft = deadline == null ? 0 : Math.max(0, deadline.getTimeInMillis() - now.getTimeInMillis());
                            TeamResponse team = response.getTeam();
                            // The first flag is true only on a Thursday by the device's calendar.
                            // Transfers left is max minus current, so 5 and 2 give 3. A missing
                            // team or budget shows as 0.
                            view.displayHeader(now.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY,
                                    response.getMaxTransferPlayer() - response.getCurrentTransferPlayer(), response.getMaxTransferPlayer(),
                                    timeLeft, team == null || team.getCurrentBudget() == null ? 0 : team.getCurrentBudget());
                        }

                        @Override
                        public void onError(String message) {
                            // Loading is hidden here as well as in onComplete, before the message,
                            // so the list also leaves its loading state on failure.
                            view.showLoadingPagingListView(false);
                            view.showMessage(message);
                        }
                    }));
        });
    }

    /**
     * outTeamId is the player of the team going out, inTeamId the player coming in.
     */
    @Override
    public void transferPlayer(Integer teamId, String leagueId, int outTeamId, int inTeamId) {
        getOptView().doIfPresent(view -> {
            // The outgoing player goes as from_player_id and the incoming one as to_player_id,
            // both sent as decimal strings.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("league_id", leagueId)
                    .addFormDataPart("from_player_id", String.valueOf(outTeamId))
                    .addFormDataPart("to_player_id", String.valueOf(inTeamId))
                    .build();
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().transferPlayer(teamId, body),
                    new ApiCallback<TeamResponse>() {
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
                            // The returned team is not used; the view is only told that the
                            // transfer went through.
                            view.transferSuccess();
                        }

                        @Override
                        public void onError(String message) {
                            // Hides the blocking loading before the error is reported, as the list
                            // request does.
                            view.showLoading(false);
                            view.transferError(message);
                        }
                    }));
        });
    }
}
