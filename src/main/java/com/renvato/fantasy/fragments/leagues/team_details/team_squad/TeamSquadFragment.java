/*
 * Lists a team's players for one round, sorted by a chosen column (points, value or name) in
 * ascending or descending order. Each change of column, direction or round runs refresh, which
 * updates the three labels, clears the list and asks TeamSquadPresenter for the squad again. Pull
 * to refresh and any TradeEvent reload the list the same way. The trade bar is shown only when the
 * league in the answer belongs to this team, and it opens the trade requests outside review mode.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.edittext_app.EditTextApp;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.TradeEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.TradeRequestFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamSquadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's squad of one round, sorted by a column in either direction. The owner reaches the trade
 * requests from here.
 */
public class TeamSquadFragment extends BaseMvpFragment<ITeamSquadView, ITeamSquadPresenter<ITeamSquadView>> implements ITeamSquadView {
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_ROUND = "key_round";
    /**
     * Direction values are passed to the presenter as they are; DESC is the starting direction.
     */
    static final String ASC = "asc";
    static final String DESC = "desc";

    ExtTextView tvTitle;
    LinearLayout llTrade;
    EditTextApp tvSortByColumn;
    EditTextApp tvSortByValue;
    ExtRecyclerView<PlayerResponse> rvPlayer;
    EditTextApp tvRound;

    private int mTeamId;
    /**
     * Passed on only to the trade requests; the squad request does not use it.
     */
    private int mLeagueId;
    private int mCurrentRound;
    private int mRound;
    /**
     * The key is the sort column sent to the presenter and the value is its label.
     */
    private ExtKeyValuePair mColumn;
    private String mDirection = DESC;
    private List<ExtKeyValuePair> mColumns;
    private PlayerAdapter mAdapter;

    public static Bundle newBundle(int teamId, int leagueId, int currentRound) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_ROUND, currentRound);
        return bundle;
    }

    @Override
    public ITeamSquadPresenter<ITeamSquadView> createPresenter() {
        return new TeamSquadPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_squad_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_squad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mCurrentRound = getArguments().getInt(KEY_ROUND);
        mRound = mCurrentRound;
        mColumns = new ArrayList<>();
        // The order of these entries is the order shown in the column picker, and the first one,
        // points, is the starting column.
        mColumns.add(new ExtKeyValuePair("point", getString(R.string.teamdetails_column_points)));
        mColumns.add(new ExtKeyValuePair("value", getString(R.string.teamdetails_column_value)));
        mColumns.add(new ExtKeyValuePair("name", getString(R.string.teamdetails_column_name)));
        mColumn = mColumns.get(0);
    }

    @Override
    protected void initialized() {
        super.initialized();
        mAdapter = new PlayerAdapter(getContext(), null, null);
        rvPlayer.adapter(mAdapter).refreshListener(this::refresh).build();
        // Any TradeEvent reloads the list with the current column, direction and round.
        onEvent(TradeEvent.class, event -> refresh());
        refresh();
    }

    private void refresh() {
        tvSortByColumn.setContent(mColumn.getValue());
        // The label reads ascending only when mDirection is ASC, and descending otherwise.
        tvSortByValue.setContent(getString(ASC.equals(mDirection) ? R.string.teamdetails_ascending : R.string.teamdetails_descending));
        tvRound.setContent(getString(R.string.teamdetails_round, mRound));
        // The list is cleared before loading, so the new answer replaces the old rows instead of
        // adding to them.
        rvPlayer.clear();
        rvPlayer.startLoading();
        presenter.getTeamSquad(mTeamId, mColumn.getKey(), mDirection, mRound);
    }

    @Override
    public void displayViews(String gameplayOption) {
        // The title is built from gameplayOption exactly as the presenter passes it.
        tvTitle.setText(getString(R.string.teamdetails_squad_of_league, gameplayOption));
    }

    @Override
    public void displayTeamSquad(TeamSquadResponse body) {
        rvPlayer.addItems(body.getPlayers());
        // Only the owner of the team trades its players.
        boolean own = body.getLeague() != null && body.getLeague().getTeam() != null && body.getLeague().getTeam().getId() == mTeamId;
        // A missing league or league team counts as not owned, so the bar stays hidden.
        llTrade.setVisibility(own ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleAction() {
        rvPlayer.stopLoading();
    }

    @Override
    public void showMessage(String message) {
        rvPlayer.stopLoading();
        super.showMessage(message);
    }

    void onClickTrade() {
        // review is false, so the trade requests open on their pages without fetching the requests
        // made to the team.
        AloneFragmentActivity.with(this).parameters(TradeRequestFragment.newBundle(mLeagueId, mTeamId, false))
                .start(TradeRequestFragment.class);
    }

    void onClickSortByColumn() {
        ExtKeyValuePairDialogFragment.newInstance().setValue(mColumn.getKey()).setExtKeyValuePairs(mColumns)
                .setOnSelectedConsumer(pair -> {
                    // The picked pair replaces the column; direction and round stay as they were.
                    mColumn = pair;
                    refresh();
                }).show(getChildFragmentManager(), null);
    }

    void onClickSortByValue() {
        // DESC becomes ASC and ASC becomes DESC, then the list reloads.
        mDirection = ASC.equals(mDirection) ? DESC : ASC;
        refresh();
    }

    void onClickShowRound() {
        List<ExtKeyValuePair> rounds = new ArrayList<>();
        // Rounds 1 to mCurrentRound, keyed by their number, with the round on screen preselected.
        for (int round = 1; round <= mCurrentRound; round++) {
            rounds.add(new ExtKeyValuePair(String.valueOf(round), getString(R.string.teamdetails_round, round)));
        }
        ExtKeyValuePairDialogFragment.newInstance().setValue(String.valueOf(mRound)).setExtKeyValuePairs(rounds)
                .setOnSelectedConsumer(pair -> {
                    // The key parses back to the round number; sort column and direction are kept.
                    mRound = Integer.parseInt(pair.getKey());
                    refresh();
                }).show(getChildFragmentManager(), null);
    }
}
