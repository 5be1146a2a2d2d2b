/*
 * Shows the teams of a draft league without paging. Each refresh, at creation or from
 * pull-to-refresh, requests all teams for the league id in the arguments, and displayTeams
 * replaces the list with the answer.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams;

import android.os.Bundle;

import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

/**
 * The teams drafting in a league.
 */
public class DraftTeamsFragment extends BaseMvpFragment<IDraftTeamsView, IDraftTeamsPresenter<IDraftTeamsView>> implements IDraftTeamsView {
    private static final String KEY_LEAGUE_ID = "draftTeams.leagueId";

    ExtRecyclerView<TeamResponse> rvTeam;

    public static DraftTeamsFragment newInstance(int leagueId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        DraftTeamsFragment fragment = new DraftTeamsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IDraftTeamsPresenter<IDraftTeamsView> createPresenter() {
        return new DraftTeamsPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.draft_teams_fragment;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Tapping a team row does nothing; the list has a refresh listener but no load-more.
        rvTeam.adapter(new TeamAdapter(getContext(), team -> {
        }, team -> false, false))
                .refreshListener(this::refresh)
                .build();
        refresh();
    }

    private void refresh() {
        // The league id is read from the arguments on every refresh.
        presenter.getTeams(requireArguments().getInt(KEY_LEAGUE_ID));
    }

    @Override
    public void displayTeams(List<TeamResponse> data) {
        // Clearing first makes each answer replace the list; a null answer leaves it empty.
        rvTeam.clear();
        Optional.from(data).doIfPresent(rvTeam::addItems);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        // Nothing happens if the list view is not bound.
        Optional.from(rvTeam).doIfPresent(list -> {
            if (isVisible) {
                list.startLoading();
            } else {
                list.stopLoading();
            }
        });
    }
}
