/*
 * Lists a league's teams, shows the deadline that matters for its gameplay, and lets the owner
 * remove the other teams. When the gameplay option is draft, the time row shows the draft time.
 * Otherwise it shows the team setup time. refresh clears the list, starts the spinner and asks the
 * presenter for the teams. It runs at start, on pull-to-refresh and on every TeamEvent or
 * LeagueEvent from the bus. The presenter answers with displayTeams and hideLoading, and after a
 * confirmed removal with removeSuccess, which drops the row locally without reloading.
 */
package com.renvato.fantasy.fragments.leagues.league_details.teams;

import android.os.Bundle;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.LeagueEvent;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.action.setup_leagues.SetUpLeagueFragment;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Teams of a league; its owner may remove the others' teams.
 */
public class TeamFragment extends BaseMvpFragment<ITeamView, ITeamPresenter<ITeamView>> implements ITeamView {
    /**
     * newInstance and onCreate must share this key for mLeague to be set.
     */
    private static final String KEY_LEAGUE = "key_league";

    ExtTextView tvTimeLabel;
    ExtTextView tvTime;
    ExtRecyclerView<TeamResponse> rvTeam;

    private LeagueResponse mLeague;
    private TeamAdapter mAdapter;

    public static TeamFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ITeamPresenter<ITeamView> createPresenter() {
        return new TeamDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The constant is the receiver of equals, so a null gameplay option counts as not draft
        // instead of throwing.
        boolean draft = SetUpLeagueFragment.GAMEPLAY_DRAFT.equals(mLeague.getGameplayOption());
        tvTimeLabel.setText(draft ? R.string.leagues_draft_time : R.string.leagues_team_setup_time);
        tvTime.setText(draft ? mLeague.getDraftTime() : mLeague.getTeamSetupTime());
        // The owner removes any team but the own one.
        mAdapter = new TeamAdapter(getContext(),
                team -> showMessage(getString(R.string.leagues_message_confirm_remove_team, team.getName()), R.string.yes, R.string.no,
                        v -> presenter.removeTeam(mLeague.getId(), team.getId()), null),
                team -> mLeague.getOwner() && !isOwnTeam(team), false);
        // Opening a row shows that team's detail in a standalone activity, for any team and
        // whether or not the user owns the league.
        mAdapter.setOpenConsumer(team -> AloneFragmentActivity.with(this).parameters(TeamDetailFragment.newBundle(team.getId()))
                .start(TeamDetailFragment.class));
        rvTeam.adapter(mAdapter).refreshListener(this::refresh).build();
        // Team or league changes posted elsewhere, such as the leave in SuccessorFragment, reload
        // this list.
        onEvent(TeamEvent.class, event -> refresh());
        onEvent(LeagueEvent.class, event -> refresh());
        refresh();
    }

    /**
     * False when the league carries no own team, and in that case the owner sees every team as
     * removable.
     */
    private boolean isOwnTeam(TeamResponse team) {
        return mLeague.getTeam() != null && mLeague.getTeam().getId() == team.getId();
    }

    private void refresh() {
        // displayTeams only appends, so clearing first makes a refresh replace the rows.
        rvTeam.clear();
        rvTeam.startLoading();
        presenter.getTeams(mLeague.getId());
    }

    @Override
    public void displayTeams(List<TeamResponse> teamResponses) {
        Optional.from(teamResponses).doIfPresent(mAdapter::addItems);
        // Null and empty answers both show the empty message.
        if (CollectionUtils.isNullOrEmpty(teamResponses)) {
            rvTeam.displayMessage();
        }
    }

    @Override
    public void hideLoading() {
        // The spinner started by refresh stops only here, and is skipped while rvTeam is null.
        Optional.from(rvTeam).doIfPresent(ExtRecyclerView::stopLoading);
    }

    @Override
    public void removeSuccess(int teamId) {
        // The loop runs over a copy so removing rows cannot disturb iteration of the adapter's
        // data set. Every row with the id is removed, duplicates included.
        for (TeamResponse team : new ArrayList<>(mAdapter.getDataSet())) {
            if (team.getId() == teamId) {
                rvTeam.removeItem(team);
            }
        }
    }
}
