/*
 * Loads the league's teams, keeps the user's own team aside by id and lists the others so one can
 * be picked. Proceeding with a picked team opens the trade proposal with both teams. A
 * RequestProposalEvent finishes this screen's activity, and cancel finishes it as well.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team;

import android.os.Bundle;
import android.view.View;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.TeamAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.RequestProposalEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal.TradeProposalFragment;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the team of the league to propose a trade to; proceeding opens the proposal, and a
 * proposal made closes this screen too.
 */
public class ChooseATeamFragment extends BaseMvpFragment<IChooseATeamView, IChooseATeamPresenter<IChooseATeamView>> implements IChooseATeamView {
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_TEAM_ID = "key_team_id";

    ExtTextView tvCancel;
    ExtTextView tvDone;
    ExtRecyclerView<TeamResponse> rvTeam;
    ExtTextView buttonProceed;

    private int mLeagueId;
    private int mTeamId;
    private TeamResponse mOwnTeam;
    private TeamAdapter mAdapter;

    public static Bundle newBundle(int leagueId, int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_TEAM_ID, teamId);
        return bundle;
    }

    @Override
    public IChooseATeamPresenter<IChooseATeamView> createPresenter() {
        return new ChooseATeamDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.choose_a_team_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Clicks do nothing and the second callback always answers false; the picked team is read
        // from getSelected when proceeding.
        mAdapter = new TeamAdapter(getContext(), team -> { }, team -> false, true);
        rvTeam.adapter(mAdapter).build();
        // Once a proposal has been made, this choosing step closes too.
        onEvent(RequestProposalEvent.class, event -> mActivity.finish());
        presenter.getTeams(mLeagueId);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        if (isVisible) rvTeam.startLoading();
        else rvTeam.stopLoading();
    }

    @Override
    public void displayTeams(List<TeamResponse> response) {
        // The own team is matched by id and never listed; if the answer lacks it, mOwnTeam stays
        // as it was, and proceeding is refused while it is null.
        List<TeamResponse> others = new ArrayList<>();
        for (TeamResponse team : response) {
            if (team.getId() == mTeamId) mOwnTeam = team;
            else others.add(team);
        }
        // The list is cleared first, so a repeated load replaces it.
        rvTeam.clear();
        rvTeam.addItems(others);
    }

    /**
     * Any view other than cancel counts as proceed.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.tvCancel) {
            mActivity.finish();
        } else if (mAdapter.getSelected() == null || mOwnTeam == null) {
            showMessage(getString(R.string.teamdetails_choose_a_team_first));
        } else {
            AloneFragmentActivity.with(this).parameters(TradeProposalFragment.newBundle(mLeagueId, mOwnTeam, mAdapter.getSelected()))
                    .start(TradeProposalFragment.class);
        }
    }
}
