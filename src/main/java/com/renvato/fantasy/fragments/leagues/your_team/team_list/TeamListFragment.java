/*
 * Shows the teams in a league, with their count against the league's places. The league comes from
 * the arguments in onCreate. initialized builds the list and asks the presenter for the teams.
 * displayTeams then replaces the rows and sets both counts, and a pull-to-refresh repeats the
 * request.
 */
package com.renvato.fantasy.fragments.leagues.your_team.team_list;

import android.os.Bundle;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

/**
 * The teams playing in a league: how many there are out of the league's places, and the list.
 */
public class TeamListFragment extends BaseMvpFragment<ITeamListView, ITeamListPresenter<ITeamListView>> implements ITeamListView {
    private static final String KEY_LEAGUE = "teamList.league";

    ExtTextView tvNumber;
    ExtTextView tvTotal;
    ExtRecyclerView<TeamResponse> rvTeam;

    private LeagueResponse mLeague;

    public static TeamListFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        TeamListFragment fragment = new TeamListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ITeamListPresenter<ITeamListView> createPresenter() {
        return new TeamListPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so that refresh and displayTeams can use the league.
        mLeague = (LeagueResponse) requireArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // A tap on a row does nothing here.
        rvTeam.adapter(new TeamAdapter(getContext(), team -> {
        }, team -> false, false))
                .refreshListener(this::refresh)
                .build();
        refresh();
    }

    private void refresh() {
        // Clears at once; displayTeams clears again before adding, so repeated refreshes do not
        // stack rows.
        rvTeam.clear();
        presenter.getTeams(mLeague.getId());
    }

    @Override
    public void displayTeams(List<TeamResponse> teams) {
        rvTeam.clear();
        Optional.from(teams).doIfPresent(rvTeam::addItems);
        // A null list counts as 0 teams.
        int number = teams == null ? 0 : teams.size();
        // number is passed twice: first to choose the plural form, then as the value shown.
        tvNumber.setText(getResources().getQuantityString(R.plurals.yourteam_number_of_teams, number, number));
        // Without a number of users on the league, the count shown is used; for example, 8 teams
        // listed gives a total of 8.
        tvTotal.setText(getString(R.string.yourteam_total_teams, mLeague.getNumberOfUser() == null ? number : mLeague.getNumberOfUser()));
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        // Does nothing while rvTeam is not yet bound.
        Optional.from(rvTeam).doIfPresent(list -> {
            if (isVisible) {
                list.startLoading();
            } else {
                list.stopLoading();
            }
        });
    }
}
